/*
 * Drives the premium payment-method list use case through one cash selection, over repositories
 * built by the reflective fake helper, so any repository call other than cachePaymentMethod fails
 * the test with AssertionError. The selection is written and read back inside one runBlocking
 * block. The value read back is then passed to the join page's payment-data factory. The last
 * constructor argument is a lambda that throws on any call, so the test passes only if that lambda
 * is never invoked.
 */
package jp.soldario.userapp.domain.usecase.premium_payment_method_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.datasource.AppliedPremiumPaymentMethodDbRepository;
import java.lang.reflect.Proxy;
import java.util.Map;
import jp.soldario.userapp.data.repository.BusinessPaymentRepository;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;
import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/**
 * Job 15, the premium subscription's payment: choosing no card on the premium payment list stores the premium's
 * cash and hands the join page no subscription payment method, so what it would send has no payment (Unknown).
 */
public class PremiumPaymentMethodListTest {

    @Test
    public void choosingNoCardLeavesTheJoinWithoutPayment() throws Exception {
        // One-element array, so the lambda below can record a value even though captured locals
        // must be effectively final.
        Object[] saved = new Object[1];
        PremiumPaymentMethodListFragmentUseCaseImpl useCase = new PremiumPaymentMethodListFragmentUseCaseImpl(
                fake(BusinessPaymentRepository.class, Map.of()), fake(NewPaymentRepository.class, Map.of()),
                fake(AppliedPremiumPaymentMethodDbRepository.class, Map.of("cachePaymentMethod", a -> {
                    // Records the first argument handed to cachePaymentMethod, so the assertion
                    // below can check what the cash choice stored.
                    saved[0] = a[0];
                    return Unit.INSTANCE;
                })),
                fake(UserRepository2.class, Map.of()), data -> { throw new AssertionError("tracked " + data); });
        // Both suspend calls reuse the block's continuation, cast through Continuation<?> to fit
        // each signature. The block yields whatever getSelectedPaymentMethod returns.
        SubscriptionPaymentMethod selected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            useCase.updateSelectedPaymentMethod(PaymentMethodUniqueKey.Cash.INSTANCE, (Continuation<Unit>) (Continuation<?>) continuation);
            return useCase.getSelectedPaymentMethod((Continuation<SubscriptionPaymentMethod>) (Continuation<?>) continuation);
        });
        // assertEquals compares with equals, so a freshly built Cash(true) must match the stored
        // value.
        assertEquals(new PaymentMethod.Private.Cash(true), saved[0]);
        assertNull(selected);
        // The null selection is passed to create together with subscription id 1, false and a
        // fixed string, and the result must be the Unknown variant.
        assertTrue(PremiumJoinViewModel.SubscriptionPaymentData.Companion.create(selected, new SubscriptionId(1), false, "secret")
                instanceof PremiumJoinViewModel.SubscriptionPaymentData.Unknown);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, java.util.function.Function<Object[], Object>> answers) {
        // Calls are matched by method name alone, so overloads sharing a name get the same answer.
        // A name missing from the map throws AssertionError naming the method.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            java.util.function.Function<Object[], Object> answer = answers.get(method.getName());
            if (answer == null) throw new AssertionError("unexpected call: " + method.getName());
            // The raw args array is passed on as is, and the proxy mechanism passes null for a
            // method without parameters.
            return answer.apply(args);
        });
    }
}
