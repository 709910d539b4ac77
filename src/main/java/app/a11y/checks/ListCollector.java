/*
 * Records each added element in items, but only while collecting is true; it starts false, and
 * removals are ignored.
 */
package app.a11y.checks;

import java.util.ArrayList;


import app.overlay.ItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class ListCollector implements ItemListener {
    public final ArrayList<Object> items = new ArrayList<>();
    public boolean collecting;

    @Override
    public final void onAdded(Object element) {
        Intrinsics.checkNotNullParameter(element, "element");
        if (this.collecting) {
            this.items.add(element);
        }
    }

    @Override
    public final void onRemoved(Object value) {
    }
}
