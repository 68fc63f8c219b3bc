/*
 * Builds a reservation-create request from booking data, sends it, and retries when a failure is
 * transient. submitOrder works out the payment type, the encrypted payment identifier and an
 * optional coupon id. It reads the slot, departure and destination, throwing when a required value
 * is absent. The request goes through retryIO, which refreshes the token on E00009 and waits
 * longer between attempts. On E00021 or a socket timeout, retryIO calls the onError lambda from
 * submitOrder. That lambda reads the newest stored reservation and uses match to decide whether
 * the create already went through.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.OrderApi
import app.auth.getAuthKey
import app.auth.getSessionKey
import app.booking.data.ReserveOrderData
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import app.model.value.CarTypeCode2 as AppConfig
import app.core.AesCipher
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.request.CreateReserveOrderRequestParam
import jp.soldario.userapp.data.api.soldario.request.DeparturePointRequestParam
import jp.soldario.userapp.data.api.soldario.request.DestinationPointRequestParam
import jp.soldario.userapp.data.api.soldario.response.CreateReserveOrderResponse
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderResponse
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.refreshToken
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReservePaymentType
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import kotlinx.coroutines.delay
import logging.ErrorLogger
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * moshi, service and firestoreRepository are used directly here. The base-system services and the
 * three stores are only handed to retryIO so that refreshToken can renew credentials.
 */
