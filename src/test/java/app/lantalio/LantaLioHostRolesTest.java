/*
 * Covers the remaining roles of LantaLioHost, each picked by the constructor used. These are a
 * root view observer that forwards added and removed views to WindowManagerMonitor listeners, a
 * holder for a window's callback, and a wireframe observer that merges skeletons into a compose
 * window. The rest are a set, a latch, a scheduler settings provider, object constructors, binder
 * requests to a oneway service and to the app set service, and a billing callback. The test that
 * touches the static listener list removes its listener in finally, so later tests never see it.
 */
package app.lantalio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.session.k_2;
import android.view.View;
import android.view.Window;
import app.overlay.ColorGrid;
import app.overlay.ViewAttachListener;
import app.overlay.WindowManagerMonitor;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetIdInfo;
import billing.BillingFailure;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import oneway.OnewayClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import priority.EventPriority;
import provider.ValueProvider;
import app.replay.draw.WireframeBuilder;
import scheduling.ScheduleFlag;
import scheduling.SchedulerSettings;
import tasks.ResultSource;
import wireframe.WireframeSkeleton;

@RunWith(RobolectricTestRunner.class)
public class LantaLioHostRolesTest {
    @Test
    public void rootViewObserverTellsListenersOnTheMainThread() throws Exception {
        List<String> events = new ArrayList<>();
        ViewAttachListener listener = new ViewAttachListener() {
            public void onViewAttached(View view) { events.add("attached " + (Looper.myLooper() == Looper.getMainLooper())); }
            public void onViewDetached(View view) { events.add("detached " + (Looper.myLooper() == Looper.getMainLooper())); }
        };
        WindowManagerMonitor.listeners.add(listener);
        try {
            LantaLioHost observer = new LantaLioHost(9);
            View view = new View(Robolectric.setupActivity(Activity.class));
            // onAdded runs on a worker thread, yet the listener fires only once the main looper is
            // idled and then reports the main thread, so the observer hands delivery to the main
            // thread.
            Thread worker = new Thread(() -> observer.onAdded(view));
            worker.start();
            worker.join();
            assertTrue(events.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            // onRemoved is called on the main thread, and its event appears without idling, so a
            // call already on that thread is delivered at once.
            observer.onRemoved(view);
            assertEquals(List.of("attached true", "detached true"), events);
        } finally {
            WindowManagerMonitor.listeners.remove(listener);
        }
    }

    @Test
    public void windowCallbackHolder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Built from the decor view, the holder reads and replaces the callback of the window that
        // owns it.
        LantaLioHost holder = new LantaLioHost(activity.getWindow().getDecorView());
        assertSame(activity, holder.getCallback2());
        Window.Callback other = new Activity();
        holder.setCallback2(other);
        assertSame(other, activity.getWindow().getCallback());
    }

    @Test
    public void skeletonsJoinTheComposeWindow() {
        WireframeBuilder recorder = new WireframeBuilder();
        LantaLioHost observer = new LantaLioHost(recorder, 1);
        // While hasComposeWindow is set, consecutive skeletons share one window whose rect grows
        // to their union: (10,10,20,20) and (30,5,40,15) give (10,5,40,20).
        observer.onAdded(new WireframeSkeleton(false, new ColorGrid(1), new Rect(10, 10, 20, 20), true));
        observer.onAdded(new WireframeSkeleton(true, new ColorGrid(2), new Rect(30, 5, 40, 15), true));
        assertEquals(1, recorder.getWindows().size());
        assertTrue(recorder.getHasComposeWindow());
        assertEquals(new Rect(10, 5, 40, 20), recorder.getWindows().get(0).view.rect);
        assertEquals(2, recorder.getWindows().get(0).view.items.size());
        // Clearing the flag makes the next skeleton open a second window.
        recorder.setHasComposeWindow(false);
        observer.onAdded(new WireframeSkeleton(false, new ColorGrid(1), new Rect(0, 0, 1, 1), true));
        assertEquals(2, recorder.getWindows().size());
    }

    @Test
    public void weakSetAndLatch() {
        // Used as a set, adding an element that is already present returns false, and size counts
        // only what remains after removals.
        LantaLioHost set = new LantaLioHost(1, new ArrayList<>());
        Object a = "a", b = "b", c = "c";
        assertTrue(set.add(a));
        assertFalse(set.add(a));
        set.add(b);
        set.add(c);
        assertTrue(set.remove(b));
        assertTrue(set.contains(a));
        assertFalse(set.contains(b));
        assertTrue(set.remove(c));
        assertEquals(1, set.size());

        LantaLioHost latch = new LantaLioHost();
        ResultSource source = new ResultSource();
        // The latch counts down when the source completes, so its count is zero after setResult.
        source.addListener(latch);
        source.setResult("done");
        assertEquals(0, ((CountDownLatch) latch.delegate).getCount());
    }

