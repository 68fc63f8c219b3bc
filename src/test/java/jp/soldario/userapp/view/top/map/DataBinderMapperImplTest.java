/*
 * Inflates layouts through DataBindingUtil and checks the generated binding class each one yields,
 * then binds two route-label models in turn and reads back the texts and visibilities of the
 * label's views. Every inflation wraps a Material Components theme around its context. The top
 * screen's layout is inflated through an activity whose fragment factory replaces every fragment.
 */
package jp.soldario.userapp.view.top.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import app.databinding.LottieImageBinding;
import app.databinding.MainBinding;
import app.databinding.PriceInfoBinding;
import app.di2.ResourceIds;
import app.di2.ResourceIds4;
import app.map.pin.RouteInfo2;
import app.map.style.RouteLabelInfo;
import jp.soldario.userapp.domain.model.ui.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data-binding mapper in the build: the splash and top screens inflate through it, and the top map's route
 * label (job 3) binds its two routes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * A fresh themed context is made for each call; with no parent and attach set to false, the
     * root comes back unattached inside its binding.
     */
    private ViewDataBinding inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    @Test
    public void theScreensInflateThroughTheMapper() {
        assertTrue(inflate(ResourceIds4.splash_activity) instanceof LottieImageBinding);
        assertTrue(inflateInActivity(ResourceIds4.top_view_activity) instanceof MainBinding);
    }

    // The top screen's main container names the map page, which only an activity's fragment manager creates: it is
    // inflated in an activity whose fragment factory gives a plain page in its place.
    private ViewDataBinding inflateInActivity(int layout) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Any class name yields an empty Fragment, so the map page's own setup never runs during
        // inflation.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return new Fragment();
            }
        });
        // cloneInContext keeps the activity's inflater factories, which route a fragment tag in
        // the layout to the activity's fragment manager, while the wrapper adds the theme.
        return DataBindingUtil.inflate(activity.getLayoutInflater().cloneInContext(new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)), layout, null, false);
    }

    @Test
    public void theRouteLabelShowsEachRoutesFare() {
        // Two routes with fares "1,200" and "1,000"; only the first has a drawable, star_on, and
        // the trailing nulls leave the rest unset.
        RouteInfo2 toll = new RouteInfo2(Text.factory.fromString("1,200"), ResourceIds.toll_route_label_prefix,
                ResourceIds.toll_route_label_prefix, android.R.drawable.star_on, null, null, null);
        RouteInfo2 plain = new RouteInfo2(Text.factory.fromString("1,000"), ResourceIds.route_label_prefix,
                ResourceIds.route_label_prefix, null, null, null, null);
        PriceInfoBinding binding = (PriceInfoBinding) inflate(ResourceIds4.map_route_label);

        binding.setViewModel(new RouteLabelInfo(toll, plain, View.GONE, android.R.drawable.btn_default,
                android.R.drawable.btn_default));
        // executePendingBindings applies the model now; without it the views would still show
        // their previous values when read.
        binding.executePendingBindings();
        assertEquals("1,200", binding.amountText.getText().toString());
        assertEquals("1,000", binding.itemAmount.getText().toString());
        // With a second route present, its fare goes to itemAmount and its row container is shown.
        assertEquals(View.VISIBLE, binding.itemContainer.getVisibility());

        // One route without a badge: its fare alone, in the footer; no second row.
        binding.setViewModel(new RouteLabelInfo(plain, null, View.GONE, android.R.drawable.btn_default,
                android.R.drawable.btn_default));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.footerText.getVisibility());
        assertEquals("1,000", binding.footerText.getText().toString());
        // Setting the second route to null is what hides itemContainer here, the reverse of the
        // earlier check.
        assertEquals(View.GONE, binding.itemContainer.getVisibility());
    }
}
