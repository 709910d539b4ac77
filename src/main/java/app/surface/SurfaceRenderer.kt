package app.surface

import android.graphics.Canvas

/**
 * Draws into the canvas of the frame being captured.
 */
class SurfaceRenderer(
  @JvmField val canvas: Canvas,
)
