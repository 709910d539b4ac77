/*
 * Grows the held rect to cover every visited item flagged MERGED; other items leave it unchanged.
 */
package app.a11y.checks

import android.graphics.Rect
import flags.ItemFlag
import model.DrawableItem

class UnionRectCollector(val rect: Rect) : Function1<DrawableItem, Unit> {
    override fun invoke(obj: DrawableItem) {
        if (obj.flags.contains(ItemFlag.MERGED)) {
            this.rect.union(obj.rect)
        }
    }
}
