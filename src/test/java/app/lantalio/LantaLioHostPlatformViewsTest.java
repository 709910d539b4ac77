/*
 * Drives LantaLioHost as the platform views handler over a q_2 controller wired to fakes: every
 * render target it asks for is a Producer kept in producers, and every view the text and surface
 * factories build is wrapped in a Platform whose touch listener copies events into touches. At
 * xhdpi one logical pixel is two physical pixels, so sizes, offsets and touch points sent in
 * logical units come back doubled. A plain view is placed in a wrapper inside flutterView, while
 * the view holding a SurfaceView ends up on a c0_2 display. Calls naming unknown ids are ignored.
 */
package app.lantalio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import channel.CreationRequest;
import channel.ResizeRequest;
import channel.TouchEvent;
import geometry.BufferSize;
import io.flutter.plugin.platform.c0_2;
import io.flutter.plugin.platform.g_2;
import io.flutter.plugin.platform.l_2;
import io.flutter.plugin.platform.q_2;
import io.flutter.view.TextureRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LantaLioHostPlatformViewsTest {
    /**
     * Fake render target with the fixed id 42, which createPlatformView returns; it records the
     * size it is given and whether it was released.
     */
    static class Producer implements TextureRegistry.SurfaceProducer {
        int width, height;
        boolean released;
        final Surface surface = new Surface(new SurfaceTexture(0));
        public long id() { return 42; }
        public void release() { released = true; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public void setSize(int w, int h) { width = w; height = h; }
        public Surface getSurface() { return surface; }
        public void scheduleFrame() {}
    }

    /**
     * Fake platform view that records the view it was attached to and whether dispose ran.
     */
    static class Platform implements g_2 {
        final View view;
        boolean disposed;
        View attachedTo;
        Platform(View view) { this.view = view; }
        public View getView() { return view; }
        public void onFlutterViewAttached(View flutterView) { attachedTo = flutterView; }
        public void dispose() { disposed = true; }
    }

    final List<Producer> producers = new ArrayList<>();
    final List<Platform> platforms = new ArrayList<>();
    final List<MotionEvent> touches = new ArrayList<>();
    int focusCleared;
    FrameLayout flutterView;
    q_2 controller;
    LantaLioHost host;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        flutterView = new FrameLayout(activity);
        activity.setContentView(flutterView);
        controller = new q_2(activity);
        controller.d = flutterView;
        // Every Producer this supplier makes is kept in creation order, so producers.get(0)
        // belongs to the first view created.
        controller.e = () -> { Producer p = new Producer(); producers.add(p); return p; };
        // The TextView counts clearFocus calls so that clearViewFocus can be checked without a
        // focused window.
        controller.registry.put("text", (context, id, args) -> platform(new TextView(context) {
            @Override
            public void clearFocus() {
                focusCleared++;
                super.clearFocus();
            }
        }));
        controller.registry.put("surface", (context, id, args) -> {
            FrameLayout group = new FrameLayout(context);
            group.addView(new SurfaceView(context));
            return platform(group);
        });
        host = new LantaLioHost(controller, 1);
    }

    private Platform platform(View view) {
        // MotionEvent.obtain copies the event, since the original may be recycled once dispatch
        // ends.
        view.setOnTouchListener((v, e) -> touches.add(MotionEvent.obtain(e)));
        Platform p = new Platform(view);
        platforms.add(p);
        return p;
    }

    private static CreationRequest request(int id, String type, int direction) {
        // Every view is requested at top 10 and left 5 with size 100 × 50 in logical units; only
        // id, type and direction vary.
        return new CreationRequest(id, type, 10, 5, 100, 50, direction, 0, null);
    }

    @Test
    public void hybridViewIsCreatedPlacedTouchedAndDisposed() {
        assertEquals(42L, host.createPlatformView(request(7, "text", 0)));
        l_2 wrapper = controller.m.get(7);
        Platform platform = platforms.get(0);
        assertSame(wrapper, platform.view.getParent());
        assertSame(flutterView, platform.attachedTo);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        // At xhdpi the 100 × 50 request becomes 200 × 100 pixels, and top 10 and left 5 become
        // margins of 20 and 10.
        assertEquals(200, params.width);
        assertEquals(100, params.height);
        assertEquals(20, params.topMargin);
        assertEquals(10, params.leftMargin);
        assertEquals(200, producers.get(0).width);

        // setOffset takes top and then left in logical units: 30 and 40 become margins of 60 and
        // 80.
        host.setOffset(7, 30, 40);
        assertEquals(60, ((FrameLayout.LayoutParams) wrapper.getLayoutParams()).topMargin);
        assertEquals(80, ((FrameLayout.LayoutParams) wrapper.getLayoutParams()).leftMargin);

        // Touch coordinates 3 and 4 are scaled by the density of 2 before they reach the view,
        // giving 6 and 8.
        host.onTouch(new TouchEvent(7, 0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0));
        assertEquals(6f, touches.get(0).getX(), 0f);
        assertEquals(8f, touches.get(0).getY(), 0f);

        // Direction 1 gives RTL; the raw direction is read by reflection because
        // getLayoutDirection would return the value resolved through the parent.
        host.setDirection(7, 1);
        assertEquals(View.LAYOUT_DIRECTION_RTL, (int) ReflectionHelpers.callInstanceMethod(platform.view, "getRawLayoutDirection"));
        host.clearViewFocus(7);
        assertEquals(1, focusCleared);

        // Disposing removes every trace of id 7: the platform is disposed, the wrapper is
        // detached, the id is gone from both of the controller's lookups and the producer is
        // released.
        host.disposePlatformView(7);
        assertTrue(platform.disposed);
        assertNull(wrapper.getParent());
        assertNull(controller.m.get(7));
        assertNull(q_2.d(controller).get(7));
        assertTrue(producers.get(0).released);
    }

    @Test
    public void renderTargetOnlyGrowsAndReportsItsLogicalSize() {
        host.createPlatformView(request(3, "text", 0));
        List<BufferSize> sizes = new ArrayList<>();
        // Shrinking to 50 × 25 sets the layout params to 100 pixels wide, but the producer keeps
        // its 200 × 100 buffer, so the reported size is that buffer in logical units, 100 × 50,
        // not the size requested.
        host.resize(new ResizeRequest(3, 50, 25), sizes::add);
        assertEquals(200, producers.get(0).width);
        assertEquals(100, sizes.get(0).width);
        assertEquals(50, sizes.get(0).height);
        assertEquals(100, controller.m.get(3).getLayoutParams().width);
        assertEquals(100, platforms.get(0).view.getLayoutParams().width);

        // Growing to 150 × 60 widens the buffer to 300 pixels, and the report of 150 × 60 now
        // matches the request.
        host.resize(new ResizeRequest(3, 150, 60), sizes::add);
        assertEquals(300, producers.get(0).width);
        assertEquals(150, sizes.get(1).width);
        assertEquals(60, sizes.get(1).height);
    }

    @Test
    public void surfaceViewGoesToAVirtualDisplay() {
        assertEquals(42L, host.createPlatformView(request(5, "surface", 0)));
        assertTrue(controller.s(5));
        c0_2 display = controller.i.get(5);
        assertSame(platforms.get(0).view, display.b());

        // The touch still reaches the view while it sits on the display.
        host.onTouch(new TouchEvent(5, 0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
        assertEquals(1, touches.size());

        List<BufferSize> sizes = new ArrayList<>();
        host.resize(new ResizeRequest(5, 60, 40), sizes::add);
        assertEquals(60, sizes.get(0).width);
        assertEquals(40, sizes.get(0).height);
        assertFalse(controller.inputConnectionLocked);

        host.disposePlatformView(5);
        assertFalse(controller.s(5));
        assertTrue(platforms.get(0).disposed);
        assertTrue(producers.get(0).released);
    }

    @Test
    public void directionAndUnknownIds() {
        // Direction 2 is rejected even for id 1, which does not exist yet, so the value is checked
        // whatever the id.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> host.setDirection(1, 2));
        assertEquals("Trying to set unknown direction value: 2(view id: 1)", e.getMessage());
        host.createPlatformView(request(1, "text", 0));
        // Creating a view under an id that is still live throws rather than replacing the existing
        // view.
        assertThrows(IllegalStateException.class, () -> host.createPlatformView(request(1, "text", 0)));

        List<BufferSize> sizes = new ArrayList<>();
        // Each per-id call with the unknown id 9 returns quietly and causes no size report, touch
        // or focus change.
        host.resize(new ResizeRequest(9, 10, 10), sizes::add);
        host.onTouch(new TouchEvent(9, 0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        host.setDirection(9, 0);
        host.setOffset(9, 1, 1);
        host.clearViewFocus(9);
        host.disposePlatformView(9);
        assertTrue(sizes.isEmpty());
        assertTrue(touches.isEmpty());
        assertEquals(0, focusCleared);
    }
}
