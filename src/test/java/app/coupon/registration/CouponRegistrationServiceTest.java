/*
 * Feeds a friend-code registration response of three coupon histories to the service's conversion
 * and checks the single coupon it returns. Prices are summed with a missing price counted as zero.
 * The id, near-expiry flag, title and description come from the first history.
 */
package app.coupon.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.data.remote.ReserveApi;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.persist.api.soldario.RegisterFriendCodeResponse;
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory;
import org.junit.Test;

/** A registered friend code's histories become one coupon: prices summed, the rest from the first history. */
public class CouponRegistrationServiceTest {
    /**
     * Each history has a Japanese and an English title but only a Japanese description, so a
     * missing language is exercised.
     */
    private static CouponHistory history(long id, Integer price, Boolean nearExpiry) {
        return new CouponHistory(new CouponHistoryId(id), CouponDiscountType.FARE_DISCOUNT,
                new ReserveDateTimeString("2026-12-31T23:59:00+09:00"), nearExpiry, CouponUseStatus.UNUSED, null,
                price, null, null,
                Arrays.asList(new CouponHistory.Title("英語以外", "ja"), new CouponHistory.Title("Welcome", "en")),
                Collections.singletonList(new CouponHistory.Description("説明", "ja")));
    }

    /** toCoupon makes no call, so no method of the API answers. */
    private static ReserveApi unusedApi() {
        // Every method invoked on the proxy lands in this handler and throws with the method's
        // name, so an unexpected call fails the test with a readable message.
        return (ReserveApi) Proxy.newProxyInstance(ReserveApi.class.getClassLoader(), new Class<?>[] {ReserveApi.class},
                (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    @Test
    public void sumsPricesTreatingNullAsZeroAndTakesTextsFromTheFirstHistory() {
        RegisterFriendCodeResponse response = new RegisterFriendCodeResponse(
                Arrays.asList(history(1, 300, null), history(2, null, true), history(3, 200, true)));

        Coupon coupon = new CouponRegistrationService(unusedApi()).toCoupon(response);

        assertEquals(new CouponHistoryId(1), coupon.getCouponHistoryId());
        // 300 + 0 (the null) + 200 = 500.
        assertEquals(500, coupon.getFareDiscountPrice().getRawValue());
        // The first history's flag is null and reads as false, although the other two histories
        // are true.
        assertFalse(coupon.isNearExpireDatetime());
        assertEquals(new DisplayNames("英語以外", "Welcome"), coupon.getCouponTitle());
        // The English slot is empty because no English description exists.
        assertEquals(new DisplayNames("説明", ""), coupon.getCouponDescription());
    }
}
