/*
 * Inflates the point histories layout and builds its binding as the mapper would, checking the
 * data-binding root tag first and then that the list and the empty view were found.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di2.ResourceIds4;

/** Job 20, points programme: the histories screen's binding, built as the mapper builds it, finds the list and the loading view. */
@RunWith(RobolectricTestRunner.class)
public class PointHistoriesFragmentBindingTest {
    @Test
    public void bindingFindsTheListAndTheLoadingView() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.point_histories_fragment, null, false);
        // The root carries this layout's data-binding tag, the value the mapper checks before
        // building the binding.
        assertEquals("layout/point_histories_fragment_0", root.getTag());
        PointHistoriesFragmentBinding binding = new PointHistoriesFragmentBinding(null, root);
        assertNotNull(binding.historiesRecycler);
        // The views are only checked as found; no values are bound.
        assertNotNull(binding.emptyView);
    }
}
