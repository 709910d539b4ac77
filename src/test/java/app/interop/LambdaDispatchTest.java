/*
 * Exercises LambdaDispatch, whose first constructor argument selects a behavior while the other
 * two are the inputs it captures. The tests are grouped into drawing and placement, input and
 * state, cancellation clean-up, and capture helpers. Kinds that register listeners, observers or
 * keys return handles whose a() must undo the registration, and several tests check that undo step
 * by calling the callback again afterwards.
 */
package app.interop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.OverscrollModifierElement;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.a11y.checks.ViewBoundsCache;
import app.a11y.checks.WrappedEdgeEffect;
import app.surface.SurfaceRegistry;
import app.surface.SurfaceRenderer;
import app.viewtree.ViewDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.SharedSource;

@RunWith(RobolectricTestRunner.class)
public class LambdaDispatchTest {
    /**
     * The Robolectric application is used to create views and to deliver configuration changes to
     * registered component callbacks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // Graphics-layer and placement callbacks.

    @Test
    public void drawsContentThenOutlinePath() {
        u1.f0_2 scope = new u1.f0_2();
        f1.j0_2 outline = new f1.j0_2(new f1.n0_2());
        f1.p_2 brush = new f1.p_2();
        // Kind 0 draws the content first, then the outline's path with the brush.
        new LambdaDispatch(0, outline, brush).invoke(scope);
        assertEquals("content", scope.drawn.get(0));
        assertSame(outline.a, ((Object[]) scope.drawn.get(1))[0]);
        assertSame(brush, ((Object[]) scope.drawn.get(1))[1]);
    }

    @Test
    public void pullTransformScalesAndMovesOrigin() {
        f1.q0_2 layer = new f1.q0_2();
        layer.R = androidx.compose.ui.graphics.a_2.g(50f, 100f);
        // A pull of 20 with a 0.5 fraction scales both axes to 0.5 and moves the transform origin
        // from the layer's stored value to (0.5, 1.2).
        new LambdaDispatch(11, new j0.l1_2(20f), new u.d_2(0.5f)).invoke(layer);
        assertEquals(0.5f, layer.scaleX, 0f);
        assertEquals(0.5f, layer.scaleY, 0f);
        assertEquals(androidx.compose.ui.graphics.a_2.g(0.5f, 1.2f), layer.transformOrigin);

        f1.q0_2 untouched = new f1.q0_2();
        // A NaN pull leaves the layer untouched, so its scale stays at the default 1.
        new LambdaDispatch(11, new j0.l1_2(Float.NaN), new u.d_2(0.5f)).invoke(untouched);
        assertEquals(1f, untouched.scaleX, 0f);
    }

    @Test
    public void placesReversedLazyItemMirroredForRtl() {
        s1.r0_2 placeable = new s1.r0_2(50, 20);
        b0.k_2 item = new b0.k_2();
        item.n = 500;
        item.c = Collections.singletonList(placeable);
        item.l = new int[] {100, 10};
        item.i = true;
        item.d = h4.d_2.c(5, 0);
        s1.q0_2 scope = new s1.q0_2();
        scope.direction = m2.j_2.Rtl;
        scope.width = 1080;
        m0.k1_2 state = new m0.k1_2(1);
        // Kind 6 places each item's placeables from the item's offsets, its d offset and its main
        // size n, and mirrors x against the scope width when the layout is right-to-left.
        new LambdaDispatch(6, Collections.singletonList(item), state).invoke(scope);
        // reversed: 500 - 100 - 50 = 350, plus 5 = 355; mirrored: 1080 - 50 - 355 = 675
        assertEquals(h4.d_2.c(675, 10), placeable.position);
        // With no layer block of its own, the item is placed with d1.g_2.L.
        assertSame(d1.g_2.L, placeable.layerBlock);

        b0.k_2 unpositioned = new b0.k_2();
        try {
            // An item that was never positioned throws before anything is placed.
            new LambdaDispatch(6, Collections.singletonList(unpositioned), state).invoke(scope);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("position() should be called first", e.getMessage());
        }
    }

    @Test
    public void placesPairsAndLayers() {
        s1.q0_2 scope = new s1.q0_2();
        s1.r0_2 fixed = new s1.r0_2(1, 1);
        s1.r0_2 deferred = new s1.r0_2(1, 1);
        // A pair with an offset is placed at exactly that offset. A pair with null is still placed
        // once, as placeCount shows.
        new LambdaDispatch(9, Collections.singletonList(new kotlin.Pair<>(fixed, new m2.g_2(h4.d_2.c(3, 4)))),
                Collections.singletonList(new kotlin.Pair<Object, Object>(deferred, null))).invoke(scope);
        assertEquals(h4.d_2.c(3, 4), fixed.position);
        assertEquals(1, deferred.placeCount);

        s1.r0_2 layered = new s1.r0_2(1, 1);
        f1.o_2 node = new f1.o_2(layer -> Unit.INSTANCE);
        // Kind 17 places the placeable with the node's M as its layer block.
        new LambdaDispatch(17, layered, node).invoke(scope);
        assertSame(node.M, layered.layerBlock);
    }

    // Input and state callbacks.

    @Test
    public void pagerDragRequestsTargetPage() {
        b0.w0_2.PagerState state = new b0.w0_2.PagerState();
        state.pageSize = 100;
        state.currentPage = 2;
        state.pageCount = 10;
        // A drag of 300 over pages of size 100 moves 3 pages, so the request is 2 + 3 = 5.
        new LambdaDispatch(7, new b0.w0_2(state), null).invoke(300f);
        assertEquals(5, state.r.requestedPage);
        state.pageSize = 0;
        // With page size 0, no page delta is applied and the current page 2 is requested again.
        new LambdaDispatch(7, new b0.w0_2(state), null).invoke(300f);
        assertEquals(2, state.r.requestedPage);
    }

    @Test
    public void clickSemanticsRunTheAction() {
        z1.i_2 config = new z1.i_2();
        int[] clicks = {0};
        // Kind 12 writes 1.0f under z1.p_2.n, the label under z1.r_2.a and a click action under
        // z1.h_2.b. That action runs the lambda and returns true.
        new LambdaDispatch(12, "Refresh", (kotlin.jvm.functions.Function0<Unit>) () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        }).invoke(config);
        assertEquals(1.0f, config.a.get(z1.p_2.n));
        assertEquals("Refresh", config.a.get(z1.r_2.a));
        z1.a_2 action = (z1.a_2) config.a.get(z1.h_2.b);
        assertEquals(true, ((kotlin.jvm.functions.Function0<?>) action.b).invoke());
        assertEquals(1, clicks[0]);
    }

    @Test
    public void forwardsTouchAndRecordsDownResult() {
        p1.b0_2 state = new p1.b0_2();
        p1.c0_2 filter = new p1.c0_2();
        LambdaDispatch forward = new LambdaDispatch(19, state, filter);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        try {
            // The filter's b is still unset, so forwarding fails with an uninitialized-property
            // error before any state changes.
            forward.invoke(down);
            fail();
        } catch (UninitializedPropertyAccessException expected) {
        }
        filter.b = event -> event.getActionMasked() == MotionEvent.ACTION_DOWN;
        forward.invoke(down);
        // When the filter accepts the down event, state b becomes 2; when it rejects it, b becomes
        // 3.
        assertEquals(2, state.b);
        filter.b = event -> false;
        forward.invoke(down);
        assertEquals(3, state.b);
    }

    @Test
    public void setsContentOnceLifecycleIsCreated() {
        LifecycleRegistry lifecycle = new LifecycleRegistry(null);
        v1.o_2 owners = new v1.o_2(() -> lifecycle);
        v1.u3_2 composition = new v1.u3_2(new m0.v_2());
        Function2<Object, Object, Object> content = (c, changed) -> Unit.INSTANCE;
        LambdaDispatch setContent = new LambdaDispatch(24, composition, content);
        // The first call records the lifecycle and adds the composition as an observer, but sets
        // no content while the lifecycle is not yet CREATED.
        setContent.invoke(owners);
        assertSame(lifecycle, composition.d);
        assertTrue(lifecycle.observers.contains(composition));
        assertNull(composition.b.content);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        setContent.invoke(owners);
        // After CREATED, the same call sets content wrapped as u0.b_2.
        assertTrue(composition.b.content instanceof u0.b_2);
    }

    @Test
    public void insetsEffectInstallsOnceAndDisposes() {
        View view = new View(app);
        z.z0_2 holder = new z.z0_2();
        m0.o0_2 first = new LambdaDispatch(4, holder, view).invoke(new m0.p0_2());
        m0.o0_2 second = new LambdaDispatch(4, holder, view).invoke(new m0.p0_2());
        // Each kind 4 handle adds one to the holder's count, and the view's insets listener
        // delivers insets to the holder.
        assertEquals(2, holder.u);
        WindowInsets insets = new WindowInsets.Builder().build();
        view.dispatchApplyWindowInsets(insets);
        assertSame(insets, holder.insets);
        first.a();
        second.a();
        // Disposing both handles brings the count to 0 and detaches the listener, so later insets
        // no longer reach the holder.
        assertEquals(0, holder.u);
        holder.insets = null;
        view.dispatchApplyWindowInsets(insets);
        assertNull(holder.insets);
    }

    @Test
    public void keyEffectAndComponentCallbacksUndoneOnDispose() {
        a0.k0_2 holder = new a0.k0_2();
        holder.c.add("key");
        // Kind 5 removes the key while active, and disposing puts it back.
        m0.o0_2 keyHandle = new LambdaDispatch(5, holder, "key").invoke(new m0.p0_2());
        assertTrue(holder.c.isEmpty());
        keyHandle.a();
        assertTrue(holder.c.contains("key"));

        v1.b1_2 callbacks = new v1.b1_2();
        // Kind 20 registers the callbacks on the application, and disposing unregisters them, so
        // later configuration changes are ignored.
        m0.o0_2 handle = new LambdaDispatch(20, app, callbacks).invoke(new m0.p0_2());
        Configuration configuration = new Configuration();
        app.onConfigurationChanged(configuration);
        assertSame(configuration, callbacks.a);
        handle.a();
        callbacks.a = null;
        app.onConfigurationChanged(configuration);
        assertNull(callbacks.a);
    }

    @Test
    public void resolvesTypefaceByWeightAndStyle() {
        // The loader built with 1 resolves through Typeface styles. Weight 700 with italic gives
        // BOLD_ITALIC, m2.b gives BOLD, and weight 500 with italic gives only ITALIC.
        f2.g_2 legacy = new f2.g_2(new f2.g_2.Loader(new f2.g_2.Typefaces(1)));
        assertSame(Typeface.DEFAULT, typeface(legacy, null, f2.m_2.c, 0));
        assertEquals(Typeface.BOLD_ITALIC, typeface(legacy, new f2.c_2(), new f2.m_2(700), 1).getStyle());
        assertEquals(Typeface.BOLD, typeface(legacy, null, f2.m_2.b, 0).getStyle());
        assertEquals(Typeface.ITALIC, typeface(legacy, null, new f2.m_2(500), 1).getStyle());
        Typeface loaded = Typeface.MONOSPACE;
        assertSame(loaded, typeface(legacy, new f2.o_2(new i2.g_2(loaded)), f2.m_2.c, 0));
        f2.g_2 current = new f2.g_2(new f2.g_2.Loader(new f2.g_2.Typefaces(0)));
        // The loader built with 0 still returns DEFAULT for the default weight and style, and
        // returns some typeface for weight 300 italic.
        assertSame(Typeface.DEFAULT, typeface(current, new f2.c_2(), f2.m_2.c, 0));
        assertNotNull(typeface(current, null, new f2.m_2(300), 1));
        try {
            // A family of an unrecognized type fails to load and throws instead of falling back.
            typeface(legacy, "unknown family", f2.m_2.c, 0);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Could not load font", e.getMessage());
        }
    }

    private static Typeface typeface(f2.g_2 resolver, Object family, f2.m_2 weight, int style) {
        // Kind 25 resolves the request against the resolver, and the helper unwraps the result's a
        // as a Typeface.
        return (Typeface) ((f2.x_2) new LambdaDispatch(25, resolver, new f2.v_2(family, weight, style)).invoke((Object) null)).a;
    }

    @Test
    public void cachesOnlyCacheableTypefaceResults() {
        f2.w_2 cache = new f2.w_2();
        f2.v_2 request = new f2.v_2(null, f2.m_2.c, 0);
        f2.x_2 result = new f2.x_2(Typeface.DEFAULT, true);
        // Kind 26 caches a result whose flag is true. A later result with the flag false removes
        // the request's entry.
        new LambdaDispatch(26, cache, request).invoke(result);
        assertSame(result, cache.b.map.get(request));
        new LambdaDispatch(26, cache, request).invoke(new f2.x_2(Typeface.DEFAULT, false));
        assertTrue(cache.b.map.isEmpty());
    }

    // Cancellation clean-up.

    @Test
    public void cancellationRemovesWaitersAndShutsDown() {
        m0.h_2 clock = new m0.h_2();
        m0.g_2 awaiter = new m0.g_2();
        clock.d.add(awaiter);
        clock.f.set(1);
        // Kind 13 removes the awaiter and resets the counter f to 0.
        new LambdaDispatch(13, clock, awaiter).invoke((Object) null);
        assertTrue(clock.d.isEmpty());
        assertEquals(0, clock.f.get());

        m0.i2_2 recomposer = new m0.i2_2();
        Throwable cause = new IllegalStateException("closed");
        Throwable failure = new RuntimeException("failed");
        // Kind 15 records the cause, moves the state to ShutDown and adds the failure to the cause
        // as suppressed.
        new LambdaDispatch(15, recomposer, cause).invoke(failure);
        assertSame(cause, recomposer.d);
        assertSame(m0.c2_2.ShutDown, recomposer.r.value);
        assertEquals(Arrays.asList(failure), Arrays.asList(cause.getSuppressed()));
        // A cancellation is not added as suppressed, so the count stays at 1.
        new LambdaDispatch(15, recomposer, cause).invoke(new CancellationException());
        assertEquals(1, cause.getSuppressed().length);

        v1.h1_2 dispatcher = new v1.h1_2();
        Choreographer.FrameCallback callback = frameTimeNanos -> {
        };
        dispatcher.g.add(callback);
        // Kind 22 removes the frame callback from the dispatcher's list.
        new LambdaDispatch(22, dispatcher, callback).invoke((Object) null);
        assertTrue(dispatcher.g.isEmpty());

        y.n_2 queue = new y.n_2();
        y.l_2 request = new y.l_2();
        queue.a.add(request);
        // Kind 2 removes the request from the queue.
        new LambdaDispatch(2, queue, request).invoke((Object) null);
        assertTrue(queue.a.isEmpty());
    }

    // Capture helpers.

    @Test
    public void shiftsCapturedTreeByCacheOffset() {
        ViewBoundsCache cache = new ViewBoundsCache(new SharedSource(4));
        cache.offset.set(5, 7);
        ViewDescription child = new ViewDescription(new Rect(0, 0, 1, 1), null, null);
        ViewDescription extra = new ViewDescription(new Rect(1, 1, 2, 2), null, null);
        ViewDescription root = new ViewDescription(new Rect(0, 0, 10, 10), Collections.singletonList(child),
                Collections.singletonList(extra));
        LambdaDispatch[] shift = new LambdaDispatch[1];
        // The array lets the lambda call the dispatcher before assignment, so kind 28 recurses
        // through the same instance. Each rect shifts by (5, 7): (0, 0, 10, 10) becomes (5, 7, 15,
        // 17), and children and extra views shift the same way.
        shift[0] = new LambdaDispatch(28, cache, (Function1<Object, Object>) v -> shift[0].invoke(v));
        shift[0].invoke(root);
        assertEquals(new Rect(5, 7, 15, 17), root.rect);
        assertEquals(new Rect(5, 7, 6, 8), child.rect);
        assertEquals(new Rect(6, 8, 7, 9), extra.rect);
    }

    @Test
    public void drawsBitmapsOfMatchingSurfaces() {
        List<Rect> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn.add(dst);
            }
        };
        SurfaceRegistry registry = new SurfaceRegistry();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Rect shown = new Rect(0, 0, 20, 20);
        SurfaceView kept = new SurfaceView(app);
        registry.entries.add(new SurfaceRegistry.Entry(kept, new ViewDescription(shown, null, null), bitmap));
        registry.entries.add(new SurfaceRegistry.Entry(new SurfaceView(app),
                new ViewDescription(new Rect(), null, null), bitmap));
        // Kind 27 draws the bitmap of each entry whose view passes the predicate into that entry's
        // recorded rect. The second entry is rejected and never drawn.
        new LambdaDispatch(27, registry, new SurfaceRenderer(canvas))
                .invoke((Function1<Object, Boolean>) view -> view == kept);
        assertEquals(Collections.singletonList(shown), drawn);
    }

    @Test
    public void wrapsOverscrollEdgeEffects() {
        AndroidEdgeEffectOverscrollEffect effect = new AndroidEdgeEffectOverscrollEffect(app);
        // Kind 3 replaces all four edge effects with WrappedEdgeEffect and returns true. Kind 10
        // also returns true for an unrelated element.
        Object result = new LambdaDispatch(3, null, app).invoke(new OverscrollModifierElement(effect));
        assertEquals(true, result);
        assertTrue(effect.leftEffect instanceof WrappedEdgeEffect);
        assertTrue(effect.topEffect instanceof WrappedEdgeEffect);
        assertTrue(effect.rightEffect instanceof WrappedEdgeEffect);
        assertTrue(effect.bottomEffect instanceof WrappedEdgeEffect);
        assertEquals(true, new LambdaDispatch(10, null, app).invoke(new y0.l_2() {
        }));
    }
}
