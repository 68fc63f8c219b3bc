/*
 * Calls AddCreditCardUseCaseImpl.finish3dSecureAuthentication with a repository proxy that logs
 * every call in order, then compares the whole log. The LocationListSource proxy answers every
 * call with null.
 */
package jp.soldario.userapp.domain.usecase.add_credit_card;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.datasource.LocationListSource;
import jp.soldario.userapp.data.repository.NewPaymentRepository;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/**
 * Job 10, add a credit card: after 3-D Secure the card list is fetched again, then the new card is linked only to the
 * expense services the user switched on.
 */
public class AddCreditCardUseCaseImplTest {
    /**
     * Method names in call order. Expense-link updates are logged with their first two arguments,
     * so the log shows which service and which member were linked.
     */
    private final List<String> calls = new ArrayList<>();

    private final NewPaymentRepository repository = (NewPaymentRepository) Proxy.newProxyInstance(
            NewPaymentRepository.class.getClassLoader(), new Class<?>[] {NewPaymentRepository.class},
            (proxy, method, args) -> {
                calls.add(method.getName().equals("updateCreditCardExpenseLink")
                        ? "link " + args[0] + " " + args[1] : method.getName());
                // Every repository call, including fetchPaymentCardList, answers Unit.
                return Unit.INSTANCE;
            });

    private final LocationListSource store = (LocationListSource) Proxy.newProxyInstance(
            LocationListSource.class.getClassLoader(), new Class<?>[] {LocationListSource.class},
            (proxy, method, args) -> null);

    @Test
    public void onlySwitchedOnServicesGetTheNewCard() throws InterruptedException {
        AddCreditCardUseCaseImpl useCase = new AddCreditCardUseCaseImpl(repository, store);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                useCase.finish3dSecureAuthentication(new ZenmeDexMemberId("m1"), false, true, continuation));
        // List equality also checks order, so the fetch must come before the link.
        assertEquals(List.of("fetchPaymentCardList", "link MONEYFORWARD m1"), calls);
    }
}
