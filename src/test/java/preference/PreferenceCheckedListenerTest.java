/*
 * Checks PreferenceCheckedListener, which carries a widget's checked state over to a preference.
 * The new state reaches the preference only when its change listener allows it. A SwitchPreference
 * with kind 0 fails with a ClassCastException as soon as its Switch toggles.
 */
package preference;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceCheckedListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toggleReachesThePreferenceUnlessItsListenerRefuses() {
        CheckBoxPreference preference = new CheckBoxPreference(context);
        CheckBox box = new CheckBox(context);
        box.setOnCheckedChangeListener(new PreferenceCheckedListener(preference, 0));
        box.setChecked(true);
        assertTrue(preference.isChecked());

        // A change listener that returns false refuses the value, so unchecking the box leaves the
        // preference checked.
        preference.setOnPreferenceChangeListener((p, value) -> false);
        box.setChecked(false);
        assertTrue(preference.isChecked());

        Switch toggle = new Switch(context);
        // Kind 0 worked with the CheckBoxPreference above; here the preference is a
        // SwitchPreference instead.
        toggle.setOnCheckedChangeListener(new PreferenceCheckedListener(new SwitchPreference(context), 0));
        assertThrows(ClassCastException.class, () -> toggle.setChecked(true));
    }
}
