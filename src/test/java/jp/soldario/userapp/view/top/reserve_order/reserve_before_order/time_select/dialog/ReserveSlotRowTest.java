/*
 * Binds one reserve slot into a new ItemViewModel created with the application context, then reads
 * its observable fields through getValue. A reservable slot with a coupon is compared against an
 * empty slot: the two swap the visibilities of two fields and use different text and a different
 * icon.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import app.map.state.ResText;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId;
import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.ReserveFeeDiscount;
import jp.soldario.userapp.domain.model.ui.ReserveSlotItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/** A row of the reserve slot dialog: which fee rows, icon and date a slot shows. */
@RunWith(RobolectricTestRunner.class)
public class ReserveSlotRowTest {
    /**
     * The slot start uses a fixed +09:00 offset, so the formatted date expected below does not
     * depend on the test machine's time zone.
     */
    private final ZonedDateTime start = ZonedDateTime.of(2026, 12, 24, 18, 30, 0, 0, ZoneId.of("+09:00"));

    /**
     * Each call creates a new row and binds the given slot once.
     */
    private ReserveOrderSetupSelectSlotAdapter.ItemViewModel bound(ReserveSlotItem slot) {
        Context context = RuntimeEnvironment.getApplication();
        ReserveOrderSetupSelectSlotAdapter.ItemViewModel row = new ReserveOrderSetupSelectSlotAdapter.ItemViewModel(context);
        row.bind(slot);
        return row;
    }

    @Test
    public void aCouponDiscountedSlotShowsTheFeeLessTheDiscountInsteadOfThePlainFee() {
        // Fee 1000 less a 200 coupon gives 800, the amount expected in the valet-pack fee text.
        ReserveOrderSetupSelectSlotAdapter.ItemViewModel row = bound(new ReserveSlotItem.Reservable(
                new ReserveSlotId(7L), start, new Currency(1000), new EncryptedReserveFeeId("fee-7"),
                new ReserveFeeDiscount.Coupon(new Currency(200))));

        // For a reservable slot, getSelectedSlot holds GONE and getErrorMessage holds VISIBLE.
        assertEquals(Integer.valueOf(View.GONE), row.getSelectedSlot().getValue());
        assertEquals(Integer.valueOf(View.VISIBLE), row.getErrorMessage().getValue());
        assertEquals(new ResText(R.string.reserve_summary_valet_pack_fee, new Currency(800)), row.getLoading().getValue());
        assertEquals(new ImageSource.Res(R.drawable.icon_service_fee_available), row.getIcon().getValue());
        // getCloseEvent holds a text that, resolved against the application's resources, is the
        // slot start written with slashes and 24-hour time.
        assertEquals("2026/12/24 18:30",
                row.getCloseEvent().getValue().resolve(RuntimeEnvironment.getApplication().getResources()).toString());
    }

    @Test
    public void aFullSlotShowsOnlyThePlainRowWithTheInfoIcon() {
        // An empty slot takes only an id and a start time, with no fee or discount.
        ReserveOrderSetupSelectSlotAdapter.ItemViewModel row = bound(new ReserveSlotItem.Empty(new ReserveSlotId(8L), start));

        // Compared with the reservable slot, the two visibilities are swapped.
        assertEquals(Integer.valueOf(View.VISIBLE), row.getSelectedSlot().getValue());
        assertEquals(Integer.valueOf(View.GONE), row.getErrorMessage().getValue());
        // The empty wording is exposed through getSlots and takes no format arguments.
        assertEquals(new ResText(R.string.reserve_valet_and_fee_empty), row.getSlots().getValue());
        assertEquals(new ImageSource.Res(R.drawable.icon_service_fee_info), row.getIcon().getValue());
    }
}
