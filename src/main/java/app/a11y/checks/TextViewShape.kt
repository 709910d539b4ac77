/*
 * Snapshot handler for TextView widgets: node type 1, class TextView, type BUTTON when clickable
 * and TEXT otherwise. collectBounds first adds the base items, then one item per compound drawable
 * offset to its side. It then adds the lines of the text layout, or of the hint layout reached by
 * reflection when the text is empty, and times either path into PerfCounters. collectLines uses
 * the same horizontal scroll test as getScrollOffset, and isSupported refuses a TextView if any of
 * its compound drawables is unsupported by DrawableItemFactory.
 */
package app.a11y.checks

import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import lines.LineCollector
import perf.PerfCounters
import app.overlay2.FieldLookup
import view.snapshot.ViewHandler
import model.DrawableItem
import wireframe.ViewType

open class TextViewShape : ViewHandler() {

    companion object {
        // Adds the text lines of the layout, shifted by the paddings, the horizontal scroll and the vertical gravity.
        @JvmStatic
        fun collectLines(textView: TextView, layout: Layout, arrayList: ArrayList<DrawableItem>) {
            // The isHorizontallyScrollable getter exists only from API 29, so older versions infer
            // scrolling from the layout width.
            val horizontallyScrollable = if (Build.VERSION.SDK_INT >= 29) {
                textView.isHorizontallyScrollable
            } else {
                // Horizontally scrolling text is laid out with a width of 1024 * 1024.
                val currentLayout = textView.layout
                currentLayout != null && currentLayout.width == 1048576
            }
            // Scrolled text moves left by scrollX; for example, a compound left padding of 12 and
            // a scrollX of 40 give a left of -28.
            val compoundPaddingLeft = textView.compoundPaddingLeft - (if (horizontallyScrollable) textView.scrollX else 0)
            val topRef = Ref.IntRef()
            topRef.element = textView.compoundPaddingTop
            // 0x60 keeps only some of the gravity bits. A result of 0 takes the centring branch
            // and 64 adds the whole free height, which puts the text at the bottom. Any other
            // value keeps just the top padding.
            val i = textView.gravity and 0x60
            if (i != 0) {
                if (i == 64) {
                    // Example: height 100, compound paddings 10 and 10, layout height 50 leave 30
                    // free, so top = 10 + 30 = 40; a taller layout adds 0.
                    topRef.element += maxOf(0, ((textView.height - textView.compoundPaddingTop) - textView.compoundPaddingBottom) - layout.height)
                }
            } else {
                // Centred text adds half the free height; the same numbers give 10 + 15 = 25, and
                // a taller layout starts at the top.
                topRef.element += maxOf(0, ((textView.height - textView.compoundPaddingTop) - textView.compoundPaddingBottom) - layout.height) / 2
            }
            // LineCollector receives the left offset, the top boxed in the IntRef and the output
            // list.
            LayoutHighlighter.forEachLine(layout, textView.maxLines, LineCollector(compoundPaddingLeft, topRef, arrayList))
        }
    }

    final override fun getNodeType(view: View): Int {
        return 1
    }

    override fun getViewClass(): Class<*>? {
        return TextView::class.java
    }

    /**
     * Returns the scroll only for horizontally scrollable TextViews, using the same API 29
     * fallback as collectLines, and null otherwise.
     */
    final override fun getScrollOffset(view: View): Point? {
        if (view is TextView) {
            val horizontallyScrollable = if (Build.VERSION.SDK_INT >= 29) {
                view.isHorizontallyScrollable
            } else {
                val layout = view.layout
                layout != null && layout.width == 1048576
            }
            if (horizontallyScrollable) {
                return Point(view.scrollX, view.scrollY)
            }
        }
        return null
    }

