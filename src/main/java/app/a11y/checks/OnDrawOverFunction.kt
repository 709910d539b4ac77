/*
 * Calls the item decoration's onDrawOver with the canvas, RecyclerView and state, so drawing above
 * the items can be passed around as a function.
 */
package app.a11y.checks

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

object OnDrawOverFunction : Function4<RecyclerView.ItemDecoration, Canvas, RecyclerView, RecyclerView.State, Unit> {
    override fun invoke(decoration: RecyclerView.ItemDecoration, canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        decoration.onDrawOver(canvas, recyclerView, state)
    }
}
