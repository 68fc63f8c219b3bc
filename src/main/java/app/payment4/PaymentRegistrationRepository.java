/*
 * Repository contract for registering payment methods. Each method that takes a Continuation is a
 * Kotlin suspend function seen from Java: it returns either its result or the coroutine suspension
 * marker. getRegistrationFlow exposes a Flow to observe.
 */
package app.payment4;

import kotlinx.coroutines.flow.Flow;

import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.model.datastore.local.config.CreditCardData;

public interface PaymentRegistrationRepository {
    /**
     * クレジットカードを保存
     */
    Object saveCreditCard(
            CreditCardData cardData,
            PaymentMethodRegistrationValue registrationValue,
            kotlin.coroutines.Continuation continuation
    );

    /** 決済登録フロー */
    Flow getRegistrationFlow();

    /**
     * Suspend call taking a member id plus two flags that are passed through to the
     * implementation.
     */
    Object registerMemberPayment(
            ZenmeDexMemberId memberId,
            boolean isSampleCardTaskRunning,
            boolean isSandbox,
            kotlin.coroutines.Continuation continuation
    );
}
