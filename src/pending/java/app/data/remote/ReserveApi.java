package app.data.remote;

import I6.x_2;

import app.booking.CaseInsensitiveString;

import java.util.List;
import java.util.Map;

import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;

public interface ReserveApi {
    /**
     * Pages through friend codes; offset is where the page starts and limit is its size.
     */
    x_2 friendCodeList(int offset, int limit);

    x_2 reserveFlatRateFeeList();

    /**
     * params is the field map built by toFormFields; companies is sent alongside it.
     */
    x_2 reserveSlot(Map params, List companies);

    /**
     * The platform token and type go along with the submitted codes.
     */
    I6.a_2 submitFriendCodes(List codes, String platformToken, String platformType);

    x_2 cancelReserveOrder(long orderId);

    I6.a_2 submitSelectedFriendCodes(List selectedIds, String platformToken, String platformType);

    /**
     * Changes how an existing subscription is paid.
     */
    x_2 updateSubscriptionPayment(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    x_2 payWithSubscription(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    x_2 getSubscriptionDetail(SubscriptionId subscriptionId);

    /**
     * The order is looked up by a case-insensitive key.
     */
    x_2 getReserveOrder(CaseInsensitiveString key);
}
