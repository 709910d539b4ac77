/*
 * Tests how a WebView with JavaScript on is snapshotted. The snapshot asks the page by script for
 * its elements and holds a lock while it waits. When the answer arrives, each element that reaches
 * the view becomes a sensitive, masked child node. A failed answer still releases the lock, and
 * with JavaScript off no script runs at all. The answer is fed in by hand through Robolectric's
 * recorded evaluateJavascript callback, and the xhdpi qualifier sets the density of 2 used to
 * scale CSS pixels.
 */
package app.a11y.checks;

import static app.a11y.checks.TextViewShapeTest.snap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.webkit.WebView;

import java.util.List;

import model.DrawableItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import platform.bridge.PlatformBridge;
import wireframe.ViewType;
import wireframe.WireframeNode;

/** A page's inputs and hidden elements come back from its script as masked child nodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WebViewShapeTest {

    private WebView page(boolean javaScript) {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.getSettings().setJavaScriptEnabled(javaScript);
        return view;
    }

    @Test
    public void pageElementsBecomeMaskedChildrenOnceTheScriptAnswers() {
        WebView view = page(true);
        // Right after the snapshot, the node is a WEB_VIEW with the lock held and no children yet.
        WireframeNode node = snap(view, 10, 20, 300, 200);
        assertEquals(ViewType.WEB_VIEW, node.viewType);
        PlatformBridge lock = (PlatformBridge) node.lock;
        assertEquals("Lock(isLocked: true)", lock.toString());
        assertTrue(node.children.isEmpty());

        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "[{\"id\":\"email\",\"rect\":[5,10,50.5,20]},{\"id\":\"__x_0\",\"rect\":[140,90,40,30]},{\"id\":\"far\",\"rect\":[0,900,10,10]}]");
        assertEquals("Lock(isLocked: false)", lock.toString());
        lock.unlockAll();
        // The callback fills the children of the same node object in place, so the list is read
        // from the node captured before the answer.
        List children = node.children;
        // CSS pixels at density 2, from the view's corner; the last element is off the view.
        assertEquals(2, children.size());
        WireframeNode first = (WireframeNode) children.get(0);
        // Element rects are x, y, width, height in CSS px. Traced for email: (5,10,50.5,20) times
        // 2 is (10,20,101,40). Adding the view corner (10,20) gives left 20, top 40, right 20 +
        // 101 = 121, bottom 40 + 40 = 80.
        assertEquals(new Rect(20, 40, 121, 80), first.rect);
        assertEquals("email", first.id);
        assertTrue(first.isSensitive);
        assertTrue(((DrawableItem) first.items.get(0)).masked);
        // An element reaching past the view is cut at its edge.
        assertEquals(new Rect(290, 200, 310, 220), ((WireframeNode) children.get(1)).rect);
    }

    @Test
    public void aFailedScriptStillOpensTheLock() {
        // A null answer, the string "null" and malformed JSON each leave children empty and open
        // the lock.
        for (String answer : new String[]{null, "null", "{not json"}) {
            WebView view = page(true);
            WireframeNode node = snap(view, 0, 0, 100, 100);
            shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(answer);
            assertEquals("Lock(isLocked: false)", node.lock.toString());
            assertTrue(node.children.isEmpty());
        }
    }

    @Test
    public void withoutJavaScriptThePageIsNotAsked() {
        WebView view = page(false);
        WireframeNode node = snap(view, 0, 0, 100, 100);
        // With JavaScript off there is no lock, children stay null rather than empty, and no
        // script is evaluated.
        assertNull(node.lock);
        assertNull(node.children);
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
    }
}
