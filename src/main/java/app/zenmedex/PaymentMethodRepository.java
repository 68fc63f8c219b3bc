/*
 * Contract for payment account, payment method and coupon history data, exposing observable flows
 * alongside suspending fetch and delete operations.
 */
package app.zenmedex;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey;
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey;

public interface PaymentMethodRepository {

    SharedFlow getAccountSettings();

    Flow observeAccounts();

    /**
     * Suspending calls take a Continuation and return Object, the Kotlin suspend shape, so a
     * caller may get the suspension marker instead of a value.
     */
    Object fetchAccounts(Continuation continuation);

    Object fetchMethods(Continuation continuation);

    Flow observeMethods();

    Flow observeCouponHistory();

    StateFlow getCouponHistoryStore();

    Object deletePaymentAccount(final PaymentAccountUniqueKey paymentAccountUniqueKey, Continuation continuation);

    Object fetchCouponHistoryEntry(PaymentMethodUniqueKey paymentMethodUniqueKey, CouponHistoryId couponHistoryId, Continuation continuation);
}
