/*
 * Registers a friend referral code entered by the user and reports the outcome as CouponResult
 * values for dialogs. onCodeChanged records in progressLiveData whether the entered text is
 * non-blank. registerFriendCode calls the registration service and drives a debounced progress
 * flag around the request. On success it starts the use case's register step; on failure it maps
 * the error to a CouponResult through CouponErrorMapper.
 */
package jp.soldario.userapp.viewmodel.friend_referral

import base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import usecase.RegisterFriendReferralUseCase
import app.booking.CaseInsensitiveString
import app.coupon.registration.CouponRegistrationService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import jp.soldario.userapp.infra.subscribeBy
import jp.soldario.userapp.viewmodel.coupon.CouponErrorSource
import kotlinx.coroutines.rx3.rxCompletable
import jp.soldario.userapp.R
import timber.log.Timber

/**
 * クーポンコード入力を提供する画面のViewModel
 */
internal class RegisterFriendReferralCouponViewModel(
    private val useCase: RegisterFriendReferralUseCase,
    private val friendReferralRepository: CouponRegistrationService
) : BaseViewModel(), CouponErrorSource {

    /**
     * Title resource this view model reports for unknown errors as a CouponErrorSource; the error
     * mapper receives this view model as its source.
     */
    override fun getUnknownErrorMessageId(): Int = R.string.title_error_occurred

    /**
     * Results emitted while nobody observes are dropped, and toSerialized lets onNext be called
     * from several threads.
     */
    private val dialogActionProcessor: FlowableProcessor<CouponErrorSource.CouponResult> =
        PublishProcessor.create<CouponErrorSource.CouponResult>()
            .toSerialized()
    private val dialogActions: Flowable<CouponErrorSource.CouponResult> = dialogActionProcessor.hide()

    private val showProgressProcessor: FlowableProcessor<Boolean> =
        BehaviorProcessor.createDefault(false).toSerialized()

    private val progressLiveData = MutableLiveData(false)
    private val progress: LiveData<Boolean> = progressLiveData

    fun onCodeChanged(code: CharSequence) {
        // True when the code has any non-whitespace character: "  " gives false and " ab " gives
        // true.
        progressLiveData.value = code.trim().isNotEmpty()
    }

    fun observeDialogActions(): Flowable<CouponErrorSource.CouponResult> {
        return dialogActions
    }

    fun observeProgressLive(): LiveData<Boolean> {
        return progress
    }

    fun observeProgressDelayed(): Flowable<Boolean> {
        // Passes a value on only after 200 ms without a newer one, so a request that finishes
        // within that time never shows the progress indicator.
        return showProgressProcessor.debounce(200L, TimeUnit.MILLISECONDS)
    }

    fun registerFriendCode(couponCode: CaseInsensitiveString) {
        friendReferralRepository.registerFriendCode(couponCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressProcessor.onNext(true)
            }.doOnSuccess { coupon ->
                rxCompletable {
                    // The use case's register step runs as a separate Completable that is not
                    // bound to this view model's scope. Its errors are only logged, and the
                    // success result below is emitted without waiting for it.
                    useCase.register()
                }.subscribe({}, { Timber.d(it) })
                dialogActionProcessor.onNext(CouponErrorSource.CouponResult.Success(coupon))
            }.doOnError { e ->
                dialogActionProcessor.onNext(CouponErrorSource.CouponErrorMapper.toCouponResult(this, e))
            }.doFinally {
                // Runs after success, error or disposal, so the progress flag is turned off
                // however the request ends.
                showProgressProcessor.onNext(false)
            }
            .autoDispose(this)
            .subscribeBy(
                onError = { Timber.d(it) }
            )
    }
}
