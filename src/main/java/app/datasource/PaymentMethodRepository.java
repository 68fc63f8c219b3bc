package app.datasource;

import java.util.List;

import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse;
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse;
import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Separate flows cover all payment methods, cards, the default payment and the current selection.
 */
public interface PaymentMethodRepository {
    Flow observePaymentMethods();
    Object clearCards(Continuation $completion);
    Object deleteCard(String cardId, Continuation $completion);
    Object fetchCards(Continuation $completion);
    Object fetchDefaultPayment(Continuation $completion);
    Flow observeCards();
    Flow observeDefaultPayment();
    Flow observeSelectedPayment();
    Object refreshPaymentMethods(Continuation $completion);
    Object refreshSelectedPayment(Continuation $completion);
    Object removePaymentMethod(PaymentMethod method, Continuation $completion);
    Object savePaymentMethod(PaymentMethod method, Continuation $completion);
    /**
     * saveCardState stores the card response, the default payment and a list in a single call.
     */
    Object saveCardState(GetCreditCardResponse cards, DefaultPaymentResponse defaultPayment, List list, Continuation $completion);
    Object saveCards(List list, Continuation $completion);
    Object selectCard(String cardId, Continuation $completion);
}