    override fun collectBounds(view: View, arrayList: ArrayList<DrawableItem>) {
        // The base items come first, so drawables and text lines are appended after them.
        super.collectBounds(view, arrayList)
        if (view !is TextView) {
            return
        }
        val textView = view
        val compoundDrawables = textView.compoundDrawables
        // getCompoundDrawables orders its array left, top, right, bottom, and the side index below
        // follows that order.
        for (side in compoundDrawables.indices) {
            val drawable = compoundDrawables[side] ?: continue
            // Drawables that the factory cannot turn into an item are skipped.
            val item = DrawableItemFactory.create(drawable, null) ?: continue
            val rect = item.rect
            when (side) {
                0 -> {
                    // Left drawable: at the left padding, centred vertically in the content area.
                    // With height 100, paddings 10 and 10 and a rect height of 20, y = 10 + 40 -
                    // 10 = 40.
                    val height = ((textView.height - textView.compoundPaddingTop) - textView.compoundPaddingBottom) / 2
                    rect.offset(textView.paddingLeft, (textView.compoundPaddingTop + height) - (rect.height() / 2))
                    arrayList.add(item)
                }
                1 -> {
                    // Top drawable: centred horizontally between the compound paddings, at the top
                    // padding.
                    val width = (((textView.width - textView.compoundPaddingLeft) - textView.compoundPaddingRight) / 2) + textView.compoundPaddingLeft
                    rect.offset(width - (rect.width() / 2), textView.paddingTop)
                    arrayList.add(item)
                }
                2 -> {
                    val height = ((textView.height - textView.compoundPaddingTop) - textView.compoundPaddingBottom) / 2
                    // Right drawable: its right edge ends at the width minus the right padding,
                    // and it is centred vertically like the left one.
                    rect.offset((textView.width - textView.paddingRight) - rect.width(), (textView.compoundPaddingTop + height) - (rect.height() / 2))
                    arrayList.add(item)
                }
                3 -> {
                    val width = (((textView.width - textView.compoundPaddingLeft) - textView.compoundPaddingRight) / 2) + textView.compoundPaddingLeft
                    // Bottom drawable: centred horizontally, with its bottom edge at the height
                    // minus the bottom padding.
                    rect.offset(width - (rect.width() / 2), (textView.height - textView.paddingBottom) - rect.height())
                    arrayList.add(item)
                }
            }
        }
        val text = textView.text
        if (text.length == 0) {
            // Empty text shows the hint, whose layout is only reachable by reflection.
            PerfCounters.callCount++
            val nanoTime = System.nanoTime()
            try {
                try {
                    val invoke = FieldLookup.findMethod(textView.javaClass, "getHintLayout", Layout::class.java)
                        .invoke(textView)
                    // Any result that is not a Layout is treated as having no hint layout.
                    val layout = if (invoke is Layout) invoke else null
                    if (layout != null) {
                        collectLines(textView, layout, arrayList)
                    }
                } catch (e: Exception) {
                    // A failed lookup or call is only printed, so the list keeps just the items
                    // added so far.
                    e.printStackTrace()
                }
            } finally {
                PerfCounters.totalNanos += System.nanoTime() - nanoTime
            }
        } else {
            PerfCounters.callCount++
            val nanoTime = System.nanoTime()
            try {
                // A TextView that has not been laid out yet returns a null layout and adds no
                // lines.
                val layout = textView.layout
                if (layout != null) {
                    collectLines(textView, layout, arrayList)
                }
            } finally {
                PerfCounters.totalNanos += System.nanoTime() - nanoTime
            }
        }
    }

    override fun getType(view: View): ViewType {
        // Clickable text is reported as a button rather than as text.
        if (view.isClickable) {
            return ViewType.BUTTON
        }
        return ViewType.TEXT
    }

    /**
     * Final: requires the base check to pass and every non-null compound drawable of the TextView
     * to be supported.
     */
    final override fun isSupported(view: View): Boolean {
        if (super.isSupported(view) && view is TextView) {
            for (drawable in view.compoundDrawables) {
                if (drawable != null && !DrawableItemFactory.isSupported(drawable)) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }
}
