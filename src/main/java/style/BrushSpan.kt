/*
 * Character span that sets the text paint's shader on every draw, computing it through a deferred
 * action built from the span. SizeState holds the last measured size and starts unspecified;
 * ShaderBrush turns a packed size into a shader.
 */
package style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import classpath.DeferredAction
import geometry.Size

/** Paints text with a shader brush made for the size last measured; no shader while that size is unknown or empty. */
class BrushSpan(val brush: ShaderBrush) : CharacterStyle(), UpdateAppearance {
    val sizeState = SizeState(Size(Size.UNSPECIFIED))

    override fun updateDrawState(textPaint: TextPaint) {
        // Null is assigned too, which clears any earlier shader when none is produced.
        textPaint.shader = DeferredAction(this, 2).invoke() as Shader?
    }
}

/** The size last measured for a span. */
class SizeState(var value: Size)

/** Makes a shader for a packed size. */
fun interface ShaderBrush {
    fun createShader(size: Long): Shader
}
