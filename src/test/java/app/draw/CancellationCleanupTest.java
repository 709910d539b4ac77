/*
 * Checks the clean-up callbacks that run when work is cancelled, covering several MultiLambda and
 * EdgeEffectInstaller kinds. Each kind is checked for the side effect it leaves behind, and the
 * EdgeEffectInstaller kinds are always given a null cause.
 */
package app.draw;

import static org.junit.Assert.*;
import android.os.Handler;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.a11y.checks.EdgeEffectInstaller;
import kotlin.Unit;

/** Clean-up callbacks run on cancellation, including a null cause. */
@RunWith(RobolectricTestRunner.class)
public class CancellationCleanupTest {
    /**
     * Stands in for a coroutine context that also accepts uncaught exceptions, so failures thrown
     * during clean-up can be collected and inspected.
     */
    static class HandlerContext implements fc.h_2, Thread.UncaughtExceptionHandler {
        final List<Throwable> handled = new ArrayList<>();

        public void uncaughtException(Thread thread, Throwable e) {
            handled.add(e);
        }
    }

    @Test
    public void channelCancelHandsBufferedElementsToUndeliveredHandler() {
        ad.i_2 channel = new ad.i_2();
        channel.buffer.addAll(Arrays.asList("a", "b"));
        List<Object> seen = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Object> onCancel = e -> seen.add(e);
        kotlin.jvm.functions.Function2<Object, Object, Object> onUndelivered = (element, e) -> seen.add(element);
        Throwable cause = new RuntimeException("stop");
        // Kind 10 first passes the cause to the cancel callback. It then hands each buffered
        // element, in buffer order, to the undelivered handler and closes the channel.
        new MultiLambda(onCancel, new k.f_2(channel), onUndelivered, 10).invoke((Object) cause);
        assertEquals(Arrays.asList(cause, "a", "b"), seen);
        assertTrue(channel.closed);
        // The "nothing received" sentinel needs no clean-up.
        assertEquals(Unit.INSTANCE, new MultiLambda(ad.g_2.l, new ad.e_2(null), null, 12).invoke((Object) cause));
        // A failing undelivered-element handler goes to the context's exception handler.
        HandlerContext context = new HandlerContext();
        RuntimeException boom = new RuntimeException("boom");
        kotlin.jvm.functions.Function1<Object, Unit> failing = element -> {
            throw boom;
        };
        // Kind 13 runs the failing handler on "y". The exception it throws arrives wrapped, which
        // is why the cause of the handled throwable is compared.
        new MultiLambda(failing, "y", context, 13).invoke((Object) cause);
        assertEquals(1, context.handled.size());
        assertSame(boom, context.handled.get(0).getCause());
    }

    @Test
    public void edgeEffectInstallerCompletionKindsAcceptNullCause() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable pending = () -> {};
        handler.postDelayed(pending, 1000);
        // Kind 1 removes the still-pending delayed runnable from the handler.
        new EdgeEffectInstaller(1, pending, new dispatch.HandlerDispatcher(handler)).invoke((Object) null);
        assertFalse(handler.hasCallbacks(pending));
        jobs.JobSupport job = new jobs.JobSupport();
        collect.Collector collector = value -> {};
        // Kind 2 cancels the job with an AbortException that records the collector as its owner.
        new EdgeEffectInstaller(2, collector, job).invoke((Object) null);
        assertFalse(job.isActive());
        assertSame(collector, ((abort.AbortException) job.getCancellationCause()).owner);
        List<Object> released = new ArrayList<>();
        // Kind 3 passes the owner to the releaser exactly once.
        new EdgeEffectInstaller(3, (sync.Releaser) released::add, "owner").invoke((Object) null);
        assertEquals(Arrays.asList("owner"), released);
    }
}
