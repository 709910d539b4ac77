/*
 * Wraps a view; the connection comes from a synchronized Kotlin lazy, so every read returns the
 * same instance.
 */
package classpath

import android.view.View
import android.view.inputmethod.BaseInputConnection

/** Text input for a view: its plain base input connection, made on first use. */
class TextInputService(val view: View) {
    private val connection = lazy(DeferredAction(this, 1))

    val baseInputConnection: BaseInputConnection
        get() = connection.value as BaseInputConnection
}
