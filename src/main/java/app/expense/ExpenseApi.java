/*
 * Declares the expense-service remote calls in the shape of Kotlin suspend functions: each method
 * takes a Continuation as its last argument and returns Object, so the caller gets either the
 * result or a suspension marker. ExpenseApiDefaults fills in omitted optional arguments for post
 * and then delegates to it.
 */
package app.expense;

import java.util.List;

import jp.soldario.userapp.domain.model.expense.ExpenseServiceId;

import kotlin.coroutines.Continuation;

public interface ExpenseApi {

    Object fetchServices(Continuation<? super List<jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse>> continuation);

    Object deleteService(ExpenseServiceId serviceId, Continuation<? super kotlin.Unit> continuation);

    Object post(ExpenseServiceId serviceId, List<jp.soldario.userapp.domain.model.PaymentMethod.Private.CreditCard> items, String lang, boolean test, Continuation<? super kotlin.Unit> continuation);

    Object put(ExpenseServiceId serviceId, List<jp.soldario.userapp.domain.model.PaymentMethod.Private.CreditCard> items, List<Boolean> otherItems, boolean test, Continuation<? super kotlin.Unit> continuation);

    abstract class ExpenseApiDefaults {
        // Bit 4 of the mask selects the default for lang, bit 8 the default for test.
        public static Object postWithDefaults(ExpenseApi expenseApi, ExpenseServiceId expenseServiceId, List list, String str, boolean z, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: post");
            }
            return expenseApi.post(expenseServiceId, list, (i & 4) != 0 ? null : str, (i & 8) != 0 ? false : z, continuation);
        }
    }
}
