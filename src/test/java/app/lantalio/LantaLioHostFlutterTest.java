/*
 * Exercises LantaLioHost in the roles it plays around a Flutter engine: a binary messenger facade,
 * a key event channel, a builder that turns a map-based view description into a WireframeView
 * tree, a localized string lookup and emoji queries. Each role comes from a different constructor,
 * so every test builds its own host from the matching collaborator. Node maps carry bounds in
 * logical units that describeView converts to pixels with DisplayUtils.dpToPx. A nativeViewId in a
 * node is resolved through the controller attached to the FlutterHostView.
 */
package app.lantalio;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.overlay.DisplayUtils;
import channels.MessageChannel;
import dart.SpinnerBaseHandler;
import embedding.FlutterHostView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.g_2;
import io.flutter.plugin.platform.q_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import localization.LocalizationHelper;
import messaging.JsonCodec;
import messaging.ServiceWorkerControllerFactory;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import view.snapshot.ViewHandler;
import wireframe.WireframeSkeleton;
import wireframe.WireframeView;

@RunWith(RobolectricTestRunner.class)
public class LantaLioHostFlutterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messengerFacadeAndKeyEventChannel() throws Exception {
        LantaLioHost facade = new LantaLioHost(new SpinnerBaseHandler());
        List<Object> replies = new ArrayList<>();
        // The handler answers with the first byte plus one, so sending 1 must produce a reply
        // whose first byte is 2.
        facade.setMessageHandler("ch", (message, reply) -> reply.reply(ByteBuffer.wrap(new byte[]{(byte) (message.get(0) + 1)})));
        facade.send("ch", ByteBuffer.wrap(new byte[]{1}), replies::add);
        assertEquals(2, ((ByteBuffer) replies.get(0)).get(0));
        // Once the handler is removed, the next send gets a null reply instead of reaching the old
        // handler.
        facade.setMessageHandler("ch", null);
        facade.send("ch", ByteBuffer.wrap(new byte[]{1}), replies::add);
        assertNull(replies.get(1));

