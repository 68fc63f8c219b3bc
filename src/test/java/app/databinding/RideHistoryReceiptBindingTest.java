/*
 * Checks two things about the ride-history receipt under Robolectric. First,
 * RideHistoryReceiptBinding2 can be built over the view inflated from
 * ResourceIds4.ride_history_receipt_fragment. Second, each CouponDiscount state gives the label,
 * value and discount-cell visibilities that the bound layout reads.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import jp.soldario.userapp.domain.model.ui.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ride.receipt.RideHistoryReceiptUiState.CouponDiscount;

import app.di2.ResourceIds4;

/**
 * Job 9, the ride-history receipt: its binding is built on its layout as the mapper builds it, and the coupon row's
 * state it binds (amount section) shows the discount cell only when a coupon was applied.
 */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryReceiptBindingTest {
    @Test
    public void bindingIsBuiltOnItsLayout() {
        // The application context is wrapped in a MaterialComponents theme because Material
        // widgets in the layout need such a theme in order to inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(ResourceIds4.ride_history_receipt_fragment, null, false);
        // The component argument is null and the binding takes the inflated root.
        // executePendingBindings then runs one binding pass with nothing set by the test, and that
        // pass must not throw.
        RideHistoryReceiptBinding2 binding = new RideHistoryReceiptBinding2(null, root);
        binding.executePendingBindings();

        // The layout's root view is itself the binding's scrollView field, so both references must
        // be the same instance.
        assertSame(root, binding.scrollView);
    }

    @Test
    public void couponRowShowsTheDiscountCellOnlyWhenApplied() {
        // Applied shows the label and the discount cell and hides the plain value.
        // NoCouponDiscount swaps the value and the cell, and HiddenCouponDiscount hides even the
        // label.
        CouponDiscount applied = new CouponDiscount.Applied(Text.Companion.from("-300"), Text.Companion.from("coupon"));
        assertEquals(View.VISIBLE, applied.getLabelVisibility());
        assertEquals(View.VISIBLE, applied.getCellVisibility());
        assertEquals(View.GONE, applied.getValueVisibility());

        CouponDiscount none = CouponDiscount.NoCouponDiscount.INSTANCE;
        assertEquals(View.VISIBLE, none.getLabelVisibility());
        assertEquals(View.VISIBLE, none.getValueVisibility());
        assertEquals(View.GONE, none.getCellVisibility());

        assertEquals(View.GONE, CouponDiscount.HiddenCouponDiscount.INSTANCE.getLabelVisibility());
    }
}
