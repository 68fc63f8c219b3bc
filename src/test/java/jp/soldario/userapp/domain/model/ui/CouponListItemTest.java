/*
 * feeFree builds an unused reserve-system-fee-free coupon, and CouponListItem.from maps it to a
 * row using two flags. With the first flag false, the row is disabled and uses the disabled
 * background drawable; with it true, the row is enabled with the normal background. With the
 * second flag true, the expiration becomes the fixed fee-free resource text instead of a
 * non-resource text.
 */
package jp.soldario.userapp.domain.model.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import app.map.state.ResText;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import org.junit.Test;

/** The coupon list's row: a coupon that does not apply shows disabled; premium members see the fee-free coupon's fixed expiry. */
public class CouponListItemTest {
    /**
     * The fee-free discount type is what selects the fee-free backgrounds and the fixed expiration
     * asserted below.
     */
    private static Coupon feeFree() {
        return new Coupon(new CouponHistoryId(7L), CouponDiscountType.RESERVE_SYSTEM_FEE_FREE,
                new CouponExpireDateTimeString("2026-12-31T23:59:59.000000+09:00"), false, CouponUseStatus.UNUSED,
                null, null, new DisplayNames("無料", "Free"), new DisplayNames("", ""), false);
    }

    @Test
    public void notApplicableCouponIsDisabledWithTheDisabledBackground() {
        // With the first flag false, the row is disabled, and the id still comes from the coupon's
        // history id.
        CouponListItem item = CouponListItem.Companion.from(feeFree(), false, false);
        assertTrue(item.getDisabled());
        assertEquals(new CouponHistoryId(7L), item.getId());
        assertEquals(new Icon2.DrawableRes(ResourceIds2.couponReserveSystemFeeFreeDisabledBackground), item.getBackground());

        CouponListItem applicable = CouponListItem.Companion.from(feeFree(), true, false);
        assertFalse(applicable.getDisabled());
        assertEquals(new Icon2.DrawableRes(ResourceIds2.couponReserveSystemFeeFreeBackground), applicable.getBackground());
    }

    @Test
    public void premiumMemberSeesTheFixedFeeFreeExpiration() {
        Text premium = CouponListItem.Companion.from(feeFree(), true, true).getExpirationDate();
        assertTrue(premium instanceof ResText);
        assertEquals(ResourceIds.couponReserveSystemFeeFreeExpiration, ((ResText) premium).resId);

        // Without the second flag, the expiration is not the fixed resource text.
        assertFalse(CouponListItem.Companion.from(feeFree(), true, false).getExpirationDate() instanceof ResText);
    }
}
