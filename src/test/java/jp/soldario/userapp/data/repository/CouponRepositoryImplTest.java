/*
 * Checks which coupon a reservation gets applied by itself, given a user and a list of available
 * coupons. Every collaborator is a reflective proxy that answers one method and returns null from
 * the rest, so fetchCouponHistory gets the user only through fetchUser and the lists only through
 * fetchCoupons. The four coupons are fed in a mixed order, so the chosen coupon is picked by its
 * expiry and not by its position.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.booking.CouponLists;
import app.booking.User;
import app.datasource.AppliedCouponRepository;
import app.datasource.CouponHistorySource;
import app.remote.api.CouponApi;
import app.remote.api.RegisterApi;
import jp.soldario.userapp.domain.model.AppliedCoupon;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.CouponAppliedType;
import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.DisplayNames;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6, the coupon a reservation gets by itself: the earliest-expiring reserve-fee coupon for a user without the
 * premium plan, else the earliest-expiring fare-discount coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryImplTest {
    /**
     * There are two coupons of each discount type, and within each type one expires earlier than
     * the other.
     */
    private final Coupon laterFee = coupon(1, CouponDiscountType.RESERVE_SYSTEM_FEE_FREE, "2027-03-01");
    private final Coupon soonerFee = coupon(2, CouponDiscountType.RESERVE_SYSTEM_FEE_FREE, "2027-01-01");
    private final Coupon laterFare = coupon(3, CouponDiscountType.FARE_DISCOUNT, "2027-02-01");
    private final Coupon soonerFare = coupon(4, CouponDiscountType.FARE_DISCOUNT, "2026-12-20");

    /**
     * Builds an unused coupon with a fixed time of day, so the ordering between coupons comes from
     * the date part alone.
     */
    private static Coupon coupon(long id, CouponDiscountType type, String date) {
        return new Coupon(new CouponHistoryId(id), type, new CouponExpireDateTimeString(date + "T10:00:00.000000+09:00"),
                false, CouponUseStatus.UNUSED, null, null, new DisplayNames("", ""), new DisplayNames("", ""), false);
    }

    /**
     * The proxy handler answers the one method called name with answer and every other method with
     * null; an empty name makes every method return null. A suspend method receives its
     * continuation among args, so returning the answer directly ends the call at once.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, String name, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals(name) ? answer : null);
    }

    /**
     * Copies the empty user field by field, changing only the premium flag, and stores the given
     * coupons as the available list with the other two lists empty.
     */
    private AppliedCoupon autoReserveCoupon(boolean premium, List<Coupon> available) throws Exception {
        User e = User.Factory.getEMPTY();
        User user = new User(e.getUserId(), e.getName(), e.getGender(), e.getBirthday(), e.getPhoneCountryCode(),
                e.getPhoneNumber(), e.isPhoneNumberVerified(), e.getEmail(), e.isEmailVerified(), premium);
        CouponLists stored = new CouponLists(available, Collections.emptyList(), Collections.emptyList());
        // Only the coupon history source and the user repository answer; the two APIs and the
        // applied-coupon repository return null from every method.
        CouponRepositoryImpl repository = new CouponRepositoryImpl(stub(CouponApi.class, "", null),
                stub(RegisterApi.class, "", null), stub(CouponHistorySource.class, "fetchCoupons", stored),
                stub(AppliedCouponRepository.class, "", null), stub(UserRepository2.class, "fetchUser", user));
        return (AppliedCoupon) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.fetchCouponHistory(continuation));
    }

    @Test
    public void withoutPremiumTheEarliestReserveFeeCouponIsApplied() throws Exception {
        // Without premium the reserve-fee coupons win, and of the two, soonerFee expires first
        // even though it comes last in the list.
        AppliedCoupon.Applied.Complete applied = (AppliedCoupon.Applied.Complete)
                autoReserveCoupon(false, Arrays.asList(laterFare, laterFee, soonerFare, soonerFee));
        assertSame(soonerFee, applied.getCoupon());
        // A coupon picked this way is marked AUTO_APPLIED.
        assertEquals(CouponAppliedType.AUTO_APPLIED, applied.getAppliedType());
    }

    @Test
    public void withPremiumTheEarliestFareDiscountCouponIsApplied() throws Exception {
        // With premium the fare-discount coupons are considered instead, and soonerFare expires
        // before laterFare.
        AppliedCoupon.Applied.Complete applied = (AppliedCoupon.Applied.Complete)
                autoReserveCoupon(true, Arrays.asList(laterFare, laterFee, soonerFare, soonerFee));
        assertSame(soonerFare, applied.getCoupon());
    }

    @Test
    public void withoutAnyOfTheTwoKindsNothingIsApplied() throws Exception {
        // A premium user with only a reserve-fee coupon has no fare-discount coupon to pick, so
        // the result is the Empty singleton.
        assertSame(AppliedCoupon.Empty.INSTANCE, autoReserveCoupon(true, Collections.singletonList(laterFee)));
    }
}
