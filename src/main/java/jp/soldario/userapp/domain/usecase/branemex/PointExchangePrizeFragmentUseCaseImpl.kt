/*
 * Runs a point-for-prize exchange screen as a state machine in a MutableStateFlow, exposed
 * read-only through getState. load moves None to Loading, then to Idle or Error, reading the
 * user's point status and dropping it once expired. exchange moves Idle to Exchanging, then to
 * Success or to a PrizeResult variant chosen by the failure type, and reset returns a PrizeResult
 * to Idle. Each call returns early unless the current state is the one it expects, so the calls
 * must come in that order. A successful coupon exchange first refetches coupons and auto-applies
 * them to normal and reserve payment methods.
 */
package jp.soldario.userapp.domain.usecase.branemex

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.binding.adapter.startOfDay
import app.branemex.PointExchangePrizeUseCase
import app.branemex.ui.PointExchangePrizeFragmentArgs
import time.SystemTimeProvider
import logging.ErrorLogger
import androidx.lifecycle.SavedStateHandle
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.PointPrizeRepository
import jp.soldario.userapp.data.repository.PointRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponAppliedType
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.branemex.PointPrize
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.threeten.bp.Clock
import retrofit2.HttpException

/**
 * Holds the prize for its whole life, and every state it publishes carries that same prize.
 */
