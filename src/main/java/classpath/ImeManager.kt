/*
 * Wraps a view; the manager comes from a synchronized Kotlin lazy, so it is computed once and cast
 * on every read.
 */
package classpath

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The input method manager of a view's context, fetched on first use. */
class ImeManager(val view: View) {
    private val manager = lazy(DeferredAction(this, 0))

    val inputMethodManager: InputMethodManager
        get() = manager.value as InputMethodManager
}
