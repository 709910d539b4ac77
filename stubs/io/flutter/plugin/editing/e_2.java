// Stand-in for the Flutter text-input plugin's listenable editing state.
package io.flutter.plugin.editing;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import textinput.EditingState;

public class e_2 extends SpannableStringBuilder {
    public final View view;
    public final List<j_2> listeners = new ArrayList<>();
    public int composingStart = -1;
    public int composingEnd = -1;

    public e_2(View view, EditingState initial) {
        this.view = view;
        if (initial != null) {
            f(initial);
        }
    }

    /** Adds a listener. */
    public void a(j_2 listener) {
        listeners.add(listener);
    }

    /** Removes a listener. */
    public void e(j_2 listener) {
        listeners.remove(listener);
    }

    /** Replaces the text and composing range with the framework's state. */
    public void f(EditingState state) {
        replace(0, length(), state.text);
        composingStart = state.rangeStart;
        composingEnd = state.rangeEnd;
    }
}
