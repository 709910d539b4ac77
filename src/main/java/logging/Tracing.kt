/*
 * Function object whose every call returns a new default LogConfig.
 */
package logging

/**
 * Builds the tag configuration; Logger calls it once, on its first Logcat write.
 */
object Tracing : () -> LogConfig {
  override fun invoke() = LogConfig()
}
