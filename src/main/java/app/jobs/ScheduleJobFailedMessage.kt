/*
 * Supplies the log text for a scheduleJob() call that failed.
 */
package app.jobs

internal object ScheduleJobFailedMessage : () -> String {
  override fun invoke() = "scheduleJob(): job was not scheduled, failure"
}
