package preference;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

/**
 * Forwards a button toggle to its preference. kind names the expected subclass: 0 is
 * CheckBoxPreference, 1 is SwitchPreference, and anything else is SwitchPreferenceCompat.
 */
public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final TwoStatePreference preference;

    public PreferenceCheckedListener(TwoStatePreference preference, int kind) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int kind = this.kind;
        TwoStatePreference target = this.preference;
        switch (kind) {
            case 0:
                {
                    // The cast throws ClassCastException if kind does not match the preference's
                    // real class. getClass fails on null before h runs.
                    TwoStatePreference preference = (CheckBoxPreference) target;
                    preference.getClass();
                    preference.h(checked);
                    return;
                }
            case 1:
                {
                    TwoStatePreference preference = (SwitchPreference) target;
                    preference.getClass();
                    preference.h(checked);
                    return;
                }
            default:
                {
                    TwoStatePreference preference = (SwitchPreferenceCompat) target;
                    preference.getClass();
                    preference.h(checked);
                    return;
                }
        }
    }
}
