// Stand-in for the Flutter embedding's accessibility bridge.
package io.flutter.view;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    /** The root view that events are sent from. */
    public final View a;
    /** Every event sent, in order. */
    public final List<AccessibilityEvent> sent = new ArrayList<>();

    public i_2(View rootView) {
        this.a = rootView;
    }

    /** Obtains an event of eventType whose source is the given virtual view. */
    public AccessibilityEvent d(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    /** Sends the event through the root view's parent. */
    public void h(AccessibilityEvent event) {
        sent.add(event);
        ViewParent parent = a.getParent();
        if (parent != null) {
            parent.requestSendAccessibilityEvent(a, event);
        }
    }

    /** Sends an event of eventType for the node. */
    public void g(int nodeId, int eventType) {
        h(d(nodeId, eventType));
    }
}
