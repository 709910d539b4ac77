/*
 * Returns true for view handlers whose getViewClass returns null, and false otherwise.
 */
package app.a11y.checks

import view.snapshot.ViewHandler

object HasNoClassFilter : Function1<ViewHandler, Boolean> {
    override fun invoke(viewHandler: ViewHandler): Boolean {
        return viewHandler.getViewClass() == null
    }
}
