package app.jobs;

import android.app.job.JobInfo;
import android.content.Context;

public interface JobRequest {
    JobInfo createJobInfo(Context context);

    /**
     * size is the count of jobs already pending in the scheduler.
     */
    boolean canSchedule(int size);

    Long getJobNumberLimit();
}
