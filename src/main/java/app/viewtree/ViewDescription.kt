package app.viewtree

import android.graphics.Rect

/**
 * A captured view: its rect in capture coordinates, its children and the extra children drawn
 * over them.
 */
class ViewDescription(
  @JvmField val rect: Rect,
  @JvmField val children: List<ViewDescription>? = null,
  @JvmField val extraChildren: List<ViewDescription>? = null,
)
