package app.payment2;

import Kc.b_2;

import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.PaymentMethod;

import kotlin.coroutines.Continuation;

public interface CardPaymentApi {
    b_2 getDefaultDispatcher();

    b_2 getMainDispatcher();

    Object addCreditCard(PaymentMethod.Private.CreditCard creditCard, Continuation continuation);

    Object updateCreditCard(PaymentMethod.Private.CreditCard creditCard, Continuation continuation);

    Object getCreditCards(ZenmeDexMemberId zenmeDexMemberId, Continuation continuation);
}
