/*
 * Records what a view would draw as DrawableItems instead of pixels. It keeps its own transform
 * and a single clip rectangle in canvas coordinates, and saves and restores them as pairs on a
 * stack. Each draw call becomes a rectangle in local coordinates and goes to add, which drops
 * colours that are not reportable, maps the rectangle through the matrix, cuts it to the clip and
 * rounds it to pixels. Shapes and text take one solid colour from the paint, and bitmaps take a
 * colour grid from BitmapBlur. record is the one place items leave, so a subclass can send them
 * elsewhere.
 */
package app.a11y.checks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import app.overlay.ColorPredicate
import app.overlay.ColorGrid
import capture.TintEffect
import model.DrawableItem
import java.util.ArrayList

/**
 * A canvas that draws nothing: each draw call becomes a DrawableItem in [items], in the canvas
 * coordinates the call lands on (after translate, scale and concat), cut to the clip rects; a
 * paint's visible shadow layer marks its item with a TintEffect of the shadow's tone.
 * Callers take the items and clear the list.
 */
open class RecordingCanvas : Canvas() {
    /**
     * Items are appended in draw order, so each item was drawn after the ones before it in the
     * list.
     */
    @JvmField
    val items = ArrayList<DrawableItem>()

    /** Frames a subclass collects while drawing; this canvas collects none. */
    open val frames: List<Any?>
        get() = emptyList()

    /**
     * The total transform from local to canvas coordinates. Every transform call pre-multiplies
     * it, so each new step applies to coordinates before the older ones, as in Canvas.
     */
    private var matrix = Matrix()
    /**
     * The clip in canvas coordinates, already mapped through the matrix. Null means no clip has
     * been set; an empty rect means everything is clipped away.
     */
    private var clip: RectF? = null
    /**
     * One entry per save, each holding copies of the matrix and the clip.
     */
    private val stack = ArrayList<Pair<Matrix, RectF?>>()
    /**
     * A scratch rect reused by drawPath so that path bounds need no new allocation.
     */
    private val tmp = RectF()

    override fun save(): Int {
        // Copies are pushed because matrix and clip are later changed in place, by preTranslate or
        // intersect, which would otherwise alter the saved state.
        stack.add(Pair(Matrix(matrix), clip?.let { RectF(it) }))
        // Returns the depth after the push, which equals getSaveCount before it. The first save
        // returns 1, and restoreToCount(1) undoes it.
        return stack.size
    }

    /**
     * Layers are treated as plain saves; their bounds, paint and alpha don't affect the recorded
     * items.
     */
    override fun saveLayer(bounds: RectF?, paint: Paint?): Int = save()

    override fun saveLayer(left: Float, top: Float, right: Float, bottom: Float, paint: Paint?): Int = save()

    override fun saveLayerAlpha(bounds: RectF?, alpha: Int): Int = save()

    override fun saveLayerAlpha(left: Float, top: Float, right: Float, bottom: Float, alpha: Int): Int = save()

    override fun restore() {
        // An unbalanced restore throws IllegalStateException.
        check(stack.isNotEmpty()) { "Underflow in restore" }
        val state = stack.removeAt(stack.size - 1)
        matrix = state.first
        clip = state.second
    }

    /**
     * Counts the base state too, so a new canvas reports 1.
     */
    override fun getSaveCount(): Int = stack.size + 1

    override fun restoreToCount(saveCount: Int) {
        // Pops until the count reaches saveCount. Values below 1 stop at an empty stack instead of
        // failing.
        while (stack.size + 1 > saveCount && stack.isNotEmpty()) {
            restore()
        }
    }

    override fun translate(dx: Float, dy: Float) {
        matrix.preTranslate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        matrix.preScale(sx, sy)
    }

    /**
     * Under rotation, later rectangles are recorded as their axis-aligned bounding boxes, since
     * mapRect returns bounds.
     */
    override fun rotate(degrees: Float) {
        matrix.preRotate(degrees)
    }

    override fun concat(matrix: Matrix?) {
        if (matrix != null) {
            this.matrix.preConcat(matrix)
        }
    }

