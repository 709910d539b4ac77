/*
 * Holds preference values in a map guarded by its own lock, together with a signal that other
 * threads can wait on until load finishes.
 */
package prefs

import classpath.DeferredAction
import java.io.File

/**
 * Key/value preferences kept as one JSON object in a file. load fills values from the file; a
 * malformed file empties the store.
 */
class PreferencesStore(file: File) {
    val fileStore = PreferencesFile(file)
    val values: MutableMap<String, Any?> = HashMap()
    val loadSignal = LoadSignal()

    /** Reads the file into values on the calling thread, then releases loadSignal. */
    fun load() {
        DeferredAction(this, 9).invoke()
    }

    /**
     * Locks values so that a clear cannot interleave with other code that synchronizes on the same
     * map.
     */
    fun reset() {
        synchronized(values) { values.clear() }
    }
}
