/*
 * Card and payment method store: suspending add, and remove by card id, plus raw-typed Flows for
 * cards, all payment methods and the selected one.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.model.PaymentMethod;

public interface PaymentMethodRepository {
    Object addCard(PaymentMethod.Private.CABCard card, Continuation continuation);

    Flow getCards();

    Flow getPaymentMethods();

    Flow getSelectedMethod();

    Object removeCard(String cardId, Continuation continuation);
}