    override fun setMatrix(matrix: Matrix?) {
        // Replaces the whole transform with a copy; null resets it to identity.
        this.matrix = if (matrix != null) Matrix(matrix) else Matrix()
    }

    /**
     * Only these clipRect variants update the clip; other clip calls are not overridden and leave
     * it unchanged.
     */
    override fun clipRect(rect: RectF): Boolean = clipTo(rect.left, rect.top, rect.right, rect.bottom)

    override fun clipRect(rect: Rect): Boolean = clipTo(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float): Boolean = clipTo(left, top, right, bottom)

    override fun clipRect(left: Int, top: Int, right: Int, bottom: Int): Boolean =
        clipTo(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    private fun clipTo(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        val mapped = RectF(left, top, right, bottom)
        // Stored in canvas coordinates, so a later transform does not move a clip that already
        // exists.
        matrix.mapRect(mapped)
        val current = clip
        // The first clip is taken as given, and later ones are intersected with it in place.
        // Example: (0,0,100,100) then (50,50,200,200) leaves (50,50,100,100), and a disjoint rect
        // leaves it empty.
        if (current == null) {
            clip = mapped
        } else if (!current.intersect(mapped)) {
            current.setEmpty()
        }
        // Reports whether anything is still left to draw into.
        return !clip!!.isEmpty
    }

    override fun drawRect(rect: RectF, paint: Paint) = drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)

