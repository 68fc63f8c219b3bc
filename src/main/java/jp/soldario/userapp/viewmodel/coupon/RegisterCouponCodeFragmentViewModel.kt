/*
 * Backs a coupon-code entry screen. It enables submit from the typed text, registers a code in a
 * coroutine, publishes the returned coupon histories, and turns failures into dialog signals.
 * While a registration runs, StreamHolder receives true, and false once it ends.
 */
package jp.soldario.userapp.viewmodel.coupon

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.CaseInsensitiveString
import app.core.StreamHolder
import app.coupon.CouponSyncer
import app.di2.ResourceIds
import logging.ErrorLogger
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryMapper
import kotlinx.coroutines.launch

class RegisterCouponCodeFragmentViewModel(
    private val useCase: CouponSyncer
) : ViewModel(),
    CouponErrorSource {

    /**
     * The catch block hands this instance to the error mapper.
     */
    override fun getUnknownErrorMessageId(): Int = ResourceIds.unknownErrorMessage

    private val _submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitEnabled: LiveData<Boolean>
        get() = _submitEnabled

    private val _couponHistories: MutableLiveData<List<Coupon>> = MutableLiveData()
    val couponHistories: LiveData<List<Coupon>>
        get() = _couponHistories

    /**
     * Serialized so onNext can be called from any thread. A PublishProcessor reaches only current
     * subscribers, so results emitted before anyone subscribes are dropped.
     */
    private val dialogActionProcessor =
        PublishProcessor.create<CouponErrorSource.CouponResult>().toSerialized()
    /**
     * hide() exposes only the stream, so outside code cannot push results.
     */
    val dialogHideSignal = dialogActionProcessor.hide()

    fun registerCouponCode(couponCode: CaseInsensitiveString) {
        viewModelScope.launch {
            // Every Throwable is caught, so false is emitted after a failure as well as after
            // success.
            StreamHolder.instance.emit(true)
            try {
                val result = useCase.syncFor(couponCode)
                // sync runs only after syncFor succeeds. If either throws, histories stay
                // unchanged, tracking is skipped and an error result is sent instead.
                useCase.sync()
                _couponHistories.value =
                    result.couponHistoryList.map { CouponHistoryMapper.toCoupon(it, true) }
                trackGetCouponByCodeEvent()
            } catch (e: Throwable) {
                ErrorLogger.instance.d(e)
                dialogActionProcessor.onNext(CouponErrorSource.CouponErrorMapper.toCouponResult(this@RegisterCouponCodeFragmentViewModel, e))
            }
            StreamHolder.instance.emit(false)
        }
    }

    private fun trackGetCouponByCodeEvent() {
        AnalyticsTracker2.track(
            AnalyticsData(
                eventType = AnalyticsEventType.GET_COUPON_BY_COUPON_CODE,
                eventParams = mapOf(
                    EventParamsKey.VALUE to "",
                )
            )
        )
    }

    fun updateSubmitEnabled(code: String) {
        // Whitespace is ignored: "  " disables submit, " A1 " enables it.
        _submitEnabled.value = code.trim().isNotEmpty()
    }
}