        // Built from the facade cast to ServiceWorkerControllerFactory, the host holds a
        // MessageChannel on flutter/keyevent whose messages reach handlers registered on that same
        // facade.
        LantaLioHost keys = new LantaLioHost((ServiceWorkerControllerFactory) facade);
        MessageChannel channel = (MessageChannel) keys.delegate;
        assertEquals("flutter/keyevent", channel.name);
        Object[] received = new Object[2];
        facade.setMessageHandler("flutter/keyevent", (message, reply) -> {
            // The channel encodes with JsonCodec, so the sent map arrives as a JSONObject and the
            // reply map is decoded the same way before the callback sees it.
            received[0] = JsonCodec.INSTANCE.decodeMessage(message);
            reply.reply(JsonCodec.INSTANCE.encodeMessage(Map.of("handled", true)));
        });
        channel.send(Map.of("type", "keydown", "keyCode", 29), answer -> received[1] = answer);
        assertEquals("keydown", ((JSONObject) received[0]).getString("type"));
        assertEquals(29, ((JSONObject) received[0]).getInt("keyCode"));
        assertTrue(((JSONObject) received[1]).getBoolean("handled"));
    }

    /**
     * Every node starts at left 1, top 2, width 30 and height 40 in logical units; the pairs then
     * add or override keys, so an odd number of arguments fails at pairs[i + 1].
     */
    private static HashMap<String, Object> node(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("left", 1.0);
        map.put("top", 2.0);
        map.put("width", 30.0);
        map.put("height", 40.0);
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void describeViewBuildsTheTree() {
        TextView nativeView = new TextView(context);
        q_2 controller = new q_2(context);
        // Registers the TextView as platform view 4 so that the child node's nativeViewId resolves
        // to it.
        q_2.d(controller).put(4, new g_2() {
            public android.view.View getView() { return nativeView; }
            public void dispose() {}
        });
        FlutterHostView flutterView = new FlutterHostView(context);
        flutterView.attachToFlutterEngine(new FlutterEngine(controller));
        HashMap<String, Object> child = node("type", "text", "nativeViewId", 4,
                "skeletons", Arrays.asList(node("color", "#112233")));
        HashMap<String, Object> root = node("type", "container", "id", "root", "opacity", 0.5, "isSensitive", true,
                "skeletons", Arrays.asList(node("color", "#336699", "opacity", 0.5, "isText", true)),
                "children", Arrays.asList(child));

        WireframeView view = new LantaLioHost(1).describeView(flutterView, root, false);
        assertEquals("root", view.id);
        assertEquals("container", view.type);
        assertEquals(0.5f, view.alpha, 0f);
        assertTrue(view.isSensitive);
        int left = DisplayUtils.dpToPx(1f), top = DisplayUtils.dpToPx(2f);
        assertEquals(new android.graphics.Rect(left, top, left + DisplayUtils.dpToPx(30f), top + DisplayUtils.dpToPx(40f)), view.bounds);
        WireframeSkeleton skeleton = (WireframeSkeleton) view.items.get(0);
        // With an opacity of 0.5 the colour #336699 gets alpha 0x7F (0.5 × 255 = 127.5, cut to
        // 127), while the child skeleton without opacity keeps alpha 0xFF.
        assertEquals(0x7F336699, skeleton.color.colors[0]);
        assertTrue(skeleton.isText);
        assertFalse(skeleton.opaque);

        WireframeView childView = (WireframeView) view.children.get(0);
        assertEquals(ViewHandler.viewId(nativeView), childView.id);
        // A node resolved through nativeViewId takes the native view's id, and its children stay
        // null rather than an empty list.
        assertNull(childView.children);
        WireframeSkeleton childSkeleton = (WireframeSkeleton) childView.items.get(0);
        assertEquals(0xFF112233, childSkeleton.color.colors[0]);
        // Inside the half-transparent root the child skeleton is not opaque, yet the same node
        // described on its own is, so opacity depends on the ancestors passed down the tree.
        assertFalse(childSkeleton.opaque);
        assertTrue(((WireframeSkeleton) new LantaLioHost(1).describeView(flutterView, child, false).items.get(0)).opaque);
    }

    @Test
    public void describeViewFailures() {
        FlutterHostView flutterView = new FlutterHostView(context);
        LantaLioHost host = new LantaLioHost(1);
        // A node without a type, a node without an id, and a nativeViewId with no registered
        // platform view each end in NullPointerException.
        assertThrows(NullPointerException.class, () -> host.describeView(flutterView, node("id", "x"), false));
        assertThrows(NullPointerException.class, () -> host.describeView(flutterView, node("type", "t"), false));
        assertThrows(NullPointerException.class, () -> host.describeView(flutterView, node("type", "t", "nativeViewId", 3), false));
        // A colour string that cannot be parsed fails with IllegalArgumentException rather than
        // being skipped.
        assertThrows(IllegalArgumentException.class, () -> host.describeView(flutterView,
                node("type", "t", "id", "x", "skeletons", Arrays.asList(node("color", "blue-ish"))), false));
    }

    @Test
    public void localizedStringsAndEmoji() {
        // The wrapper changes only the package name the helper sees; the expected values show
        // lookups then hit a resource set with cancel in English and French.
        Context android = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "android";
            }
        };
        LantaLioHost strings = new LantaLioHost(new LocalizationHelper(android), 1);
        assertEquals("Cancel", strings.getLocalizedString("cancel", null));
        assertEquals("Annuler", strings.getLocalizedString("cancel", "fr-FR"));
        // An unknown key yields null instead of throwing.
        assertNull(strings.getLocalizedString("no_such_string_here", null));

        LantaLioHost jni = new LantaLioHost(new FlutterJNI(), 1);
        // U+1F600 counts as emoji and plain A does not; U+FE0F counts as a variant selector.
        assertTrue(jni.isCodePointEmoji(0x1F600));
        assertFalse(jni.isCodePointEmoji('A'));
        assertTrue(jni.isCodePointVariantSelector(0xFE0F));
    }
}
