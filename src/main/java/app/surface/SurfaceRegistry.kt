/*
 * A mutable list of capture entries, each holding its view only weakly, so the registry does not
 * keep a removed view alive.
 */
package app.surface

import android.graphics.Bitmap
import android.view.View
import app.viewtree.ViewDescription
import java.lang.ref.WeakReference

/**
 * The SurfaceViews of a capture, each with where it was captured and the bitmap last copied from
 * its surface.
 */
class SurfaceRegistry {
  @JvmField val entries: MutableList<Entry> = ArrayList()

  class Entry(
    view: View,
    @JvmField val viewDescription: ViewDescription,
    @JvmField var bitmap: Bitmap,
  ) {
    private val viewRef = WeakReference(view)

    /** The view, or null once it is gone. */
    fun findView(): View? = viewRef.get()

    // bitmap is a var, so a newer copy can replace it, and this returns whichever is set now.
    fun currentBitmap(): Bitmap = bitmap
  }
}
