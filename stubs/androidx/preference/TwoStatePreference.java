// Stand-in for androidx.preference.TwoStatePreference.
package androidx.preference;

import android.content.Context;

public abstract class TwoStatePreference {
    /** Asked before a new state is taken; false keeps the old one. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(TwoStatePreference preference, Object newValue);
    }

    public final Context context;
    private boolean checked;
    private OnPreferenceChangeListener changeListener;

    public TwoStatePreference(Context context) {
        this.context = context;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Only the field changes here; androidx also persists the value and refreshes the view.
        this.checked = checked;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.changeListener = listener;
    }

    /** Takes the widget's new state once the change listener, if any, accepts it. */
    public void h(boolean checked) {
        if (changeListener == null || changeListener.onPreferenceChange(this, checked)) {
            setChecked(checked);
        }
    }
}
