/*
 * Supplies the plain log text that names a scheduleJob() call.
 */
package app.jobs

internal object ScheduleJobMessage : () -> String {
  override fun invoke() = "scheduleJob()"
}
