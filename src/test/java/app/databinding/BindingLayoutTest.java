/*
 * Inflates layouts under Robolectric and checks them against what their generated bindings need.
 * One test confirms the splash layout's id, its data-binding root tag and the types of two
 * looked-up views. The other builds a button-text binding on a dialog layout, sets a variable by
 * its BR id and sees its value on screen.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.BR;
import jp.soldario.userapp.R;

/** A binding's layout, at the id the code holds, carries the root tag the mapper checks and the views it looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {
    @Test
    public void splashLayoutHasTheViewsItsBindingLooksUp() {
        // The id held in ResourceIds4 must equal R's entry for the same layout.
        assertEquals(R.layout.splash_activity, ResourceIds4.splash_activity);
        // A Material Components theme is applied because such widgets throw when inflated without
        // one.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.splash_activity, null, false);
        assertEquals("layout/splash_activity_0", root.getTag());
        assertTrue(root.findViewById(ResourceIds3.imageView) instanceof ImageView);
        assertTrue(root.findViewById(ResourceIds3.animationView) instanceof LottieAnimationView);
    }

    @Test
    public void bindingBuiltFromItsLayoutTakesItsVariablesByBrId() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.register_coupon_result_image_dialog, null, false);
        ButtonTextBinding binding = new ButtonTextBinding(null, root);
        assertTrue(binding.setVariable(BR.message, "registered"));
        // false means the binding declares no variable with that id, so the value is not taken.
        assertFalse(binding.setVariable(BR.viewModel, null));
        // Bound values reach the views only when pending bindings run.
        binding.executePendingBindings();
        assertEquals("registered", ((TextView) binding.subtitleView).getText().toString());
    }
}
