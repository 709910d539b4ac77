/*
 * The class is resolved once, when the object is first used, so callers compare against a cached
 * value. @JvmField exposes it to Java as a plain static field.
 */
package app.a11y.checks

/**
 * Finds Compose's overscroll modifier element, whose edge effects are wrapped so that overscroll
 * does not enter captured frames.
 */
object OverscrollCapture {
  /** The element class, or null when Compose foundation is not on the class path. */
  @JvmField
  val overscrollElementClass: Class<*>? =
    try {
      Class.forName("androidx.compose.foundation.OverscrollModifierElement")
    } catch (e: ClassNotFoundException) {
      null
    }
}
