/*
 * Checks under Robolectric that JobManagerImpl asks each JobRequest whether it may schedule,
 * passing the number of jobs already pending, and submits the request's JobInfo only when the
 * request agrees. The anonymous request records every count it is asked about and allows
 * scheduling while that count is below its limit. Log lines under the SR_JobManager tag show which
 * branch each call took.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobManagerImplTest {
    /**
     * Shared by both schedule calls, so the order of its entries shows the pending count each call
     * saw.
     */
    private final List<Integer> pendingSeen = new ArrayList<>();

    private JobRequest request(int id, int limit) {
        return new JobRequest() {
            public JobInfo createJobInfo(Context context) {
                return new JobInfo.Builder(id, new ComponentName(context, "app.jobs.UploadService"))
                        .setMinimumLatency(1000).build();
            }

            public boolean canSchedule(int size) {
                pendingSeen.add(size);
                // With limit 1 this lets the first job through (0 pending) and refuses the second
                // (1 pending), which is why the pending list stays at one job.
                return size < limit;
            }

            public Long getJobNumberLimit() {
                return (long) limit;
            }
        };
    }

    private List<String> logged() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SR_JobManager")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void schedulesWhileTheRequestAllowsAndLogsTheLimitAfter() {
        Application app = RuntimeEnvironment.getApplication();
        JobManagerImpl manager = new JobManagerImpl(app);
        manager.schedule(request(1, 1));
        assertEquals(1, manager.getScheduler().getAllPendingJobs().size());
        assertEquals(List.of("scheduleJob()"), logged());

        manager.schedule(request(2, 1));
        assertEquals(List.of(0, 1), pendingSeen);
        assertEquals(1, manager.getScheduler().getAllPendingJobs().size());
        assertTrue(logged().contains("scheduleJob(): job was not scheduled, limit was reached"));
    }
}
