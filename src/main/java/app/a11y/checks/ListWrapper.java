/*
 * Wraps the given list as an ObservableList with a new ListCollector and keeps the list in items.
 */
package app.a11y.checks;

import java.util.List;

import app.overlay.ObservableList;

public final class ListWrapper extends ObservableList<Object> {

    public final List<Object> items;

    public ListWrapper(List<Object> list) {
        super(list, new ListCollector());
        this.items = list;
    }
}