    @Test
    public void schedulerSettingsPerPriority() {
        // The settings hold three per-priority entries: VERY_LOW has a delta of 86,400,000 ms (24
        // hours) with the DEVICE_IDLE flag, and HIGHEST has a delta of 1,000 ms.
        LantaLioHost provider = new LantaLioHost((ValueProvider) () -> (time.TimeSource) () -> 5L, 1);
        SchedulerSettings settings = (SchedulerSettings) provider.get();
        assertEquals(3, settings.values.size());
        k_2.Value veryLow = (k_2.Value) settings.get(EventPriority.VERY_LOW);
        assertEquals(86400000L, veryLow.delta);
        assertEquals(EnumSet.of(ScheduleFlag.DEVICE_IDLE), veryLow.flags);
        assertEquals(1000L, ((k_2.Value) settings.get(EventPriority.HIGHEST)).delta);
        // A provider that returns no clock fails with a NullPointerException naming the missing
        // property.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new LantaLioHost((ValueProvider) () -> null, 1).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    /**
     * Constructor that always throws, used to see how construct reports a failing constructor.
     */
    static class Broken {
        Broken() {
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void objectConstructors() throws Exception {
        // A parameterised EnumSet type gives an empty set of TimeUnit, while the raw EnumSet class
        // carries no element type and fails with JsonIOException.
        assertEquals(EnumSet.noneOf(TimeUnit.class), new LantaLioHost(new TypeToken<EnumSet<TimeUnit>>() {}.getType(), 19).construct());
        assertThrows(JsonIOException.class, () -> new LantaLioHost(EnumSet.class, 19).construct());
        assertEquals(new ArrayList<>(), new LantaLioHost(ArrayList.class.getConstructor(), 1).construct());
        Constructor<Broken> broken = Broken.class.getDeclaredConstructor();
        // An exception thrown inside the constructor comes back wrapped in a RuntimeException
        // whose cause is the original exception.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new LantaLioHost(broken, 1).construct());
        assertEquals("broken", e.getCause().getMessage());
    }

    @Test
    public void binderRequests() {
        List<Integer> oneway = new ArrayList<>();
        Binder onewayService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IOneway");
                oneway.add(flags);
                oneway.add(data.readInt());
                return true;
            }
        };
        ResultSource sent = new ResultSource();
        // The oneway request sends one transaction with flags 1, which is IBinder.FLAG_ONEWAY, and
        // an int 0 after the interface token, then completes the source without waiting for a
        // reply.
        new LantaLioHost(null, 15).accept(new OnewayClient(onewayService, "test.IOneway"), sent);
        assertEquals(List.of(1, 0), oneway);
        assertTrue(sent.isComplete());

        Binder appSetService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // The fake service reads the request, then transacts on the callback binder it
                // received, writing 0, 1, the id and SCOPE_APP in the order the callback reads
                // them; the client turns that call into the source's result.
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                data.readInt();
                data.readString();
                data.readString();
                Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken(AppSetCallback.DESCRIPTOR);
                answer.writeInt(0);
                answer.writeInt(1);
                answer.writeString("set-id");
                answer.writeInt(AppSetIdInfo.SCOPE_APP);
                data.readStrongBinder().transact(1, answer, null, 0);
                answer.recycle();
                reply.writeNoException();
                return true;
            }
        };
        ResultSource source = new ResultSource();
        new LantaLioHost(null, 0).accept(new AppSetClient(appSetService), source);
        assertEquals("set-id", ((AppSetIdInfo) source.getResult()).id);
    }

    @Test
    public void billingErrorIsLoggedAndDialPadChars() {
        LantaLioHost callback = new LantaLioHost(null, 0);
        callback.success();
        // The failure is logged under IN_APP_PURCHASE with its code and message rather than
        // thrown.
        callback.error(new BillingFailure("7", "owned"));
        assertEquals("userSelectedalternativeBilling handler error: BillingFailure(code: 7, message: owned)",
                ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg);
        // isDialPadChar is static and accepts digits but not letters.
        assertTrue(LantaLioHost.isDialPadChar('7'));
        assertFalse(LantaLioHost.isDialPadChar('a'));
    }
}
