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
     * The platform token and type go along with the submitted codes.
     */
    io.reactivex.rxjava3.core.Completable submitFriendCodes(List codes, String platformToken, String platformType);

    Single cancelReserveOrder(long orderId);

    io.reactivex.rxjava3.core.Completable submitSelectedFriendCodes(List selectedIds, String platformToken, String platformType);

    /**
     * Changes how an existing subscription is paid.
     */
    Single<UserSubscriptionResponse> updateSubscriptionPayment(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    Single<UserSubscriptionResponse> enableSubscriptionAutoPayment(SubscriptionPaymentType paymentType, EncryptedPaymentValue paymentValue, SubscriptionId subscriptionId);

    Single<UserSubscriptionResponse> disableSubscriptionAutoPayment(SubscriptionId subscriptionId);

    /**
     * The order is looked up by a case-insensitive key.
     */
    Single getReserveOrder(CaseInsensitiveString key);
}
