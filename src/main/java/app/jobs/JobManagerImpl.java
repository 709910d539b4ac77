package app.jobs;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import classpath.DeferredAction;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import logging.Logger;
import kotlin.LazyKt;

public final class JobManagerImpl implements JobManager {
    public final Context context;
    public static JobManager instance;
    /**
     * The scheduler is resolved lazily, on the first getScheduler call.
     */
    public final Lazy schedulerLazy = LazyKt.lazy(new DeferredAction(this, 7));

    public JobManagerImpl(Application application) {
        this.context = application;
    }

    public JobScheduler getScheduler() {
        return (JobScheduler) schedulerLazy.getValue();
    }

    @Override
    public void schedule(JobRequest jobRequest) {
        Logger.logDebugAlways(32L, "JobManager", ScheduleJobMessage.INSTANCE);
        JobInfo info = jobRequest.createJobInfo(context);
        try {
            Function0 fn;
            // The request decides from the number of already pending jobs whether one more may be
            // added.
            if (jobRequest.canSchedule(getScheduler().getAllPendingJobs().size())) {
                // JobScheduler.schedule returns 0 on failure; any other result means the job was
                // accepted and nothing is logged.
                if (getScheduler().schedule(info) != 0) {
                    return;
                }
                fn = ScheduleJobFailedMessage.INSTANCE;
            } else {
                fn = ScheduleJobLimitReachedMessage.INSTANCE;
            }
            Logger.logDebugAlways(32L, "JobManager", fn);
        } catch (Exception e) {
            Logger.logDebugAlways(32L, "JobManager", ScheduleJobLimitReachedRetryMessage.INSTANCE);
        }
    }
}
