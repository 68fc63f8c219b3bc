/*
 * Tests ReservePaymentRepositoryImpl.scheduleReservePayment on its own, with every collaborator a
 * proxy that answers only isNotEmptyCards. Each check builds a new repository, runs the suspend
 * call under runBlocking at a fixed-zone time, and compares the result with a PaymentCheckResult
 * singleton.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertSame;

import analytics.AnalyticsData;
import analytics.AnalyticsTracker2;
import api2.AuthorizeBusinessPaymentApiRepository;
import api2.AuthorizeCABCardApiRepository;
import api2.MemberLinkApi;
import app.datasource.AppliedReservePaymentMethodDbRepository;
import java.lang.reflect.Proxy;
import jp.soldario.userapp.domain.model.AppliedCoupon;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.CreditCardExpirationDate;
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.PaymentCheckResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The reservation's payment method checked against the reserved time: a credit card stays valid
 * through its expiry month; with no card, the answer is whether the user has a card to pay with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReservePaymentCheckTest {

    /** Answers isNotEmptyCards with the given value; no other member is called. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Object cardsAnswer) {
        // Null is passed as the answer for the types whose isNotEmptyCards the tests never reach;
        // any other method throws, naming itself.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            if (method.getName().equals("isNotEmptyCards")) {
                return cardsAnswer;
            }
            throw new UnsupportedOperationException(method.getName());
        });
    }

    /**
     * Builds a new repository for every check; hasCards becomes the only answer of the
     * NewPaymentRepository proxy.
     */
    private static ReservePaymentRepositoryImpl repository(boolean hasCards) {
        // A plain implementation, not a Proxy: a Proxy class loads the interface initialized, which builds the
        // companion's default tracker from the application component.
        AnalyticsTracker2 tracker = new AnalyticsTracker2() {
            @Override
            public void track(AnalyticsData analyticsData) {
                // Throws so that any tracking reached during a check fails the test.
                throw new UnsupportedOperationException("track");
            }
        };
        return new ReservePaymentRepositoryImpl(tracker,
                proxy(AppliedReservePaymentMethodDbRepository.class, null), proxy(AuthorizeCABCardApiRepository.class, null),
                proxy(MemberLinkApi.class, null), proxy(AuthorizeBusinessPaymentApiRepository.class, null),
                proxy(NewPaymentRepository.class, hasCards), proxy(CouponRepository.class, null),
                new SoldarioAuthDataRepository());
    }

    private static Object check(ReservePaymentRepositoryImpl repository, ReservePaymentMethod method, ZonedDateTime time)
            throws InterruptedException {
        // runBlocking bridges the Kotlin suspend function, whose continuation is passed as its
        // last argument, into this blocking test.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.scheduleReservePayment(method, time, continuation));
    }

    private static ZonedDateTime at(int year, int month, int day) {
        // Fixed at 10:00 in UTC+9, so the date the repository sees does not depend on the
        // machine's zone.
        return ZonedDateTime.of(year, month, day, 10, 0, 0, 0, ZoneOffset.ofHours(9));
    }

    @Test
    public void creditCardIsValidThroughItsExpiryMonthAndExpiredAfter() throws InterruptedException {
        ReservePaymentMethod card = new ReservePaymentMethod.Private.CreditCard(new PaymentMethod.Private.CreditCard(
                new ZenmeDexMemberId("m1"), "**** 1111", "CARD", new CreditCardExpirationDate("2703"),
                CreditCardBrand.VISA, new ExpenseServiceLinkage(false, false), AppliedCoupon.None.INSTANCE,
                at(2026, 1, 1), false, null, true));

        // The two reserved times are the last day of March and the first of April 2027, a single
        // day apart across a month boundary. The first is expected to be valid and the second
        // expired.
        assertSame(PaymentCheckResult.Valid.INSTANCE, check(repository(true), card, at(2027, 3, 31)));
        assertSame(PaymentCheckResult.Expired.INSTANCE, check(repository(true), card, at(2027, 4, 1)));
    }

    @Test
    public void withoutAMethodTheAnswerIsWhetherACardIsRegistered() throws InterruptedException {
        // With no method the time is the same in both checks, so only the registered-cards answer
        // decides between Usable and Unusable.
        assertSame(PaymentCheckResult.Usable.INSTANCE, check(repository(true), null, at(2027, 4, 1)));
        assertSame(PaymentCheckResult.Unusable.INSTANCE, check(repository(false), null, at(2027, 4, 1)));
    }
}
