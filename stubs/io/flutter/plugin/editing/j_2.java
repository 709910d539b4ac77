// Stand-in for the Flutter text-input plugin.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import pairs.TaggedValue;

import textinput.EditingState;
import textinput.InputConfiguration;

public class j_2 {
    /** The view that takes the input. */
    public final View a;
    public final InputMethodManager b;
    /** The current input target. */
    public TaggedValue e = new TaggedValue(i_2.NO_TARGET, 0);
    /** The configuration of the current client. */
    public InputConfiguration f;
    /** The autofill configuration in use, or null. */
    public InputConfiguration autofillConfiguration;
    public e_2 h;
    /** A restart of input is pending. */
    public boolean i;
    /** The last input connection, or null. */
    public InputConnection j;
    /** The last client rectangle in pixels, or null. */
    public Rect l;
    /** The last editing state from the framework, or null. */
    public EditingState n;
    public boolean o;

    public j_2(View view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new e_2(view, null);
    }

    /** Leaves the autofill field of the previous client. */
    public void d() {
        autofillConfiguration = null;
    }

    /** Takes the autofill part of the configuration. */
    public void e(InputConfiguration configuration) {
        autofillConfiguration = configuration.autofill != null ? configuration : null;
    }
}
