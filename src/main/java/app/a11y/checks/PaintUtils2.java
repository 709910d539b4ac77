/*
 * Static helpers that read an android Paint: a debug string of its settings, a none/light/dark
 * rating of its shadow layer, and the single colour a fill with it produces. getSolidColor draws
 * into one shared 1x1 bitmap and canvas. It changes the paint's path effect, cap and style while
 * drawing and puts them back before returning.
 */
package app.a11y.checks;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.os.Build;

import com.google.android.gms.internal.play_billing.c4_2;

import common.Helpers;

import app.overlay.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaintUtils2 {
    /**
     * Shared 1x1 ARGB surface for getSolidColor; each call clears and overwrites its one pixel.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Canvas placeholderCanvas = new Canvas(placeholderBitmap);
    /**
     * RuntimeShader class looked up by name; getSolidColor checks it for null before use.
     */
    public static final Class runtimeShaderClass = Helpers.classOrNull("android.graphics.RuntimeShader");
    /**
     * Blur radius threshold of 5 times DisplayUtils.density; any shadow radius below it counts as
     * no shadow.
     */
    public static final float shadowRadiusThreshold = 5.0f * DisplayUtils.density;

    public static final String describePaint(Paint paint) {
        BlendMode blendModeValue;
        String colorFilterName;
        Intrinsics.checkNotNullParameter(paint, "<this>");
        // getBlendMode exists only from API 29, so older versions print null.
        if (Build.VERSION.SDK_INT >= 29) {
            blendModeValue = paint.getBlendMode();
        } else {
            blendModeValue = null;
        }
        ColorFilter colorFilter = paint.getColorFilter();
        String shaderName = null;
        if (colorFilter != null) {
            colorFilterName = colorFilter.getClass().getSimpleName();
        } else {
            colorFilterName = null;
        }
        MaskFilter maskFilter = paint.getMaskFilter();
        String maskFilterName = maskFilter != null ? maskFilter.getClass().getSimpleName() : null;
        PathEffect pathEffect = paint.getPathEffect();
        String pathEffectName = pathEffect != null ? pathEffect.getClass().getSimpleName() : null;
        Shader shader = paint.getShader();
        if (shader != null) {
            shaderName = shader.getClass().getSimpleName();
        }
        StringBuilder sb = new StringBuilder("Paint(color: ");
        sb.append(c4_2.Y(paint.getColor()));
        sb.append(", blendMode: ");
        sb.append(blendModeValue);
        sb.append(", colorFilter: ");
        sb.append(colorFilterName);
        sb.append(", maskFilter: ");
        sb.append(maskFilterName);
        sb.append(", pathEffect: ");
        sb.append(pathEffectName);
        sb.append(", shader: ");
        sb.append(shaderName);
        sb.append(", style: ");
        sb.append(paint.getStyle());
        sb.append(", strokeWidth: ");
        sb.append(paint.getStrokeWidth());
        sb.append(", textSize: ");
        sb.append(paint.getTextSize());
        sb.append(", textScaleX: ");
        sb.append(paint.getTextScaleX());
        sb.append(')');
        return sb.toString();
    }

    // 0: no noticeable shadow, 1: light shadow, 2: dark shadow
    public static final int getShadowLayerTone(Paint paint) {
        int tone;
        Intrinsics.checkNotNullParameter(paint, "<this>");
        // Shadow-layer getters exist only from API 29, so older versions always report 0.
        if (Build.VERSION.SDK_INT >= 29) {
            int shadowLayerColor = paint.getShadowLayerColor();
            // A radius below the threshold, a colour of 0 (transparent), or alpha under 25 of 255
            // counts as no shadow.
            if (paint.getShadowLayerRadius() < shadowRadiusThreshold || shadowLayerColor == 0 || Color.alpha(shadowLayerColor) < 25) {
                return 0;
            }
            int red = Color.red(shadowLayerColor);
            int green = Color.green(shadowLayerColor);
            // Weighted brightness with per-mille weights 299, 587 and 114; pure red gives
            // 299*255/1000 = 76, below 128, so a red shadow is rated dark (2).
            if (((green * 587) + (red * 299) + (Color.blue(shadowLayerColor) * 114)) / 1000 >= 128) {
                tone = 1;
            } else {
                tone = 2;
            }
            return tone;
        }
        return 0;
    }

    // Returns the plain color, or renders the paint into a 1x1 bitmap to read its effective color
    public static int getSolidColor(Paint paint) {
        boolean runtimeShader;
        Intrinsics.checkNotNullParameter(paint, "<this>");
        // A paint with a RuntimeShader returns 0 and is never drawn.
        Class<?> cls = runtimeShaderClass;
        if (cls != null) {
            runtimeShader = cls.isInstance(paint.getShader());
        } else {
            runtimeShader = false;
        }
        if (runtimeShader) {
            return 0;
        }
        Shader shader = paint.getShader();
        // With no shader, colour filter or mask filter, the paint's colour is already its output,
        // so it is returned without drawing.
        if (shader == null && paint.getColorFilter() == null && paint.getMaskFilter() == null) {
            return paint.getColor();
        }
        // Path effect, cap and style are saved and neutralised so that even a stroke paint fills
        // the pixel as a plain rectangle, then restored so the caller's paint is left as it was.
        PathEffect pathEffect = paint.getPathEffect();
        Paint.Cap strokeCap = paint.getStrokeCap();
        Paint.Style style = paint.getStyle();
        paint.setPathEffect(null);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        Bitmap bitmap = placeholderBitmap;
        // The pixel is cleared to transparent first, so the result is only what this paint draws
        // over nothing.
        bitmap.setPixel(0, 0, 0);
        placeholderCanvas.drawRect(0.0f, 0.0f, 1.0f, 1.0f, paint);
        paint.setPathEffect(pathEffect);
        paint.setStrokeCap(strokeCap);
        paint.setStyle(style);
        // Returns the drawn pixel as an ARGB int.
        return bitmap.getPixel(0, 0);
    }
}
