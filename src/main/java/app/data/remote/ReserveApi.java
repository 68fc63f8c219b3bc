package app.data.remote;

import io.reactivex.rxjava3.core.Single;

import app.booking.CaseInsensitiveString;

import java.util.List;
import java.util.Map;

import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscriptionResponse;

public interface ReserveApi {
    /**
     * Pages through friend codes; offset is where the page starts and limit is its size.
     */
    Single friendCodeList(int offset, int limit);

    Single reserveFlatRateFeeList();

    /**
     * params is the field map built by toFormFields; companies is sent alongside it.
     */
    Single reserveSlot(Map params, List companies);

    /**
     * Sends the receipts of the given subscription payments to the recipient's e-mail address.
     */
    io.reactivex.rxjava3.core.Completable sendSubscriptionReceipt(List paymentNoList, String recipientName, String email);

    Single cancelReserveOrder(long orderId);

    io.reactivex.rxjava3.core.Completable sendReceipt(List orderNoList, String recipientName, String email);

    /**
     * Joins a subscription, paid in the given way.
     */
    Single<UserSubscriptionResponse> joinSubscription(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    Single<UserSubscriptionResponse> enableSubscriptionAutoPayment(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    Single<UserSubscriptionResponse> disableSubscriptionAutoPayment(SubscriptionId subscriptionId);

    /**
     * Registers a friend's code, compared without regard to case.
     */
    Single registerFriendCode(CaseInsensitiveString code);
}
