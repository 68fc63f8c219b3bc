/*
 * Drives AddCABCardFragmentUseCaseImpl.addCABCard against seven proxy repositories that all share
 * this test's fields. The proxies record each registered card, return the live card and account
 * lists, fold every dispatch-settings transform into the settings field, and keep each
 * applied-method store's value in the applied map under its store name. Any method the switch does
 * not name fails with an AssertionError naming the store and method, so the switch also bounds
 * what the use case may call. Each test seeds the lists or the map, calls addCard one or more
 * times, then checks what was written.
 */
package jp.soldario.userapp.domain.usecase.add_cab_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking.CabCardData;
import app.datasource.AppliedCancelFeePaymentMethodDbRepository;
import app.datasource.AppliedPremiumPaymentMethodDbRepository;
import app.datasource.AppliedQrPaymentMethodDbRepository;
import app.dispatch2.NormalDispatchSettings;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.NormalOrderRepository2;
import jp.soldario.userapp.data.repository.ReservePaymentRepository;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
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
 * Job 10, adding a CAB card: the card is registered, and when it is the user's only payment method
 * (no other card, no business account) it becomes the applied method wherever none is set yet.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCABCardFragmentUseCaseImplTest {
    /**
     * data is the raw input handed to addCABCard. card is the stored form that the fake adds to
     * cabCards, so assertSame proves that this exact instance was applied.
     */
    private final CabCardData data = new CabCardData("6800000000000001", "1234", "2703", "commute", false);
    private final PaymentMethod.Private.CABCard card = new PaymentMethod.Private.CABCard(new CABMemberId("C-1"),
            "6800********0001", "commute", new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
            ZonedDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);

    /**
     * Holds every addCABCard argument in call order.
     */
    private final List<CabCardData> registered = new ArrayList<>();
    /**
     * The three fetch methods return these lists themselves, not copies, so changes made between
     * addCard calls are what the next call sees.
     */
    private final List<Object> cabCards = new ArrayList<>();
    private final List<Object> creditCards = new ArrayList<>();
    private final List<Object> businessAccounts = new ArrayList<>();
    /** The applied method of each store (qr, premium, cancelFee, reserve). */
    private final Map<String, Object> applied = new HashMap<>();
    /**
     * Starts at DEFAULT and is replaced by the result of each updateNormalDispatchSettings
     * transform. Every proxy shares it.
     */
    private NormalDispatchSettings settings = NormalDispatchSettings.Companion.getDEFAULT();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, String store) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Registering also puts the canned card into cabCards, so a later fetchCABCards in
                // the same call lists the new card.
                case "addCABCard": registered.add((CabCardData) args[0]); cabCards.add(card); return Unit.INSTANCE;
                case "fetchCABCards": return cabCards;
                case "fetchCreditCards": return creditCards;
                case "fetchBusinessAccounts": return businessAccounts;
                case "updateNormalDispatchSettings":
                    settings = ((Function1<NormalDispatchSettings, NormalDispatchSettings>) args[0]).invoke(settings);
                    return Unit.INSTANCE;
                // The reserve store always reports none here, whatever applied holds. Writes to it
                // still land in applied under "reserve".
                case "fetchReservePayment": return null;
                // An absent key reads as null, which is how a store with nothing set looks to the
                // use case.
                case "loadPaymentMethods": case "loadPaymentMethod": case "refreshPaymentMethod": return applied.get(store);
                case "addPaymentMethod": case "cachePaymentMethod": case "savePaymentMethod": case "selectPaymentMethod":
                    applied.put(store, args[0]);
                    return Unit.INSTANCE;
                default: throw new AssertionError(store + "." + method.getName());
            }
        });
    }

    /**
     * A new use case is built for each call, but all its proxies write to the same test fields, so
     * state carries over from one addCard to the next.
     */
    private void addCard() throws InterruptedException {
        AddCABCardFragmentUseCaseImpl useCase = new AddCABCardFragmentUseCaseImpl(
                fake(NewPaymentRepository.class, "payments"), fake(BusinessPaymentRepository.class, "business"),
                fake(NormalOrderRepository2.class, "order"), fake(AppliedQrPaymentMethodDbRepository.class, "qr"),
                fake(AppliedPremiumPaymentMethodDbRepository.class, "premium"),
                fake(AppliedCancelFeePaymentMethodDbRepository.class, "cancelFee"),
                fake(ReservePaymentRepository.class, "reserve"));
        // runBlocking supplies the continuation that the suspending addCABCard needs, and waits
        // until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.addCABCard(data, continuation));
    }

    @Test
    public void theOnlyPaymentMethodIsAppliedWhereNoneIsSet() throws InterruptedException {
        // Premium already holds Cash, so this test shows that an existing choice is kept while the
        // empty stores take the new card.
        Object premiumChoice = new PaymentMethod.Private.Cash(true);
        applied.put("premium", premiumChoice);
        addCard();
        assertEquals(Collections.singletonList(data), registered);
        assertSame(card, settings.getDispatchSettingsTaxi().getPaymentMethod());
        assertSame(card, settings.getDispatchSettingsWithRideShare().getPaymentMethod());
        assertSame(card, settings.getDispatchSettingsCollaboration().getPaymentMethod());
        assertSame(card, applied.get("qr"));
        assertSame(card, applied.get("reserve"));
        assertSame(card, applied.get("cancelFee"));
        assertSame(premiumChoice, applied.get("premium"));
    }

    @Test
    public void anotherCardOrABusinessAccountLeavesTheChoicesAlone() throws InterruptedException {
        // First call: a credit card already exists, so the new CAB card is not the only payment
        // method.
        creditCards.add(new Object());
        addCard();
        // Second call: no other card, but a business account exists. Clearing cabCards removes the
        // card the first call added, so this call sees only its own card.
        businessAccounts.add(new Object());
        creditCards.clear();
        cabCards.clear();
        addCard();
        assertEquals(2, registered.size());
        // assertNull holds because settings is still DEFAULT: no update ran in either call.
        assertNull(settings.getDispatchSettingsTaxi().getPaymentMethod());
        assertEquals(Collections.emptyMap(), applied);
    }
}
