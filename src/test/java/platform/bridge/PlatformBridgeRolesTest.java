/*
 * Robolectric tests of PlatformBridge in its other roles, each built through a different
 * constructor. They cover retrying failed app-set-ID requests, capturing a view into a bitmap,
 * registering a window layout listener by reflection, Gson construction and serialization, writing
 * JSON under a writer config, a lock with waiters, a package-name provider, a list that rejects
 * duplicates, and billing error logging. The app-set-ID tests talk to an in-process Binder that
 * answers every request with a fixed status.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;


import api.ApiFailure;
import appset.AppSetClient;
import appset.AppSetIdInfo;
import async.TaskResult;
import billing.BillingFailure;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;
import document.Node;
import handlers.CompositeHandler;
import host.HostComponent;
import json.WriterConfig;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import windowlayout.ListenerRegistration;

@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeRolesTest {
    /**
     * Sub adds a field to Base, so serializing by runtime type and by the declared Base type give
     * different JSON.
     */
    public static class Base { int x = 1; }

    public static class Sub extends Base { String s = "a"; }

    /**
     * Records the exact listener objects passed to add and remove, so the test can check that
     * removal uses the same instance that was registered.
     */
    public static class FoldingComponent {
        public Object added;
        public Object removed;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) { added = listener; }

        public void removeWindowLayoutInfoListener(Consumer<Object> listener) { removed = listener; }
    }

    /** An app-set-ID service that answers every request with the given status. */
    private static IBinder appSetService(int status) {
        // Answers each transaction by calling back into the binder the request supplies, then
        // reports success to the caller.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                // enforceInterface throws if the client wrote a different interface token.
                data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
                // The request's int and two strings are read only to reach the callback binder
                // that follows them; the read order must match the client's writes.
                data.readInt();
                data.readString();
                data.readString();
                IBinder callback = data.readStrongBinder();
                Parcel answer = Parcel.obtain();
                // The answer is written in the layout the callback reads: its token, the status,
                // then the id fields ending with the app scope.
                answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
                answer.writeInt(status);
                answer.writeInt(1);
                answer.writeString("set-id");
                answer.writeInt(AppSetIdInfo.SCOPE_APP);
                // Calls the callback with code 1 before this transaction replies.
                callback.transact(1, answer, null, 0);
                answer.recycle();
                // writeNoException lets the caller's reply parsing see a successful call.
                reply.writeNoException();
                return true;
            }
        };
    }

    /**
     * Wraps a status code in a failed task, so resolveAppSetId can be fed specific failures.
     */
    private static TaskResult failed(int code) {
        return TaskResult.failed(new ApiFailure(new ApiFailure.Status(code, "failed")));
    }

    @Test
    public void appSetIdFailuresRetryOnTheFallbackClientOrGetAReadableMessage() {
        PlatformBridge continuation = new PlatformBridge(new CompositeHandler(null, new AppSetClient(appSetService(0))), 0);
        // Code 43001 sends the request again through the fallback AppSetClient, whose service
        // answers status 0 with "set-id".
        TaskResult retried = (TaskResult) continuation.resolveAppSetId(failed(43001));
        assertEquals("set-id", ((AppSetIdInfo) retried.getResult()).id);
        // Codes 43000 and 15 are not retried; they are replaced by failures with readable
        // messages.
        assertTrue(((TaskResult) continuation.resolveAppSetId(failed(43000))).exception.getMessage().contains("internal error"));
        assertTrue(((TaskResult) continuation.resolveAppSetId(failed(15))).exception.getMessage().contains("timed out"));
        TaskResult other = failed(8);
        // Any other code returns the original task object untouched.
        assertSame(other, continuation.resolveAppSetId(other));

        TaskResult refused = new AppSetClient(appSetService(17)).requestAppSetId();
        // A nonzero status from the service comes back as an ApiFailure carrying that status.
        assertEquals(17, ((ApiFailure) refused.exception).status.code);
    }

    @Test
    public void captureWaitsForTheSurfaceCopies() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout root = new android.widget.FrameLayout(activity);
        root.addView(new android.view.SurfaceView(activity), new android.widget.FrameLayout.LayoutParams(20, 10));
        activity.setContentView(root, new android.view.ViewGroup.LayoutParams(40, 40));
        // Idling the main looper runs layout, so the SurfaceView has its 20 by 10 bounds before
        // the capture.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        new PlatformBridge(11, 0).captureView(root, new capture.CaptureConfig(), new capture.CaptureSession("s"), bitmap);
        // The shadow bitmap's description records the surface drawn at its position in the root,
        // showing that the copy was in the bitmap by the time captureView returned.
        assertTrue(org.robolectric.Shadows.shadowOf(bitmap).getDescription().contains("Bitmap (20 x 10) at (0,0) with height=10 and width=20"));
    }

    @Test
    public void windowLayoutListenerIsAddedAndRemovedByReflection() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FoldingComponent component = new FoldingComponent();
        List<Object> infos = new ArrayList<>();
        // The Kotlin class passed here is the type each layout info is cast to before it reaches
        // the consumer.
        ListenerRegistration registration = new PlatformBridge(getClass().getClassLoader())
                .registerWindowLayoutListener(component, Reflection.getOrCreateKotlinClass(String.class), activity, infos::add);
        ((Consumer<Object>) component.added).accept("folded");
        assertEquals(List.of("folded"), infos);
        // An Integer fails that cast, so a value of the wrong type throws instead of reaching
        // infos.
        assertThrows(ClassCastException.class, () -> ((Consumer<Object>) component.added).accept(3));
        registration.dispose();
        // dispose passes the very consumer that was registered to the remove method.
        assertSame(component.added, component.removed);
    }

    @Test
    public void gsonConstructorsAndContextsUseTheGivenTypes() {
        // The TypeToken carries the EnumMap's key type, which construct needs in order to create
        // the map.
        EnumMap<TimeUnit, String> map = (EnumMap<TimeUnit, String>) new PlatformBridge(new TypeToken<EnumMap<TimeUnit, String>>() { }.getType(), 0).construct();
        map.put(TimeUnit.SECONDS, "s");
        // A raw EnumMap has no key type, so construct cannot build it and throws JsonIOException.
        assertThrows(JsonIOException.class, () -> new PlatformBridge(EnumMap.class, 0).construct());

        PlatformBridge context = new PlatformBridge(new TreeTypeAdapter<>(null, null, new Gson(), TypeToken.get(Base.class), null));
        // Without a type, serialize uses the object's runtime class and emits both fields; passing
        // Base.class limits the output to x.
        assertEquals(JsonParser.parseString("{s:'a',x:1}"), context.serialize(new Sub()));
        assertEquals(JsonParser.parseString("{x:1}"), context.serialize(new Sub(), Base.class));
        // Null serializes to the shared JsonNull instance.
        assertSame(JsonNull.INSTANCE, context.serialize(null));
        JsonObject json = JsonParser.parseString("{s:'b',x:2}").getAsJsonObject();
        Sub back = context.deserialize(json, Sub.class);
        assertEquals("b", back.s);
        assertEquals(2, back.x);
    }

    @Test
    public void jsonWriterFollowsItsConfig() throws Exception {
        Node node = new Node(JsonParser.parseString("{\"b\":[1,true],\"a\":\"\u00e9\"}"));
        StringWriter out = new StringWriter();
        // With this config the output indents two spaces per level, uses ": " and sorts the keys,
        // so "a" comes before "b", and é stays literal.
        new PlatformBridge(new WriterConfig("  ", ": ", true, false), 0).writeJson(new BufferedWriter(out), node);
        assertEquals("{\n  \"a\": \"\u00e9\",\n  \"b\": [\n    1,\n    true\n  ]\n}", out.toString());
        out = new StringWriter();
        new PlatformBridge(new WriterConfig("", ":", false, true), 0).writeJson(new BufferedWriter(out), node);
        assertEquals("{\"b\":[1,true],\"a\":\"\\u00e9\"}", out.toString());
    }

    @Test
    public void lockHoldsWaitersUntilUnlocked() throws Exception {
        // Passing true starts the lock in the locked state.
        PlatformBridge lock = new PlatformBridge(true);
        assertEquals("Lock(isLocked: true)", lock.toString());
        // unlockAll keeps the waiter thread blocked while the lock is held.
        Thread waiter = new Thread(lock::unlockAll);
        waiter.start();
        waiter.join(300);
        // The waiter still being alive after 300 ms shows it is blocked on the held lock.
        assertTrue(waiter.isAlive());
        lock.unlock();
        // After unlock the waiter is released; the 5-second join only limits how long the test
        // waits.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertEquals("Lock(isLocked: false)", lock.toString());
    }

    @Test
    public void providerGivesThePackageName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(), new PlatformBridge(new HostComponent(context)).get());
    }

    @Test
    public void duplicateFreeListRemovesTheMatchingElement() {
        PlatformBridge list = new PlatformBridge(4);
        assertTrue(list.add("a"));
        // Adding an element that is already present returns false and adds nothing.
        assertFalse(list.add("a"));
        list.add("b");
        list.add("c");
        assertTrue(list.remove("b"));
        assertTrue(list.remove("c"));
        // Removing an element that is no longer present returns false.
        assertFalse(list.remove("c"));
        // target is the backing list that additions and removals act on.
        assertEquals(List.of("a"), list.target);
        assertEquals(1, list.size());
    }

    @Test
    public void billingCallbacksLogErrors() {
        new PlatformBridge(11, 0).onBillingError(new BillingFailure("3", "unpaid"));
        new PlatformBridge(11, 0).noop();
        // get(0) is the first entry under this tag, which the failing callback logged at ERROR
        // level.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("onBillingServiceDisconnected handler error: "));
    }
}
