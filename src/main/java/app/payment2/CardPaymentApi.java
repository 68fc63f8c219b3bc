package app.payment2;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface CardPaymentApi {
    Flow getDefaultDispatcher();

    Flow getMainDispatcher();

    Object addCreditCard(PaymentMethod.Private.CreditCard creditCard, Continuation continuation);

    Object updateCreditCard(PaymentMethod.Private.CreditCard creditCard, Continuation continuation);

    Object getCreditCards(ZenmeDexMemberId zenmeDexMemberId, Continuation continuation);
}
