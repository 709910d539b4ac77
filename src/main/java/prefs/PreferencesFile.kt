/*
 * Reads the whole preferences file into memory and logs the read at debug level.
 */
package prefs

import classpath.DeferredAction
import logging.Logger
import java.io.File

/** The file behind a PreferencesStore. */
class PreferencesFile(val file: File) {
    /** The file's bytes, or null when it does not exist. */
    fun readBytes(file: File): ByteArray? {
        // A missing file gives null instead of an exception.
        if (!file.exists()) return null
        Logger.logDebug(8L, "Preferences", DeferredAction(file, 8))
        return file.readBytes()
    }
}
