/*
 * Drives one SafeSwitch through three checked-state changes and records, in order, which of the
 * two listener callbacks each change reached, as a tagged string in a shared list.
 */
package jp.soldario.userapp.view.custom_view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.CompoundButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The switch the Concur and Moneyforward settings screens use: a change made with setCheckedSafely
 * reaches onSafeCheckedChanged (so the card list is not selected again), any other change reaches
 * onCheckedChanged.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeSwitchTest {

    @Test
    public void aSafeChangeSkipsOnCheckedChangedAndTheNextChangeReachesItAgain() {
        SafeSwitch safeSwitch = new SafeSwitch(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar), null);
        // Each callback appends its tag and the new state, so the order of the list is the order
        // in which the callbacks fired.
        List<String> calls = new ArrayList<>();
        safeSwitch.setOnSafeCheckedListener(new SafeSwitch.OnSafeCheckedListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calls.add("checked " + isChecked);
            }

            @Override
            public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                calls.add("safe " + isChecked);
            }
        });

        safeSwitch.setCheckedSafely(true, 0);
        // Asking for the state the switch already has is no change, so no callback fires and only
        // one "safe true" is expected.
        safeSwitch.setCheckedSafely(true, 0);
        // A plain setChecked after the safe calls must still reach onCheckedChanged, so the safe
        // path leaves no lasting mute on the switch.
        safeSwitch.setChecked(false);

        assertEquals(List.of("safe true", "checked false"), calls);
    }
}
