/*
 * Gives the same limit-reached text as ScheduleJobLimitReachedMessage, as its own object.
 */
package app.jobs

internal object ScheduleJobLimitReachedRetryMessage : () -> String {
  override fun invoke() = "scheduleJob(): job was not scheduled, limit was reached"
}
