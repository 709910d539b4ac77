/*
 * Passes each drawable item to ObservedListUtil.fromItem and returns its result.
 */
package app.a11y.checks

import observe.ObservedListUtil
import model.DrawableItem

object ButtonRectMapper : Function1<DrawableItem, Any?> {
    override fun invoke(item: DrawableItem): Any? {
        return ObservedListUtil.fromItem(item)
    }
}
