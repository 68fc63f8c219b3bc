/*
 * Loads the subscription status as soon as the view model is built and exposes the outcome as two
 * streams a screen observes: a progress flag and error-dialog message resource ids. A
 * viewModelScope coroutine raises progress, calls refreshStatus, maps any failure to a message id
 * through mapErrorToMessageRes, lowers progress, then sends the premium view analytics event.
 * Separately, an Rx chain on the io scheduler marks the stored auto-payment failure sign's
 * notification icon as already displayed.
 */
package jp.soldario.userapp.viewmodel.premium

import base.BaseViewModel
import app.di2.ResourceIds
import app.storage.ManagedStore
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import autodispose2.autoDispose
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.persist.AutoPaymentFailureSign
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import kotlinx.coroutines.launch
import subscription.SubscriptionStatusSource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single

class PremiumActivityViewModel(
    private val useCase:SubscriptionStatusSource,
    private val autoPaymentFailureSignRepository: ManagedStore<AutoPaymentFailureSign>
) : BaseViewModel() {

    /**
     * Publish semantics: an error id emitted before the screen subscribes is not replayed to it.
     */
    private val showErrorDialogProcessor = PublishProcessor.create<Int>().toSerialized()
    /**
     * Starts at false and replays the latest value, so a late subscriber still learns whether
     * loading is in progress.
     */
    private val showProgressProcessor = BehaviorProcessor.createDefault(false).toSerialized()

    init {
        viewModelScope.launch {
            showProgressProcessor.onNext(true)
            // runCatching turns any throwable from refreshStatus into a failure result, so the
            // analytics call below runs on both paths.
            runCatching {
                useCase.refreshStatus()
            }.onSuccess {
                showProgressProcessor.onNext(false)
            }.onFailure {
                // Throwables of any other type show no dialog; progress is still cleared below.
                when (it) {
                    is CompositeException -> {
                        // Only the first inner exception is mapped; e.g. [IOException,
                        // SoldarioApiException] passes this check but yields generic_error_message
                        // because the IOException comes first.
                        if (it.exceptions.any {it is SoldarioApiException }) {
                            showErrorDialogProcessor.onNext(mapErrorToMessageRes(it.exceptions.first()))
                        }
                    }
                    is SoldarioApiException -> {
                        showErrorDialogProcessor.onNext(mapErrorToMessageRes(it))
                    }
                }
                showProgressProcessor.onNext(false)
            }

            useCase.sendAnalyticsEventPremiumView()
        }

        // The store read and write run off the main thread, and the subscription is tied to this
        // view model through autoDispose(this).
        Single.just(Unit).subscribeOn(Schedulers.io())
            .map {
                // copy keeps every other field of the stored sign and sets only the icon flag.
                autoPaymentFailureSignRepository.get().copy(
                    isNotificationIconAlreadyDisplayed = true
                )

            }.doOnSuccess {
                autoPaymentFailureSignRepository.put(it)
            }
            .autoDispose(this)
            .subscribe()
    }

    /**
     * Any throwable that is not a SoldarioApiException maps to the generic message.
     */
    private fun mapErrorToMessageRes(e: Throwable) = when (e) {
        is SoldarioApiException -> when (e.error) {
            // This when over e.error has no else branch, so it must list every SoldarioErrorCode
            // value; a new code will not compile until it is placed in one branch here.
            SoldarioErrorCode.E00001 -> ResourceIds.generic_error_message
            SoldarioErrorCode.UNKNOWN,
            SoldarioErrorCode.E00002,
            SoldarioErrorCode.E00003,
            SoldarioErrorCode.E00009,
            SoldarioErrorCode.E00011,
            SoldarioErrorCode.E00012,
            SoldarioErrorCode.E00013,
            SoldarioErrorCode.E00014,
            SoldarioErrorCode.E00015,
            SoldarioErrorCode.E00016,
            SoldarioErrorCode.E00017,
            SoldarioErrorCode.E00018,
            SoldarioErrorCode.E00019,
            SoldarioErrorCode.E00020,
            SoldarioErrorCode.E00021,
            SoldarioErrorCode.E00022,
            SoldarioErrorCode.E00023,
            SoldarioErrorCode.E00024,
            SoldarioErrorCode.E00025,
            SoldarioErrorCode.E00026,
            SoldarioErrorCode.E00027,
            SoldarioErrorCode.E00028,
            SoldarioErrorCode.E00029,
            SoldarioErrorCode.E00030,
            SoldarioErrorCode.E00031,
            SoldarioErrorCode.E00032,
            SoldarioErrorCode.E00033,
            SoldarioErrorCode.E00034,
            SoldarioErrorCode.E00035,
            SoldarioErrorCode.E00036,
            SoldarioErrorCode.E00037,
            SoldarioErrorCode.E00038,
            SoldarioErrorCode.E00039,
            SoldarioErrorCode.E00040,
            SoldarioErrorCode.E00041,
            SoldarioErrorCode.E00044,
            SoldarioErrorCode.E00045,
            SoldarioErrorCode.E00046,
            SoldarioErrorCode.E00047,
            SoldarioErrorCode.E00048,
            SoldarioErrorCode.E00054,
            SoldarioErrorCode.E00055,
            SoldarioErrorCode.E00056,
            SoldarioErrorCode.E00057,
            SoldarioErrorCode.E00058,
            SoldarioErrorCode.E00060,
            SoldarioErrorCode.E00061,
            SoldarioErrorCode.E00062,
            SoldarioErrorCode.E00063
            -> ResourceIds.api_error_message
        }
        else -> ResourceIds.generic_error_message
    }

    /**
     * hide() hands out a view that callers cannot push values into.
     */
    fun getErrorDialogEvents(): Flowable<Int> = showErrorDialogProcessor.hide()

    /**
     * Each progress value, including the initial false, reaches subscribers 200 ms after emission
     * on RxJava's computation scheduler.
     */
    fun getProgressEvents(): Flowable<Boolean> = showProgressProcessor.delay(200, TimeUnit.MILLISECONDS)
}
