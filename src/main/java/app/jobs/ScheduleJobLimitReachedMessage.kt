/*
 * Supplies the log text for when scheduleJob() hits its limit.
 */
package app.jobs

internal object ScheduleJobLimitReachedMessage : () -> String {
  override fun invoke() = "scheduleJob(): job was not scheduled, limit was reached"
}
