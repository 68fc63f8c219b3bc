/*
 * Maps two fee-free coupons, one near expiry and one not, into coupon-screen rows with a given
 * date pattern, then checks each row's note text and colour. The note text is resolved against
 * real resources under Robolectric.
 */
package app.coupon.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import app.di2.ColorIds;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.ui.TextColor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon screen's rows: the expiry date in the screen's pattern, in the near-expiry colour when the coupon expires soon. */
@RunWith(RobolectricTestRunner.class)
public class CouponItemTest {
    /**
     * Both coupons share an expiry at the very start of a day at +09:00; only the id and the
     * near-expiry flag change.
     */
    private static Coupon feeFree(long id, boolean nearExpire) {
        return new Coupon(new CouponHistoryId(id), CouponDiscountType.RESERVE_SYSTEM_FEE_FREE,
                new CouponExpireDateTimeString("2027-01-01T00:00:00.000000+09:00"), nearExpire, CouponUseStatus.UNUSED,
                null, null, new DisplayNames("無料", "Free"), new DisplayNames("", ""), false);
    }

    @Test
    public void nearExpiryCouponShowsItsLastDayInTheNearExpiryColour() {
        List<CouponItem> items = CouponItem.mapper.toItems(Arrays.asList(feeFree(1L, true), feeFree(2L, false)), "yyyy/MM/dd");

        // The expiry instant opens a day, yet the note shows the day before in the yyyy/MM/dd
        // pattern, the coupon's last day.
        assertEquals("2026/12/31", items.get(0).getNoteText().resolve(RuntimeEnvironment.getApplication().getResources()).toString());
        assertEquals(new TextColor.ColorResource(ColorIds.couponNearExpire), items.get(0).getNoteColor());
        // The coupon that is not near expiry gets a colour state list resource, not a plain
        // colour.
        assertEquals(new TextColor.ColorStateResource(ColorIds.couponExpirationDate), items.get(1).getNoteColor());
    }
}
