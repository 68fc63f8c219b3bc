/*
 * Implements the reserve-payment repository by combining a local store of the applied payment
 * method, coupon data and three authorization APIs. Reads from the store are wrapped with
 * ReservePaymentMethod.create, and selecting a method writes back through syncPaymentMethod.
 * Authorization picks its API from the payment method subtype, sends an analytics event only for
 * BaseSystemApiException failures, then rethrows. Coupon registration decrypts a payment value
 * with a client secret read on each call and attaches the resolved coupon to the method it finds.
 * Scheduling checks card expiry against the reservation's year and month.
 */
package jp.soldario.userapp.data.repository

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.AuthorizeBusinessPaymentApiRepository
import api2.AuthorizeCABCardApiRepository
import api2.MemberLinkApi
import app.booking.CouponLists
import app.datasource.AppliedReservePaymentMethodDbRepository
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthBillingErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCABCardErrorValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorScreenValue
import jp.soldario.userapp.analytics.firebase.AuthCreditCardErrorValue
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CardExpiryChecks
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponResolver
import jp.soldario.userapp.domain.model.CouponReserveSystemFeeDiscountPrice
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.EncryptedPaymentValue
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReservePaymentType
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import launch.PaymentCheckResult
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

class ReservePaymentRepositoryImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val appliedReservePaymentMethodDbRepository: AppliedReservePaymentMethodDbRepository,
    private val authorizeCABCardApiRepository: AuthorizeCABCardApiRepository,
    private val authorizeCreditCardApiRepository: MemberLinkApi,
    private val authorizeBusinessPaymentApiRepository: AuthorizeBusinessPaymentApiRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val couponRepository: CouponRepository,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository,
) : ReservePaymentRepository {
    /**
     * Returns null when the store holds nothing; otherwise wraps the stored PaymentMethod
     * unchanged, keeping whatever coupon it carries.
     */
    override suspend fun fetchReservePayment(): ReservePaymentMethod? =
        appliedReservePaymentMethodDbRepository
            .fetchPaymentMethods()
            ?.let { ReservePaymentMethod.create(it) }

    /**
     * Maps each emission from the store; a null emission is passed on as null rather than filtered
     * out.
     */
    override fun reservePaymentFlow(): Flow<ReservePaymentMethod?> =
        appliedReservePaymentMethodDbRepository
            .observePaymentMethodSync()
            .map { paymentMethod -> paymentMethod?.let { ReservePaymentMethod.create(it) } }

    /**
     * Delegates entirely to the store, with no API call or analytics.
     */
    override suspend fun clearReservePayment() =
        appliedReservePaymentMethodDbRepository.clearSyncedMethods()

    /**
     * orNull turns a non-value result from couponFlow into null, so collectors get null instead of
     * an error value.
     */
    override fun paymentMethodFlow(): Flow<CouponLists?> =
        couponRepository
            .couponFlow()
            .map { it.orNull() }

    override suspend fun updateReservePaymentMethod(
        reservePaymentMethod: ReservePaymentMethod,
        securityCode: String?,
    ) {
        // The sealed source type decides which authorization API runs; a type that matches no
        // branch runs nothing and returns normally.
        val paymentMethod = reservePaymentMethod.source
        // Any exception thrown inside is captured so onFailure can send analytics before
        // rethrowing it.
        runCatching {
            if (paymentMethod is PaymentMethod.Private.CreditCard) {
                authorizeCreditCard(
                    zenmeDexMemberId = paymentMethod.zenmeDexMemberId,
                    securityCode = securityCode,
                )
            }
            if (paymentMethod is PaymentMethod.Private.CABCard) {
                authorizeCABCard(paymentMethod.memberId.toString())
            }
            // These private types have no authorization API; error throws IllegalStateException,
            // which reaches onFailure but is not a BaseSystemApiException, so no event is sent
            // before it is rethrown.
            if (paymentMethod is PaymentMethod.Private.Cash || paymentMethod is PaymentMethod.Private.ApplePay || paymentMethod is PaymentMethod.Private.RingoPass || paymentMethod is PaymentMethod.Private.Qr) {
                error("Unsupported payment method to authorize.")
            }
            if (paymentMethod is PaymentMethod.Business.Billing) {
                authorizeBusinessPayment(businessPaymentId = paymentMethod.paymentId)
            }
        }.onFailure {
            // Only API-level failures are tracked, with one event per tracked type that always
            // carries VALUE ERROR and SCREEN MAP; Cash, ApplePay, RingoPass and Qr never reach
            // this check with such an exception.
            if (it is BaseSystemApiException) {
                if (paymentMethod is PaymentMethod.Private.CreditCard) {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_CARD_ERROR,
                            mapOf(
                                EventParamsKey.VALUE to AuthCreditCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCreditCardErrorScreenValue.MAP,
                            ),
                        ),
                    )
                } else if (paymentMethod is PaymentMethod.Private.CABCard) {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_CAB_CARD_ERROR,
                            mapOf(
                                EventParamsKey.VALUE to AuthCABCardErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthCABCardErrorScreenValue.MAP,
                            ),
                        ),
                    )
                } else if (paymentMethod is PaymentMethod.Business.Billing) {
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.AUTHORIZE_BILLING_ERROR,
                            mapOf(
                                EventParamsKey.VALUE to AuthBillingErrorValue.ERROR,
                                EventParamsKey.SCREEN to AuthBillingErrorScreenValue.MAP,
                            ),
                        ),
                    )
                }
            }
            // Rethrowing gives callers the original exception, so the method returns normally only
            // when authorization succeeds or no branch matched.
            throw it
        }
    }

    override suspend fun registerCouponPayment(
        reservePaymentType: ReservePaymentType,
        couponHistoryId: CouponHistoryId,
        discountPrice: CouponReserveSystemFeeDiscountPrice,
        encryptedPaymentValue: EncryptedPaymentValue,
    ): PaymentMethod? {
        // Reads only the current coupon snapshot; a failed result becomes null and is passed to
        // the resolver as null.
        val couponLists = couponRepository.couponFlow().first().orNull()
        val appliedCoupon =
            CouponResolver.resolveAppliedCoupon(
                couponHistoryId,
                discountPrice,
                couponLists,
            )
        // Read once per call and used to decrypt the payment value in the credit card, CAB card
        // and billing branches; Apple Pay does not use it.
        val secret = soldarioAuthDataRepository.getRideProgramClientSecret()
        return when (reservePaymentType) {
            ReservePaymentType.CREDIT_CARD -> {
                // With an empty secret the value is not decrypted and the result is null without
                // calling the payment repository.
                if (secret.isNotEmpty()) {
                    // A null from decryption or from fetchCreditCard gives null; otherwise the
                    // card is returned with the resolved coupon attached.
                    encryptedPaymentValue.toZenmeDexMemberId(secret)?.let { zenmeDexMemberId ->
                        newPaymentRepository.fetchCreditCard(zenmeDexMemberId.toString())
                            ?.copy(appliedCoupon = appliedCoupon)
                    }
                } else {
                    null
                }
            }

            ReservePaymentType.CAB_CARD -> {
                if (secret.isNotEmpty()) {
                    // The method found by id is returned as is; appliedCoupon is not set in this
                    // branch.
                    encryptedPaymentValue.toCabMemberId(secret)?.let { cabCardId ->
                        newPaymentRepository.fetchPaymentMethodById(cabCardId.toString())
                    }
                } else {
                    null
                }
            }

            ReservePaymentType.APPLE_PAY -> {
                // Takes the first ApplePay entry in list order, or null if none exists.
                newPaymentRepository.fetchPaymentMethods().firstNotNullOfOrNull { it as? PaymentMethod.Private.ApplePay }
                    ?.copy(appliedCoupon = appliedCoupon)
            }

            ReservePaymentType.BILLING -> {
                if (secret.isNotEmpty()) {
                    // As with credit cards, a null decrypted id or a missing business payment
                    // gives null; otherwise the coupon is attached.
                    encryptedPaymentValue.toBusinessPaymentId(secret)?.let { businessPaymentId ->
                        newPaymentRepository.fetchBusinessPayment(businessPaymentId)
                            ?.copy(appliedCoupon = appliedCoupon)
                    }
                } else {
                    null
                }
            }

            // UNKNOWN returns null without any lookup or decryption.
            ReservePaymentType.UNKNOWN -> {
                null
            }
        }
    }

    /**
     * Deletes the underlying PaymentMethod taken from the wrapper's source.
     */
    override suspend fun deleteReservePaymentMethod(reservePaymentMethod: ReservePaymentMethod) =
        newPaymentRepository.deletePaymentCard(reservePaymentMethod.source)

    /**
     * Returns null with no write when the store is empty; otherwise resets the stored method's
     * coupon to None, writes it back and returns it wrapped.
     */
    override suspend fun fetchReservePaymentMethods(): ReservePaymentMethod? =
        appliedReservePaymentMethodDbRepository
            .fetchPaymentMethods()
            ?.let {
                // Only CreditCard and Billing are expected in the store here; any other stored
                // type throws IllegalStateException before anything is written.
                val paymentMethod =
                    when (it) {
                        is PaymentMethod.Private.CreditCard -> it.copy(appliedCoupon = AppliedCoupon.None)
                        is PaymentMethod.Business.Billing -> it.copy(appliedCoupon = AppliedCoupon.None)
                        is PaymentMethod.Private.Cash,
                        is PaymentMethod.Private.Qr,
                        is PaymentMethod.Private.RingoPass,
                        is PaymentMethod.Private.CABCard,
                        is PaymentMethod.Private.ApplePay,
                        -> error("Must not be reached here.")
                    }
                // Writing before wrapping means fetchReservePayment and reservePaymentFlow
                // observers then see the method without its coupon.
                selectPaymentMethod(paymentMethod)
                ReservePaymentMethod.create(paymentMethod)
            }

    override suspend fun scheduleReservePayment(
        reservePaymentMethod: ReservePaymentMethod?,
        dateTime: ZonedDateTime,
    ): PaymentCheckResult =
        if (reservePaymentMethod is ReservePaymentMethod.Private.CreditCard) {
            val paymentMethod = reservePaymentMethod.source
            // Only year and month are kept, so a reservation on any day of a month is checked
            // against that same month.
            val reservePaymentTime = YearMonth.from(dateTime)
            if (CardExpiryChecks.isCreditCardExpiredBy(paymentMethod, reservePaymentTime)) {
                PaymentCheckResult.Expired
            } else {
                PaymentCheckResult.Valid
            }
        } else if (reservePaymentMethod is ReservePaymentMethod.Private.CABCard) {
            // Same month-level expiry check as credit cards, using the CAB card rule.
            val paymentMethod = reservePaymentMethod.source
            val reservePaymentTime = YearMonth.from(dateTime)
            if (CardExpiryChecks.isCabCardExpiredBy(paymentMethod, reservePaymentTime)) {
                PaymentCheckResult.Expired
            } else {
                PaymentCheckResult.Valid
            }
        } else if (reservePaymentMethod is ReservePaymentMethod.Business.Billing) {
            // Billing has no expiry check and is always Valid.
            PaymentCheckResult.Valid
        } else {
            // Null and every other type, including Cash, Qr, RingoPass and ApplePay, depend only
            // on whether saved cards exist: Usable if they do, otherwise Unusable.
            if (newPaymentRepository.isNotEmptyCards()) {
                PaymentCheckResult.Usable
            } else {
                PaymentCheckResult.Unusable
            }
        }

    /**
     * The single write path to the store; fetchReservePaymentMethods also goes through it.
     */
    override suspend fun selectPaymentMethod(paymentMethod: PaymentMethod) =
        appliedReservePaymentMethodDbRepository.syncPaymentMethod(paymentMethod)

    /**
     * securityCode may be null and is forwarded unchanged, together with a fixed false flag.
     */
    private suspend fun authorizeCreditCard(
        zenmeDexMemberId: ZenmeDexMemberId,
        securityCode: String?,
    ) = authorizeCreditCardApiRepository
        .linkZenmeDexMember(
            zenmeDexMemberId,
            false,
            securityCode,
        )

    /**
     * Receives the CAB member id as a string, converted by the caller with toString.
     */
    private suspend fun authorizeCABCard(paymentValue: String) =
        authorizeCABCardApiRepository.authorizeCABCard(paymentValue)

    /**
     * Passes a fixed false as the second argument, as authorizeCreditCard does.
     */
    private suspend fun authorizeBusinessPayment(businessPaymentId: BusinessPaymentId) =
        authorizeBusinessPaymentApiRepository.authorizeBusinessPayment(
            businessPaymentId,
            false,
        )
}