internal class CreateReserveOrderApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository,
) : OrderApi {

    /**
     * Every request value is computed before the first create call. A missing slot, departure
     * point, area section or reserve type throws IllegalStateException without contacting the
     * create endpoint. An unsupported payment method throws IllegalArgumentException.
     */
    override suspend fun submitOrder(reserveOrderData: ReserveOrderData): CreateReserveOrderResponse {
        val accessKey = soldarioAuthDataRepository.getAuthKey()
        val sessionKey = soldarioAuthDataRepository.getSessionKey()

        // The three whens over paymentMethod (type, identifier, coupon) must stay in step, and
        // each rejects any other subtype.
        val paymentType = when (val paymentMethod = reserveOrderData.paymentMethod) {
            is ReservePaymentMethod.Private.CreditCard -> ReservePaymentType.CREDIT_CARD
            is ReservePaymentMethod.Private.CABCard -> ReservePaymentType.CAB_CARD
            is ReservePaymentMethod.Business.Billing -> ReservePaymentType.BILLING
            else -> throw IllegalArgumentException("Unsupported payment method: $paymentMethod")
        }
        // This string is sent as paymentType and is also what match compares against the stored
        // order's paymentType.
        val paymentTypeStr = paymentType.toString()
        val reserveCarType = reserveOrderData.reserveCarType.codeList
        val paymentCardId = when (val paymentMethod = reserveOrderData.paymentMethod) {
            is ReservePaymentMethod.Private.CreditCard -> paymentMethod.source.zenmeDexMemberId.toString()
            is ReservePaymentMethod.Private.CABCard -> paymentMethod.source.memberId.toString()
            is ReservePaymentMethod.Business.Billing -> paymentMethod.source.paymentId.toString()
            else -> throw IllegalArgumentException("Unsupported payment method: $paymentMethod")
        }
        // The identifier is encrypted with the ride program client secret. match compares this
        // exact ciphertext with the stored order's encryptedPaymentValue.
        val encryptPaymentCardId = AesCipher.INSTANCE.encrypt(
            paymentCardId,
            soldarioAuthDataRepository.getRideProgramClientSecret()
        )
        // The fee id arrives already encrypted in the slot and is forwarded through toString
        // without further processing.
        val reserveFeeId = reserveOrderData.currentSlot?.encryptedReserveFeeId
            ?: throw IllegalStateException("Required value was null.")

        val reserveSlot = reserveOrderData.currentSlot
        val slotId = reserveSlot?.slotId
            ?: throw IllegalStateException("Required value was null.")
        // The slot's start time becomes the reserve datetime. Its string form is sent and later
        // compared by match.
        val reserveDatetime = ReserveDateTimeString.fromDateTime(
            (reserveSlot ?: throw IllegalStateException("Required value was null.")).startDateTime
        )

        val departurePoint = reserveOrderData.departurePoint
            ?: throw IllegalStateException("Required value was null.")
        val departurePointLat = departurePoint.place.coordinate.latitude
        val departurePointLon = departurePoint.place.coordinate.longitude
        val departurePointAreaSectionId = departurePoint.areaSectionId?.rawValue
            ?: throw IllegalStateException("Required value was null.")
        // Only the ja display name and ja pickup location are sent; other languages are ignored.
        val departurePointAddress = departurePoint.place.displayNames.ja.toString()
        val reservePickupLocation = departurePoint.place.pickupLocation.ja.toString()
        val departurePointRequestParam = DeparturePointRequestParam(
            lat = departurePointLat,
            lon = departurePointLon,
            areaSectionId = departurePointAreaSectionId,
            address = departurePointAddress,
            pickupLocation = reservePickupLocation,
        )
        val destinationPoint = reserveOrderData.destinationPoint
        // A destination is sent only when it exists and is not NoPlace; otherwise the field is
        // null. For example, with a null destination, match treats a stored order whose
        // destination is also null as equal, since every null-safe comparison gives null == null.
        val destinationPointRequestParam = if (destinationPoint != null && destinationPoint.place !is NoPlace) {
            // Although the destination is optional, a present destination without an area section
            // still throws.
            DestinationPointRequestParam(
                lat = destinationPoint.place.coordinate.latitude,
                lon = destinationPoint.place.coordinate.longitude,
                areaSectionId = destinationPoint.areaSectionId?.rawValue
                    ?: throw IllegalStateException("Required value was null."),
                address = destinationPoint.place.displayNames.ja.toString(),
            )
        } else {
            null
        }
        // The list is always sent empty, so match only accepts a stored order whose company code
        // list is empty.
        val companyCodeList = listOf<String>()

        // A flat-rate destination supplies the reserve type and the departure point's value is
        // ignored. For any other destination, or none, the departure point's reserve type is
        // required.
        val reserveTypeId = when (val destinationPlace = reserveOrderData.destinationPoint?.place) {
            is FlatRateDestinationPlace -> destinationPlace.reserveTypeId.rawValue
            else -> reserveOrderData.departurePoint?.reserveTypeId?.rawValue
                ?: throw IllegalStateException("Required value was null.")
        }

        val reserveDatetimeStr = reserveDatetime.toString()
        // CABCard never carries a coupon. For the other two, only an AppliedCoupon.Applied yields
        // an id, and any other coupon state gives null.
        val couponHistoryId = when (val paymentMethod = reserveOrderData.paymentMethod) {
            is ReservePaymentMethod.Private.CreditCard -> (paymentMethod.source.appliedCoupon as? AppliedCoupon.Applied)?.id?.longValue()
            is ReservePaymentMethod.Business.Billing -> (paymentMethod.source.appliedCoupon as? AppliedCoupon.Applied)?.id?.longValue()
            is ReservePaymentMethod.Private.CABCard -> null
            else -> throw IllegalArgumentException("Unsupported payment method: $paymentMethod")
        }

        val reserveOrderRequestParam = CreateReserveOrderRequestParam(
            encryptedAppKey = accessKey.toString(),
            encryptedRefreshToken = sessionKey.toString(),
            paymentType = paymentTypeStr,
            carTypeCodes = reserveCarType,
            encryptedPaymentValue = encryptPaymentCardId,
            encryptedReserveFeeId = reserveFeeId.toString(),
            reserveSlotId = slotId.rawValue,
            reserveDatetime = reserveDatetimeStr,
            departurePoint = departurePointRequestParam,
            destinationPoint = destinationPointRequestParam,
            companyCodeList = companyCodeList,
            reserveTypeId = reserveTypeId,
            couponHistoryId = couponHistoryId,
        )
        // The config is fetched once, before any attempt, and a missing config throws before the
        // create call. It is passed to refreshToken as the client code.
        val appConfig = firestoreRepository.fetchAppConfig()
            ?: throw IllegalStateException("Required value was null.")

        // The create call is not assumed to be idempotent. When a failure may have hidden a
        // successful create, onError checks the newest stored reservation and returns it as the
        // result if it matches this request. Otherwise a timeout creates again and any other
        // error, or a failed lookup, rethrows the original error.
        return retryIO(
            block = {
                handleError(moshi) { service.createReserveOrder(reserveOrderRequestParam) }
            },
            onError = { error ->
                try {
                    // Only the first entry of page 1 is checked. A match counts as the order just
                    // created; no entry, or one that differs, gives null.
                    service.reserveOrderList(null, 1).reserveOrderResponseList.getOrNull(0)
                        ?.takeIf { it.match(reserveOrderRequestParam) }?.let { CreateReserveOrderResponse(it) }
                } catch (e: Exception) {
                    // The lookup failure is only logged. The create's own error is what the caller
                    // sees.
                    ErrorLogger.d(e)
                    throw error
                }
            },
            moshi = moshi,
            appConfig = appConfig,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
        )
    }

    /**
     * Decides whether a stored reservation is the one this request created. Car type codes, slot
     * id, fee id, coupon id and pickup location are not compared, so orders differing only in
     * those count as equal.
     */
    private fun ReserveOrderResponse.match(param: CreateReserveOrderRequestParam): Boolean {
        // A null stored pickup location becomes an empty string in the copy. The checks below use
        // lat, lon, address and area section only.
        val departurePoint = this.departurePointResponse.copy(pickupLocation = this.departurePointResponse.pickupLocation ?: "")
        return departurePoint.lat == param.departurePoint.lat &&
                departurePoint.lon == param.departurePoint.lon &&
                departurePoint.address == param.departurePoint.address &&
                departurePoint.areaSectionId == param.departurePoint.areaSectionId &&
                this.destinationPointResponse?.lat == param.destinationPoint?.lat &&
                this.destinationPointResponse?.lon == param.destinationPoint?.lon &&
                this.destinationPointResponse?.address == param.destinationPoint?.address &&
                this.destinationPointResponse?.areaSectionId == param.destinationPoint?.areaSectionId &&
                this.reserveDatetime == param.reserveDatetime &&
                this.paymentType == param.paymentType &&
                this.reserveTypeId == param.reserveTypeId &&
                this.companyCodeList == (param.companyCodeList ?: emptyList<String>()) &&
                this.encryptedPaymentValue == param.encryptedPaymentValue
    }

    /**
     * Only E00011, E00017 and E00026 are retried as they are. The when lists every code, so adding
     * a new SoldarioErrorCode forces a choice here.
     */
    private fun isRetryableError(error: SoldarioApiException): Boolean {
        return when (error.error) {
            SoldarioErrorCode.E00011 -> true
            SoldarioErrorCode.E00017 -> true
            SoldarioErrorCode.E00026 -> true
            SoldarioErrorCode.E00001,SoldarioErrorCode.E00002,SoldarioErrorCode.E00003,SoldarioErrorCode.E00009,SoldarioErrorCode.E00012,SoldarioErrorCode.E00013,SoldarioErrorCode.E00014,SoldarioErrorCode.E00015,SoldarioErrorCode.E00016,SoldarioErrorCode.E00018,SoldarioErrorCode.E00019,SoldarioErrorCode.E00020,SoldarioErrorCode.E00021,SoldarioErrorCode.E00022,SoldarioErrorCode.E00023,SoldarioErrorCode.E00024,SoldarioErrorCode.E00025,SoldarioErrorCode.E00027,SoldarioErrorCode.E00028,SoldarioErrorCode.E00029,SoldarioErrorCode.E00030,SoldarioErrorCode.E00031,SoldarioErrorCode.E00032,SoldarioErrorCode.E00033,SoldarioErrorCode.E00034,SoldarioErrorCode.E00035,SoldarioErrorCode.E00036,SoldarioErrorCode.E00037,SoldarioErrorCode.E00038,SoldarioErrorCode.E00039,SoldarioErrorCode.E00040,SoldarioErrorCode.E00041,SoldarioErrorCode.E00044,SoldarioErrorCode.E00045,SoldarioErrorCode.E00046,SoldarioErrorCode.E00047,SoldarioErrorCode.E00048,SoldarioErrorCode.E00054,SoldarioErrorCode.E00055,SoldarioErrorCode.E00056,SoldarioErrorCode.E00057,SoldarioErrorCode.E00058,SoldarioErrorCode.E00060,SoldarioErrorCode.E00061,SoldarioErrorCode.E00062,SoldarioErrorCode.E00063, SoldarioErrorCode.UNKNOWN -> false
        }
    }

    /**
     * block runs up to maxRetries times inside the loop and once more after it. With the default
     * of 3, that allows four create calls. repeat is inline, so a return inside it leaves retryIO
     * itself.
     */
    private suspend fun <T> retryIO(
        block: suspend () -> T,
        onError: suspend (Exception) -> T?,
        moshi: Moshi,
        appConfig: AppConfig,
        baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
        baseSystemApiService: RetrofitBaseSystemApiService,
        appKeyRepository: CachedStore<AppKey>,
        refreshRepository: UserStore<RefreshToken>,
        userAccessTokenRepository: ValueSlot,
        maxRetries: Int = 3,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0, // リトライ間隔の増加倍率
    ): T {
        // With the defaults, the waits are 100, 200 and 400 ms, and currentDelay reaches 800. The
        // 1000 ms cap would only apply from a fifth wait.
        var currentDelay = initialDelay
        repeat(maxRetries) {
            try {
                return block()
            } catch (e: Exception) {
                if (e is SoldarioApiException) {
                    // After a successful token refresh, control falls through to the delay and the
                    // create is tried again. An exception from refreshToken is thrown from inside
                    // the catch block and leaves retryIO.
                    if (e.error == SoldarioErrorCode.E00009) {
                        refreshToken(
                            authService = baseSystemApiAuthService,
                            moshi = moshi,
                            clientCode = appConfig,
                            baseService = baseSystemApiService,
                            appKeyStore = appKeyRepository,
                            userStore = refreshRepository,
                            valueSlot = userAccessTokenRepository,
                        )
                    } else if (isRetryableError(e)) {
                        // リトライ可能なエラーの場合のみ再試行
                    } else if (e.error == SoldarioErrorCode.E00021) {
                        // isRetryableError returns false for E00021, so this branch is reached. If
                        // E00021 were made retryable, it would be retried and never looked up.
                        // There is no retry here: a matching stored order is returned, otherwise e
                        // is thrown.
                        return onError(e) ?: throw e
                    } else {
                        throw e
                    }
                } else if (e is SocketTimeoutException) {
                    // リトライ
                    // A failed lookup rethrows; with no matching stored order the create is tried again.
                    onError(e)?.let { return it }
                } else if (e is UnknownHostException) {
                    // UnknownHostException is an IOException. It must be checked before the
                    // general IOException branch, or it would be retried.
                    throw e
                } else if (e is JsonEncodingException) {
                    // JsonEncodingException also extends IOException. Testing it here keeps it
                    // from being retried.
                    throw e
                } else if (e is IOException) {
                    // リトライ
                } else {
                    // Any exception not handled above, including a non-IO runtime error, is thrown
                    // at once without a lookup.
                    throw e
                }
            }
            // Each attempt in the loop that neither returned nor threw is followed by a wait,
            // including the last one before the final call.
            delay(currentDelay)
            // 次回のリトライ間隔を計算
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // Exceptions from this final attempt propagate unhandled: no token refresh, no
        // stored-order lookup and no logging.
        return block()
    }
}
