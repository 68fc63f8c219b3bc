/*
 * Runs CABCardDetailFragmentUseCaseImpl.removeCard against eight proxy collaborators and an
 * analytics lambda, all sharing this test's state. fetchPaymentMethodById finds only the removed
 * card, getInitialPaymentMethod answers cash, and getAvailableOnlinePaymentMethod answers whatever
 * fallback holds. Deletions and tracked event names are logged, dispatch-settings transforms fold
 * into settings, and each store's applied method lives in applied under its store name. Each test
 * seeds fallback, the taxi and ride-share selections and some stores, removes one id, and checks
 * the logs and where each selection ends.
 */
package jp.soldario.userapp.domain.usecase.cab_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker2;
import app.datasource.AppliedCancelFeePaymentMethodDbRepository;
import app.datasource.AppliedPremiumPaymentMethodDbRepository;
import app.datasource.AppliedQrPaymentMethodDbRepository;
import app.datasource.OrderDbRepository;
import app.dispatch2.NewDispatchSettings;
import app.dispatch2.NormalDispatchSettings;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReserveOrderListRepository;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ReservePaymentMethod;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Job 10, removing a CAB card: the card is deleted, and every selection that still holds it moves to the fallback
 * (the newest other card, a billing method or the newest CAB card) or is cleared when there is none; selections of
 * other methods stay, and an unknown card removes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CABCardDetailFragmentUseCaseImplTest {
    /**
     * removed is the only card the fake lookup returns. other has a different member id and serves
     * as the fallback or a selection that must stay, and cash is the initial method.
     */
    private final PaymentMethod.Private.CABCard removed = card("C-1");
    private final PaymentMethod.Private.CABCard other = card("C-2");
    private final PaymentMethod.Private.Cash cash = new PaymentMethod.Private.Cash(true);

    private final List<Object> deleted = new ArrayList<>();
    private final List<String> tracked = new ArrayList<>();
    /** The applied method of each store (qr, premium, cancelFee, reserve). */
    private final Map<String, Object> applied = new HashMap<>();
    /**
     * Left null, getAvailableOnlinePaymentMethod reports no online method.
     */
    private PaymentMethod fallback;
    /**
     * Stays null until select sets it, so each test calls select before remove.
     */
    private NormalDispatchSettings settings;

    /**
     * The cards differ only in their member id. All other fields are the same.
     */
    private static PaymentMethod.Private.CABCard card(String id) {
        return new PaymentMethod.Private.CABCard(new CABMemberId(id), "6800********0001", "commute",
                new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, String store) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Matches args[0] against the member id's toString, so removing "C-1" finds the
                // card only if that text is the raw id.
                case "fetchPaymentMethodById": return removed.getMemberId().toString().equals(args[0]) ? removed : null;
                case "deletePaymentCard": deleted.add(args[0]); return Unit.INSTANCE;
                case "getInitialPaymentMethod": return cash;
                case "getAvailableOnlinePaymentMethod": return fallback;
                case "updateNormalDispatchSettings":
                    settings = ((Function1<NormalDispatchSettings, NormalDispatchSettings>) args[0]).invoke(settings);
                    return Unit.INSTANCE;
                // The reserve store reads the same map entry that its writes and clears use.
                case "fetchReservePayment": return applied.get(store);
                case "loadPaymentMethods": case "loadPaymentMethod": case "refreshPaymentMethod": return applied.get(store);
                case "addPaymentMethod": case "cachePaymentMethod": case "savePaymentMethod": case "selectPaymentMethod":
                    // Writes to the reserve store are wrapped by
                    // ReservePaymentMethodFactory.create, so that store holds a
                    // ReservePaymentMethod rather than the PaymentMethod passed in.
                    applied.put(store, store.equals("reserve") ? ReservePaymentMethod.ReservePaymentMethodFactory.create((PaymentMethod) args[0]) : args[0]);
                    return Unit.INSTANCE;
                // Every clear removes the store's key, so a cleared store is absent from applied
                // instead of mapped to null, and the checks below can use containsKey or map
                // equality.
                case "clearPaymentMethods": case "clearPaymentMethodCache": case "clearPaymentMethod": case "clearReservePayment":
                    applied.remove(store);
                    return Unit.INSTANCE;
                default: throw new AssertionError(store + "." + method.getName());
            }
        });
    }

    /**
     * Builds a new use case for each removal. The analytics lambda records the event type name of
     * each event it receives.
     */
    private void remove(String id) throws InterruptedException {
        CABCardDetailFragmentUseCaseImpl useCase = new CABCardDetailFragmentUseCaseImpl(
                fake(OrderDbRepository.class, "order"), fake(NewPaymentRepository.class, "payments"),
                fake(ReserveOrderListRepository.class, "reserveList"), (AnalyticsTracker2) data -> tracked.add(data.getEventType().name()),
                fake(NormalOrderRepository2.class, "settings"), fake(AppliedQrPaymentMethodDbRepository.class, "qr"),
                fake(AppliedPremiumPaymentMethodDbRepository.class, "premium"),
                fake(AppliedCancelFeePaymentMethodDbRepository.class, "cancelFee"),
                fake(ReservePaymentRepository.class, "reserve"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.removeCard(id, continuation));
    }

    /**
     * Copies the DEFAULT NewDispatchSettings twice, swapping in the taxi and ride-share payment
     * methods, and keeps DEFAULT unchanged as the third slot.
     */
    private void select(PaymentMethod taxi, PaymentMethod rideShare) {
        NewDispatchSettings d = NewDispatchSettings.Companion.getDEFAULT();
        settings = new NormalDispatchSettings(d.copy(d.getFareType(), taxi, d.getCompanyCodes(), d.getCarTypeCodes()),
                d.copy(d.getFareType(), rideShare, d.getCompanyCodes(), d.getCarTypeCodes()), d);
    }

    @Test
    public void selectionsOfTheRemovedCardMoveToTheFallback() throws InterruptedException {
        // Expected trace: the taxi selection of removed ends on cash, and ride-share ends on
        // other. The qr and cancelFee stores move to other, premium already held other and keeps
        // it, reserve was never set and stays absent, and exactly one event is tracked.
        fallback = other;
        select(removed, removed);
        applied.put("qr", removed);
        applied.put("premium", other);
        applied.put("cancelFee", removed);
        remove("C-1");
        assertEquals(List.of(removed), deleted);
        assertSame(cash, settings.getDispatchSettingsTaxi().getPaymentMethod());
        assertSame(other, settings.getDispatchSettingsWithRideShare().getPaymentMethod());
        assertSame(other, applied.get("qr"));
        assertSame(other, applied.get("premium"));
        assertSame(other, applied.get("cancelFee"));
        assertFalse(applied.containsKey("reserve"));
        assertEquals(1, tracked.size());
    }

    @Test
    public void withNoFallbackTheSelectionsAreCleared() throws InterruptedException {
        // Expected trace with fallback null: the taxi selection of other is kept and ride-share
        // becomes null. Both qr and the reserve entry wrapping removed are cleared, leaving
        // applied empty.
        select(other, removed);
        applied.put("qr", removed);
        applied.put("reserve", new ReservePaymentMethod.Private.CABCard(removed));
        remove("C-1");
        assertSame(other, settings.getDispatchSettingsTaxi().getPaymentMethod());
        assertNull(settings.getDispatchSettingsWithRideShare().getPaymentMethod());
        assertEquals(Map.of(), applied);
    }

    @Test
    public void anUnknownCardRemovesNothing() throws InterruptedException {
        // "C-9" matches no card, so the lookup returns null: nothing is deleted, qr still holds
        // removed and no event is tracked.
        select(removed, removed);
        applied.put("qr", removed);
        remove("C-9");
        assertEquals(List.of(), deleted);
        assertSame(removed, applied.get("qr"));
        assertEquals(List.of(), tracked);
    }
}
