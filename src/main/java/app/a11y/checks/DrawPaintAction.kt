/*
 * Fills the whole clip of BitmapBlur's shared scratch canvas with the given paint.
 */
package app.a11y.checks

import android.graphics.Paint

object DrawPaintAction : Function1<Paint, Unit> {
    override fun invoke(paint: Paint) {
        BitmapBlur.scratchCanvas.drawPaint(paint)
    }
}
