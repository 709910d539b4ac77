/*
 * A one-method contract through which job requests are handed over for scheduling.
 */
package app.jobs;

public interface JobManager {
    /** Schedules the request's job unless the request refuses or the scheduler fails. */
    void schedule(JobRequest jobRequest);
}