internal class PointExchangePrizeFragmentUseCaseImpl(
    private val pointRepository: PointRepository,
    private val pointPrizeRepository: PointPrizeRepository,
    private val timeProvider: SystemTimeProvider,
    private val couponRepository: CouponRepository,
    private val defaultDispatchSettingsRepository: DispatchModeRepository,
    private val paymentRepository: NewPaymentRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val reservePaymentRepository: ReservePaymentRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    prize: PointPrize
) : PointExchangePrizeUseCase {

    /**
     * Reads the prize from the screen's navigation arguments in the SavedStateHandle and hands it
     * to the primary constructor.
     */
    constructor(
        pointRepository: PointRepository,
        pointPrizeRepository: PointPrizeRepository,
        timeProvider: SystemTimeProvider,
        couponRepository: CouponRepository,
        defaultDispatchSettingsRepository: DispatchModeRepository,
        paymentRepository: NewPaymentRepository,
        normalOrderRepository: NormalOrderRepository2,
        reservePaymentRepository: ReservePaymentRepository,
        analyticsEventProvider: AnalyticsTracker2,
        savedStateHandle: SavedStateHandle
    ) : this(
        pointRepository = pointRepository,
        pointPrizeRepository = pointPrizeRepository,
        timeProvider = timeProvider,
        couponRepository = couponRepository,
        defaultDispatchSettingsRepository = defaultDispatchSettingsRepository,
        paymentRepository = paymentRepository,
        normalOrderRepository = normalOrderRepository,
        reservePaymentRepository = reservePaymentRepository,
        analyticsEventProvider = analyticsEventProvider,
        prize = PointExchangePrizeFragmentArgs.fromSavedStateHandle(savedStateHandle).prize
    )

    /**
     * Assigned in the init block, which must stay below mutableState's initializer, because Kotlin
     * runs property initializers and init blocks in textual order.
     */
    private val state: StateFlow<PrizeExchangeState>
    private val mutableState = MutableStateFlow<PrizeExchangeState>(
        PrizeExchangeState.None(prize)
    )
    private val prize = prize

    init {
        state = mutableState.asStateFlow()
    }

    override fun getState(): StateFlow<PrizeExchangeState> = state

    override suspend fun load() {
        // Loading runs only from None, so repeated calls, and calls after Error, do nothing.
        if (state.value !is PrizeExchangeState.None) return

        // Loading is published before the network call, so observers see progress while the fetch
        // runs.
        mutableState.update {
            PrizeExchangeState.Loading(prize)
        }

        val newState = try {
            var point = pointRepository.fetchPointStatus()
            if (point != null) {
                // Points that have already expired are treated as absent.
                point = point.let {
                    // The clock uses the expiration date's own zone, so "today" starts at local
                    // midnight of that zone.
                    val clock = Clock.system(it.expirationDate.zone)
                    val today = timeProvider.now(clock).startOfDay()
                    // Points expiring at today's start or later are kept, and those dated before
                    // it become null. For example, an expiration at 00:00 yesterday is earlier
                    // than 00:00 today, so the points are dropped.
                    if (it.expirationDate < today) null else it
                }
            }
            PrizeExchangeState.Idle(prize, point)
        } catch (e: Throwable) {
            PrizeExchangeState.Error(prize, e)
        }

        mutableState.update { newState }
    }

    override fun reset() {
        // Reset acts only on a PrizeResult and returns to Idle with the same points.
        val current =
            state.value as? PrizeExchangeState.PrizeResult
                ?: return
        mutableState.update {
            PrizeExchangeState.Idle(prize, current.point)
        }
    }

    override suspend fun exchange(page: Int) {
        // Exchanging only from Idle means a second tap during Exchanging, or after a result,
        // returns here without a second request.
        val idle = state.value as? PrizeExchangeState.Idle
            ?: return
        mutableState.update {
            PrizeExchangeState.Exchanging(
                prize,
                idle.point
            )
        }

        val newState =
            try {
                // The page value goes to the repository unchanged, and the returned redirect URL
                // travels in Success.
                val redirectUrl = pointPrizeRepository
                    .updatePointPrize(prize.id, page)

                PrizeExchangeState.Success(prize, idle.point, redirectUrl)
            } catch (e: SoldarioApiException) {
                // API error codes pick the result: E00061 gives Insufficient, E00062 or E00063
                // gives Unexchangeable, and any other code gives SystemError.
                when (e.error) {
                    SoldarioErrorCode.E00061 -> PrizeExchangeState.PrizeResult.Insufficient(
                        prize,
                        idle.point
                    )
                    SoldarioErrorCode.E00062,
                    SoldarioErrorCode.E00063 -> PrizeExchangeState.PrizeResult.Unexchangeable(
                        prize,
                        idle.point
                    )
                    else -> PrizeExchangeState.PrizeResult.SystemError(
                        prize,
                        idle.point
                    )
                }
            } catch (e: HttpException) {
                // HTTP failures that are not API errors count as SystemError, while any other
                // throwable becomes Others and keeps the exception.
                PrizeExchangeState.PrizeResult.SystemError(
                    prize,
                    idle.point
                )
            } catch (e: Throwable) {
                PrizeExchangeState.PrizeResult.Others(
                    prize,
                    idle.point,
                    e
                )
            }
        // The coupon work finishes before Success is published, so the state stays Exchanging
        // until coupons are applied.
        if (newState is PrizeExchangeState.Success && newState.prize.type == PointPrize.Type.Coupon) {
            fetchAndAutoApplyCoupon()
        }
        mutableState.update { newState }
    }

    /**
     * Only sends an analytics click event with the URL and leaves the state untouched.
     */
    override fun setSearchQuery(url: String) {
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.CLICK_WEB_VIEW_EXTERNAL_LINK,
                mapOf(
                    EventParamsKey.VALUE to url
                )
            )
        )
    }

    /**
     * The coupon replaces the current one only when the method accepts coupons and its coupon is
     * empty or was auto-applied, so a coupon the user picked is kept.
     */
    private fun applyCoupon(
        method: PaymentMethod,
        coupon: AppliedCoupon
    ): PaymentMethod {
        return if (method is PaymentMethod.CouponApplicable && isAutoApplied(method.appliedCoupon)) {
            method.withAppliedCoupon(coupon)
        } else {
            method
        }
    }

    private suspend fun applyCouponToNormal() {
        try {
            couponRepository.fetchAvailableCoupons()
            // Only a Complete result continues, and anything else ends the method silently.
            val coupon = couponRepository.clearCoupons()
                as? AppliedCoupon.Applied.Complete
                ?: return

            // Marking it AUTO_APPLIED lets later isAutoApplied checks treat it as replaceable.
            val autoAppliedCoupon = coupon.copy(
                appliedType = CouponAppliedType.AUTO_APPLIED
            )

            val defaultPaymentMethod = defaultDispatchSettingsRepository
                .dispatchStateFlow()
                .value
                .paymentMethod

            // Serves as the fallback for the collaboration and ride-share settings.
            val defaultExpressPaymentMethod =
                applyCoupon(defaultPaymentMethod, autoAppliedCoupon)
            // A cash default cannot serve taxi, so the stored applied payment method is used
            // instead, with the coupon applied when possible.
            val nonCashPaymentMethod = defaultExpressPaymentMethod.takeUnless {
                it is PaymentMethod.Private.Cash
            }
            // Cash is replaced by the stored default payment method.
            val defaultTaxiPaymentMethod =
                nonCashPaymentMethod ?: paymentRepository
                    .fetchAppliedPaymentMethod()
                    ?.let { applyCoupon(it, autoAppliedCoupon) }

            // Each setting keeps its own method with the coupon applied, or takes the fallback
            // when it has none.
            normalOrderRepository.updateNormalDispatchSettings { orderDispatchSetting ->
                val expressPaymentMethod =
                    orderDispatchSetting.dispatchSettingsCollaboration.paymentMethod
                        ?.let { applyCoupon(it, autoAppliedCoupon) }
                        ?: defaultExpressPaymentMethod
                val taxiPaymentMethod =
                    orderDispatchSetting.dispatchSettingsTaxi.paymentMethod
                        ?.let { applyCoupon(it, autoAppliedCoupon) }
                        ?: defaultTaxiPaymentMethod
                val rideSharePaymentMethod =
                    orderDispatchSetting.dispatchSettingsWithRideShare.paymentMethod
                        ?.let { applyCoupon(it, autoAppliedCoupon) }
                        ?: defaultExpressPaymentMethod

                orderDispatchSetting.copy(
                    dispatchSettingsCollaboration = orderDispatchSetting.dispatchSettingsCollaboration.copy(
                        paymentMethod = expressPaymentMethod
                    ),
                    dispatchSettingsTaxi = orderDispatchSetting.dispatchSettingsTaxi.copy(
                        paymentMethod = taxiPaymentMethod
                    ),
                    dispatchSettingsWithRideShare =
                    orderDispatchSetting.dispatchSettingsWithRideShare.copy(
                        paymentMethod = rideSharePaymentMethod
                    )
                )
            }
        } catch (e: Throwable) {
            // Failure is only logged, so the exchange result is unaffected.
            ErrorLogger.log("Failed to apply coupon to NORMAL payment method.")
        }
    }

    private suspend fun applyCouponToReserve(applied: PaymentMethod.CouponApplicable) {
        try {
            // The reserve method takes the coupon from coupon history.
            val updated = applied.withAppliedCoupon(
                couponRepository.fetchCouponHistory()
            )
            // Saves only when the coupon changed, which avoids a redundant selection.
            if (applied != updated) {
                reservePaymentRepository.selectPaymentMethod(updated)
            }
        } catch (e: Throwable) {
            ErrorLogger.log("Failed to apply coupon to RESERVE payment method.")
        }
    }

    private fun isAutoApplied(coupon: AppliedCoupon): Boolean {
        // Since && binds tighter than ||, this means Empty, or Complete with AUTO_APPLIED.
        return coupon is AppliedCoupon.Empty ||
                coupon is AppliedCoupon.Applied.Complete &&
                coupon.appliedType == CouponAppliedType.AUTO_APPLIED
    }

    private suspend fun fetchAndAutoApplyCoupon() {
        val (applied, reservePaymentMethod) = try {
            // True when any of the three dispatch settings holds a coupon-capable method whose
            // coupon is empty or auto-applied, and false when there is no order or no settings.
            val applied =
                normalOrderRepository
                    .fetchNormalDispatchOrder()
                    ?.normalDispatchSettings
                    ?.let { dispatchSettings ->
                        listOf(
                            dispatchSettings.dispatchSettingsCollaboration,
                            dispatchSettings.dispatchSettingsTaxi,
                            dispatchSettings.dispatchSettingsWithRideShare
                        ).mapNotNull {
                            (it.paymentMethod as? PaymentMethod.CouponApplicable)
                                ?.appliedCoupon
                        }
                    }
                    ?.any(::isAutoApplied) ?: false

            // Kept only when the reserve payment accepts coupons and its coupon is empty or
            // auto-applied, otherwise null.
            val reservePaymentMethod =
                reservePaymentRepository.fetchReservePayment()
                    ?.source
                    ?.let { it as? PaymentMethod.CouponApplicable }
                    ?.takeIf {
                        it.appliedCoupon
                            .let(::isAutoApplied)
                    }

            // Coupons are refreshed before either apply step reads them.
            couponRepository.fetchCoupons()

            applied to reservePaymentMethod
        } catch (e: Throwable) {
            ErrorLogger.log("Failed to fetch coupons.")
            // Any failure in this gathering step skips both apply steps.
            return
        }

        if (applied || reservePaymentMethod != null) {
            // The normal and reserve updates run concurrently, and coroutineScope returns only
            // after both finish, with each catching its own failures.
            coroutineScope {
                listOf(
                    async {
                        if (applied) {
                            applyCouponToNormal()
                        }
                    },
                    async {
                        reservePaymentMethod?.let { applyCouponToReserve(it) }
                    }
                )
            }.awaitAll()
        }
    }
}
