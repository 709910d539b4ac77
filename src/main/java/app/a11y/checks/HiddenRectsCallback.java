/*
 * Turns the JSON text returned by a web page's script into mask nodes. The out list, the node
 * holder and the lock all come from the caller. The callback reads the web view's rectangle from
 * node and the density from shape, and appends the new nodes to out. Its finally block releases
 * the lock and calls CaptureHelper.pageAnswered. A malformed answer is printed and ends the loop,
 * and nodes added before it stay in out.
 */
package app.a11y.checks;

import android.graphics.Rect;
import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import app.capture.CaptureHelper;
import app.overlay.ColorGrid;
import kotlin.jvm.internal.Ref;
import model.DrawableItem;
import platform.bridge.PlatformBridge;
import wireframe.WireframeNode;

/**
 * Receives the page's answer to WebViewShape's script, [{id, rect: [left, top, width, height]}] in
 * CSS pixels, and adds one masked, sensitive child node per element to the web view's node. The
 * lock is opened in every case, so readers waiting on it never hang, and the recorder is told, so
 * that the next wireframe carries the masks.
 */
public final class HiddenRectsCallback implements ValueCallback<String> {
    public final ArrayList<Object> out;
    public final WebViewShape shape;
    public final Ref.ObjectRef<WireframeNode> node;
    public final PlatformBridge lock;

    public HiddenRectsCallback(ArrayList<Object> out, WebViewShape shape, Ref.ObjectRef<WireframeNode> node, PlatformBridge lock) {
        this.out = out;
        this.shape = shape;
        this.node = node;
        this.lock = lock;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // A page that failed to run the script answers null or "null".
            if (value == null || "null".equals(value)) {
                return;
            }
            // The web view's area in device pixels; every element is placed relative to its
            // top-left corner and cut to it.
            Rect viewRect = this.node.element.rect;
            float density = this.shape.getDensity();
            // The answer must be a JSON array; anything else throws and is printed.
            JSONArray elements = new JSONArray(value);
            for (int i = 0; i < elements.length(); i++) {
                JSONObject element = elements.getJSONObject(i);
                JSONArray css = element.getJSONArray("rect");
                // Page pixels become device pixels, counted from the web view's corner.
                int left = viewRect.left + (int) Math.floor(css.getDouble(0) * density);
                int top = viewRect.top + (int) Math.floor(css.getDouble(1) * density);
                Rect rect = new Rect(left, top,
                        left + (int) Math.ceil(css.getDouble(2) * density),
                        top + (int) Math.ceil(css.getDouble(3) * density));
                // Elements scrolled out of the web view are not shown, so they need no mask.
                if (!rect.intersect(viewRect)) {
                    continue;
                }
                // An element without an id gets the empty string, and that value is passed in both
                // id positions of the node.
                String id = element.optString("id", "");
                // Each mask is one rectangle of CaptureHelper.MASK_COLOR over the visible area.
                // The rect is copied so the item and the node don't share one Rect.
                DrawableItem mask = new DrawableItem(DrawableItem.KIND_RECT, new ColorGrid(CaptureHelper.MASK_COLOR), 0,
                        new Rect(rect), null, null, true);
                this.out.add(new WireframeNode(id, "", rect, null, "", false, null, 1.0f,
                        new ArrayList<Object>(Collections.singletonList(mask)), null, null, id, true, true, null));
            }
        } catch (Exception e) {
            // Parsing stops at the first bad element, and nodes added before it stay in out.
            e.printStackTrace();
        } finally {
            // Runs in finally, so the lock is also released after the early return for a null
            // answer and after any parse error.
            this.lock.unlock();
            CaptureHelper.pageAnswered();
        }
    }
}
