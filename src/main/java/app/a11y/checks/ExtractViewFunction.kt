/*
 * Adapts ViewTargeter.extract to a five-argument function, passing the view, its rect, the clip
 * rect and both scales unchanged.
 */
package app.a11y.checks

import android.graphics.Rect
import android.view.View
import wireframe.WireframeNode

class ExtractViewFunction(val receiver: ViewTargeter) : Function5<View, Rect, Rect, Float, Float, WireframeNode> {
    override fun invoke(view: View, viewRect: Rect, clipRect: Rect, scaleX: Float, scaleY: Float): WireframeNode {
        return receiver.extract(view, viewRect, clipRect, scaleX, scaleY)
    }
}
