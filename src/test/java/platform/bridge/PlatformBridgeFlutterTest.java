/*
 * Robolectric tests of PlatformBridge in its Flutter-facing roles: answering accessibility channel
 * messages, driving the text input plugin, setting the pointer icon, consuming isolate channel
 * bytes, and passing location results to a method call. Each test builds the bridge around a
 * different collaborator through its constructor and checks what reaches that collaborator. The
 * Ime shadow replaces InputMethodManager so that input restarts can be counted. The xhdpi
 * qualifier fixes the density used when editable bounds are turned into pixels.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import common.Holder;
import dart.SpinnerBaseHandler;
import embedding.RenderView;
import handlers.CompositeHandler;
import io.flutter.plugin.editing.i_2;
import io.flutter.plugin.editing.j_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.JsonCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import textinput.EditingState;
import textinput.InputConfiguration;
import util.MethodResult;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformBridgeFlutterTest.Ime.class, qualifiers = "xhdpi")
public class PlatformBridgeFlutterTest {
    @Implements(InputMethodManager.class)
    public static class Ime extends ShadowInputMethodManager {
        /**
         * Static so that the shadow instance and the test share it; the test sets it to zero
         * before counting.
         */
        static int restarts;
        @Implementation protected void restartInput(View view) { restarts++; }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Copies into a HashMap because the map from Map.of is immutable and cannot take the optional
     * key; a null key leaves only the type entry.
     */
    private static Map<String, Object> msg(String type, String key, Object value) {
        Map<String, Object> m = new HashMap<>(Map.of("type", type));
        if (key != null) m.put(key, value);
        return m;
    }

    @Test
    public void accessibilityMessagesAreAnswered() {
        List<CharSequence> announced = new ArrayList<>();
        View root = new View(ctx) {
            @Override public void announceForAccessibility(CharSequence text) { announced.add(text); }
        };
        io.flutter.view.i_2 a11y = new io.flutter.view.i_2(root);
        Holder channel = new Holder(new SpinnerBaseHandler(), "flutter/accessibility", JsonCodec.INSTANCE);
        PlatformBridge handler = new PlatformBridge(channel, 0);
        CompositeHandler reply = new CompositeHandler(null, null);
        // The handler reads its target from the channel holder when called; no accessibility
        // bridge is set yet, so the tap is answered but sends no event.
        handler.handleAccessibilityEvent(msg("tap", "nodeId", 5), reply);
        assertTrue(a11y.sent.isEmpty());

        // Replacing the holder's value sends the same handler's later calls to the accessibility
        // bridge.
        channel.value = new PlatformBridge(a11y, 0);
        Map<String, Object> data = new HashMap<>(Map.of("message", "Saved"));
        for (Map<String, Object> m : List.of(msg("tap", "nodeId", 5), msg("longPress", "nodeId", 6),
                msg("focus", "nodeId", 7), msg("announce", "data", data),
                msg("tooltip", "data", data) /* API < 28 only */, msg("scroll", null, null))) {
            handler.handleAccessibilityEvent(m, reply);
        }
        // 1, 2 and 8 are AccessibilityEvent TYPE_VIEW_CLICKED, TYPE_VIEW_LONG_CLICKED and
        // TYPE_VIEW_FOCUSED for tap, longPress and focus; announce goes through
        // announceForAccessibility instead, and tooltip and scroll add no event in this run.
        assertEquals(List.of(1, 2, 8), a11y.sent.stream().map(e -> e.getEventType()).toList());
        assertEquals(List.of("Saved"), announced);
        // Seven replies, one for the first tap and six for the loop, each with a null result.
        assertEquals(Collections.nCopies(7, null), reply.replies);
    }

    @Test
    public void textInputOperations() {
        j_2 plugin = new j_2(new View(ctx));
        PlatformBridge bridge = new PlatformBridge(plugin, 0);
        io.flutter.plugin.editing.e_2 old = plugin.h;
        InputConfiguration config = new InputConfiguration(
                new InputConfiguration.Autofill("f", new EditingState("hello", 1, 3)));
        bridge.startInput(7, config);
        // startInput records the client as framework client 7 and keeps the given configuration
        // object itself.
        assertTrue(plugin.e.kind == i_2.FRAMEWORK_CLIENT && plugin.e.id == 7 && plugin.f == config);
        assertEquals("hello", plugin.h.toString());
        // The plugin moves its listener from the previous editable to the new one, so edits to the
        // old buffer no longer reach it.
        assertTrue(old.listeners.isEmpty() && plugin.h.listeners.contains(plugin));

        // Reset here because the shadow counter is static and earlier steps may already have
        // restarted input.
        Ime.restarts = 0;
        bridge.updateEditingValue(new EditingState("hello", 1, 3)); // restart pending
        bridge.updateEditingValue(new EditingState("xel", 1, 3)); // same "el"
        // The pending restart happens once; the second update keeps the text at 1..3 as "el" and
        // adds no restart.
        assertEquals(1, Ime.restarts);
        bridge.updateEditingValue(new EditingState("help", 0, 2)); // "he"
        // Changing that span to "he" restarts input again and replaces the editable's text.
        assertTrue(Ime.restarts == 2 && plugin.h.toString().equals("help"));

        bridge.setFocus(3, true);
        // Focusing with true marks a virtual-display platform view and restarts input once more;
        // with false below it becomes a physical-display view with the given id.
        assertTrue(plugin.e.kind == i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW && Ime.restarts == 3);
        bridge.setFocus(4, false);
        assertTrue(plugin.e.kind == i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW && plugin.e.id == 4);

        // A column-major 4x4 matrix that scales x and y by 2 and translates by (10.25, 5.5).
        double[] m = {2, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 10.25, 5.5, 0, 1};
        bridge.updateEditableTransform(20.1, 10, m); // 10.25..50.45 x 5.5..25.5 at xhdpi
        // At xhdpi density 2, the logical box becomes 20.5..100.9 by 11..51 pixels; the expected
        // Rect rounds left down to 20 and right up to 101.
        assertEquals(new Rect(20, 11, 101, 51), plugin.l);
    }

    @Test
    public void mouseCursorKindsMapToSystemIcons() {
        RenderView view = new RenderView(ctx);
        PlatformBridge cursor = new PlatformBridge(new CompositeHandler(view, null), 0);
        cursor.applyPointerIcon("click");
        // "click" maps to the hand icon; an unknown kind falls back to the default system icon, as
        // checked below.
        assertEquals(PointerIcon.getSystemIcon(ctx, PointerIcon.TYPE_HAND), view.getPointerIcon());
        cursor.applyPointerIcon("noSuchCursor");
        assertEquals(PointerIcon.getSystemIcon(ctx, PointerIcon.TYPE_DEFAULT), view.getPointerIcon());
    }

    @Test
    public void binaryHandlerDecodesAndDrops() {
        SpinnerBaseHandler messenger = new SpinnerBaseHandler();
        messenger.setMessageHandler("flutter/isolate", new PlatformBridge(messenger, 0), null);
        ByteBuffer message = ByteBuffer.wrap("isolates/1".getBytes());
        // The reply callback fails the test if any answer is sent, so the handler must take the
        // message without replying.
        messenger.send("flutter/isolate", message, answer -> fail());
        // No bytes remaining shows that the handler read the whole buffer.
        assertEquals(0, message.remaining());
    }

    @Test
    public void locationResultsReachTheMethodCall() {
        List<Object> calls = new ArrayList<>();
        PlatformBridge result = new PlatformBridge(new MethodResult() {
            public void success(Object value) { calls.add(value); }
            public void error(String code, String message, Object details) { calls.add(code); }
        }, 0);
        result.reportSuccess(true);
        result.reportLocationDisabled();
        // Success passes the value through unchanged; a disabled location service becomes an
        // error, and its code is what gets recorded.
        assertEquals(List.of(true, "LOCATION_SERVICES_DISABLED"), calls);
    }
}
