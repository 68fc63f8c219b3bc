package app.datasource;

import java.util.List;

import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse;
import jp.soldario.userapp.data.api.base_system.response.GetCreditCardResponse;
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.util.Option;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The stored payment methods: all of them, the cards by type, the default, and the writes that
 * keep them. Typed as its one implementation, {@code PaymentMethodDbRepositoryImpl}, declares them;
 * where a member here had no counterpart there (the placeholders {@code clearCards},
 * {@code deleteCard}, {@code fetchCards}, {@code observeCards}, {@code observeSelectedPayment},
 * {@code refreshPaymentMethods}, {@code refreshSelectedPayment}, {@code selectCard}, called by
 * nothing), it carries the implementation's name.
 */
public interface PaymentMethodRepository {
    Flow<List<PaymentMethod>> observePaymentMethods();
    Object get(Continuation<? super List<PaymentMethod>> $completion);
    Object findCABCard(String id, Continuation<? super PaymentMethod.Private.CABCard> $completion);
    Object findCreditCard(String id, Continuation<? super PaymentMethod.Private.CreditCard> $completion);
    Object findApplePay(Continuation<? super PaymentMethod.Private.ApplePay> $completion);
    Object fetchDefaultPayment(Continuation<? super PaymentMethod> $completion);
    Object getCABCards(Continuation<? super List<PaymentMethod.Private.CABCard>> $completion);
    Object getCreditCards(Continuation<? super List<PaymentMethod.Private.CreditCard>> $completion);
    Flow<List<PaymentMethod.Private.CABCard>> observeCABCard();
    Flow<List<PaymentMethod.Private.CreditCard>> observeCreditCard();
    Flow<Option<PaymentMethod>> observeDefaultPayment();
    Object removePaymentMethod(PaymentMethod method, Continuation<? super Unit> $completion);
    Object savePaymentMethod(PaymentMethod method, Continuation<? super Unit> $completion);
    /**
     * saveCardState stores the card response, the default payment and a list in a single call.
     */
    Object saveCardState(GetCreditCardResponse cards, DefaultPaymentResponse defaultPayment, List<GetExpenseServiceResponse> list, Continuation<? super Unit> $completion);
    Object saveCards(List<GetExpenseServiceResponse> list, Continuation<? super Unit> $completion);
}