    override fun drawRect(r: Rect, paint: Paint) =
        drawRect(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), paint)

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        addShape(DrawableItem.KIND_RECT, 0f, left, top, right, bottom, paint)

    /**
     * Only rx is used as the corner radius; ry is not read.
     */
    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) =
        addShape(DrawableItem.KIND_RECT, rx, rect.left, rect.top, rect.right, rect.bottom, paint)

    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) =
        addShape(DrawableItem.KIND_RECT, rx, left, top, right, bottom, paint)

    override fun drawOval(oval: RectF, paint: Paint) = addShape(DrawableItem.KIND_OVAL, 0f, oval.left, oval.top, oval.right, oval.bottom, paint)

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        addShape(DrawableItem.KIND_OVAL, 0f, left, top, right, bottom, paint)

    /**
     * A circle is recorded as the oval of its bounding square: centre (10,10) with radius 5 gives
     * (5,5,15,15).
     */
    override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) =
        addShape(DrawableItem.KIND_OVAL, 0f, cx - radius, cy - radius, cx + radius, cy + radius, paint)

    override fun drawPath(path: Path, paint: Paint) {
        // A path is reduced to its bounding rectangle, so curves and holes are recorded as the
        // whole box.
        path.computeBounds(tmp, true)
        addShape(DrawableItem.KIND_RECT, 0f, tmp.left, tmp.top, tmp.right, tmp.bottom, paint)
    }

    override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        // A line becomes its bounding box widened by half the stroke width, with a 1-pixel minimum
        // for hairlines. A line from (0,10) to (50,10) with stroke 4 gives (-2,8,52,12).
        val half = Math.max(paint.strokeWidth, 1f) / 2
        addShape(DrawableItem.KIND_RECT, 0f, Math.min(startX, stopX) - half, Math.min(startY, stopY) - half,
            Math.max(startX, stopX) + half, Math.max(startY, stopY) + half, paint)
    }

    override fun drawPaint(paint: Paint) {
        // A whole-canvas fill is recorded only when a clip exists to bound it; with no clip,
        // nothing is added.
        val area = clip ?: return
        // A copy is passed because add changes its rect in place.
        add(DrawableItem.KIND_RECT, 0f, RectF(area), ColorGrid(PaintUtils2.getSolidColor(paint)))
    }

    override fun drawColor(color: Int) {
        val area = clip ?: return
        add(DrawableItem.KIND_RECT, 0f, RectF(area), ColorGrid(color))
    }

    /**
     * The blend mode is not read; the colour is recorded as if drawn normally.
     */
    override fun drawColor(color: Int, mode: PorterDuff.Mode) = drawColor(color)

    override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) =
        addBitmap(bitmap, null, RectF(left, top, left + bitmap.width, top + bitmap.height), paint)

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) = addBitmap(bitmap, src, RectF(dst), paint)

    override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) = addBitmap(bitmap, src, RectF(dst), paint)

    /**
     * The bitmap's matrix maps the bitmap's own rectangle first. For example, a 10 by 10 bitmap
     * scaled by 2 covers (0,0,20,20) before add applies the canvas matrix.
     */
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        val dst = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(dst)
        addBitmap(bitmap, null, dst, paint)
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) = addText(text, 0, text.length, x, y, paint)

    override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) = addText(text, start, end, x, y, paint)

    override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) =
        addText(text.toString(), start, end, x, y, paint)

    /**
     * index and count become start and end in the full string: index 2 with count 3 gives 2 to 5.
     */
    override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) =
        addText(String(text), index, index + count, x, y, paint)

    private fun addText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
        // Only the run from start to end is measured, and its width becomes the item's width.
        val width = paint.measureText(text, start, end)
        // x is the alignment anchor. With width 40 at x 100, CENTER gives left 80 and RIGHT gives
        // left 60.
        val left = when (paint.textAlign) {
            Paint.Align.CENTER -> x - width / 2
            Paint.Align.RIGHT -> x - width
            else -> x
        }
        // The vertical extent is the baseline plus the font's negative ascent and its descent: y
        // 50, ascent -12 and descent 3 give top 38 and bottom 53.
        add(DrawableItem.KIND_TEXT, 0f, RectF(left, y + paint.ascent(), left + width, y + paint.descent()),
            ColorGrid(PaintUtils2.getSolidColor(paint)), shadowOf(paint))
    }

    private fun addBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
        // With a source rect, only that region is sampled; otherwise blurBitmap's default region
        // is used.
        val colors = if (src != null) {
            BitmapBlur.blurBitmap(bitmap, src.left, src.top, src.right, src.bottom, true, paint, true)
        } else {
            BitmapBlur.`blurBitmap$default`(bitmap, 0, 0, true, paint, true, 24)
        }
        // Bitmap items never carry a radius or a shadow effect.
        add(DrawableItem.KIND_RECT, 0f, dst, colors)
    }

    private fun addShape(kind: Int, radius: Float, left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        val rect = RectF(left, top, right, bottom)
        // sort orders the edges, so rectangles given right-to-left or bottom-to-top still get
        // positive sizes.
        rect.sort()
        if (paint.style != Paint.Style.FILL) {
            // A stroke reaches half its width past the shape on each side.
            val half = paint.strokeWidth / 2
            // Example: a 10-pixel stroke widens (0,0,100,50) to (-5,-5,105,55).
            rect.inset(-half, -half)
        }
        add(kind, radius, rect, ColorGrid(PaintUtils2.getSolidColor(paint)), shadowOf(paint))
    }

    /** The shade a visible shadow layer of the paint casts, or null. */
    private fun shadowOf(paint: Paint): TintEffect? {
        val tone = PaintUtils2.getShadowLayerTone(paint)
        // A tone of 0 counts as no shadow.
        return if (tone != 0) TintEffect(tone) else null
    }

    private fun add(kind: Int, radius: Float, area: RectF, colors: ColorGrid, effect: TintEffect? = null) {
        // Checked before any mapping, so colours that are not reportable cost nothing more.
        if (!colors.anyMatch(ColorPredicate.REPORTABLE)) {
            return
        }
        // area is mapped in place, which is why every caller passes a new or copied RectF.
        matrix.mapRect(area)
        val current = clip
        // intersect also trims area to the clip, so a partly clipped shape is recorded only where
        // it is visible; with no clip, the full area is kept.
        if (current != null && !area.intersect(current)) {
            return
        }
        val rect = Rect()
        // Each edge is rounded to the nearest pixel: (0.4,0.6,10.5,9.4) becomes (0,1,11,9).
        area.round(rect)
        if (rect.isEmpty) {
            return
        }
        // The radius is scaled by the matrix through mapRadius and then rounded, so a radius of 0
        // stays 0.
        record(DrawableItem(kind, colors, Math.round(matrix.mapRadius(radius)), rect, null, effect, false))
    }

    /** Keeps a drawn item in [items]; a subclass may take it elsewhere. */
    protected open fun record(item: DrawableItem) {
        items.add(item)
    }
}
