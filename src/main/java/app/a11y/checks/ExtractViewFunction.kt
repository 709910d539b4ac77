package app.a11y.checks

import android.graphics.Rect
import android.view.View
import wireframe.WireframeNode

/**
 * Binds ViewTargeter.extract as a five-argument function value; the arguments pass through
 * unchanged and in order.
 */
class ExtractViewFunction(val receiver: ViewTargeter) : Function5<View, Rect, Rect, Float, Float, WireframeNode> {
    override fun invoke(view: View, rect: Rect, rect2: Rect, f: Float, f2: Float): WireframeNode {
        return receiver.extract(view, rect, rect2, f, f2)
    }
}
