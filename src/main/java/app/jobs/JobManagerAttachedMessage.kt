/*
 * Supplies the log text reported when the JobManager gets attached.
 */
package app.jobs

internal object JobManagerAttachedMessage : () -> String {
  override fun invoke(): String {
    return "attach(): JobManager attached."
  }
}
