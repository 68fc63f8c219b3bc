package jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsTracker2;
import api2.OrderPaymentApi;
import app.datasource.AppliedCancelFeePaymentMethodDbRepository;
import app.datasource.BusinessPaymentMethodDbRepository;
import app.datasource.PaymentMethodRepository;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.OrderHistoryRepository;
import jp.soldario.userapp.domain.model.CABCardBrand;
import jp.soldario.userapp.domain.model.CABCardExpirationDate;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Job 7, the cancellation fee: a stored method that can't pay a fee (QR) gives way to the newest
 * credit card, then a billing method, then the newest CAB card; a card that can pay it stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCancellationFeeActivityUseCaseImplTest {
    private final PaymentMethod.Private.CABCard older = cabCard("C-1", 1);
    private final PaymentMethod.Private.CABCard newer = cabCard("C-2", 2);

    private static PaymentMethod.Private.CABCard cabCard(String id, int month) {
        return new PaymentMethod.Private.CABCard(new CABMemberId(id), "6800********0001", "commute",
                new CABCardExpirationDate("2703"), CABCardBrand.CAB_CARD,
                ZonedDateTime.of(2026, month, 1, 0, 0, 0, 0, ZoneId.of("+09:00")), false, null, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object applied, List<?> cabCards) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "observePaymentMethod": return FlowKt.flowOf(applied);
                case "getCABCards": return cabCards;
                case "getCreditCards": case "clearBusinessPayments": return Collections.emptyList();
                default: throw new AssertionError(type.getSimpleName() + "." + method.getName());
            }
        });
    }

    private Object observed(Object applied) throws InterruptedException {
        List<?> cabCards = List.of(older, newer);
        AnalyticsTracker2 tracker = data -> { };
        PayCancellationFeeActivityUseCaseImpl useCase = new PayCancellationFeeActivityUseCaseImpl(
                fake(PaymentMethodRepository.class, applied, cabCards),
                fake(BusinessPaymentMethodDbRepository.class, applied, cabCards),
                fake(AppliedCancelFeePaymentMethodDbRepository.class, applied, cabCards),
                fake(OrderHistoryRepository.class, applied, cabCards), fake(NewPaymentRepository.class, applied, cabCards),
                fake(OrderPaymentApi.class, applied, cabCards), tracker);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(useCase.observePaymentMethod(), continuation));
    }

    @Test
    public void qrGivesWayToTheNewestCabCardWhenNoCreditCardOrBillingExists() throws InterruptedException {
        assertSame(newer, observed(PaymentMethod.Private.Qr.INSTANCE));
    }

    @Test
    public void aCabCardThatCanPayTheFeeStays() throws InterruptedException {
        assertSame(older, observed(older));
    }
}
