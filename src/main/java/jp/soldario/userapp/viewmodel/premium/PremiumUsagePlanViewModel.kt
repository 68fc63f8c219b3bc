/*
 * Backs the premium plan screen by merging the subscription status and the registered payment
 * methods into one PremiumUsagePlan. Each new plan goes both to a BehaviorProcessor, which keeps
 * the latest plan for one-shot reads, and to a LiveData that the screen observes. The two user
 * actions, turning off auto payment and pressing the action button, read the latest plan from that
 * processor. Until the first plan arrives, both actions wait rather than fail. Progress and error
 * messages reach the screen through processors, and the screen has to subscribe to them before the
 * events are emitted.
 */
package jp.soldario.userapp.viewmodel.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.ui.premium.PremiumUsagePlan
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import resources.ErrorStrings
import retrofit2.HttpException
import app.event.AnalyticsEvent
import app.event.KarteEventRecorder
import subscription.SubscriptionInfoSource as PremiumUsagePlanUseCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * The use case supplies the status and payment streams, the disable and refetch calls, and the
 * view analytics event.
 */
class PremiumUsagePlanViewModel(
    val useCase: PremiumUsagePlanUseCase,
    private val karteEventRecorder: KarteEventRecorder
) : BaseViewModel() {

    /**
     * Emits only when the action button is pressed; since a PublishProcessor keeps no value, a
     * press while the LiveData below has no active observer is lost.
     */
    private val planPublisher: PublishProcessor<PremiumUsagePlan> = PublishProcessor.create()
    /**
     * BehaviorProcessor replays the latest plan, so firstOrError completes at once when a plan
     * exists; toSerialized lets onNext come from any thread.
     */
    private val currentPlanProcessor: FlowableProcessor<PremiumUsagePlan> =
        BehaviorProcessor.create<PremiumUsagePlan>().toSerialized()
    /**
     * Values are string resource ids or error categories, delivered only to subscribers present
     * when they are emitted.
     */
    private val errorProcessor: FlowableProcessor<Int> = PublishProcessor.create<Int>().toSerialized()
    private val progressProcessor: FlowableProcessor<Boolean> = PublishProcessor.create<Boolean>().toSerialized()

    private val planLiveData: LiveData<PremiumUsagePlan> = planPublisher.toLiveData()
    /**
     * A value reaches subscribers only after 200 ms without a newer one, so a true followed by
     * false within 100 ms yields only false and no spinner flashes.
     */
    private val debouncedProgress = progressProcessor.debounce(200, TimeUnit.MILLISECONDS)

    private val planSource = MutableLiveData<PremiumUsagePlan>()

    /**
     * Each read builds a new distinctUntilChanged wrapper, so observe one instance; consecutive
     * equal plans are not redelivered.
     */
    val planDisplay: LiveData<PremiumUsagePlan>
        get() = planSource.distinctUntilChanged()

    init {
        // Builds the displayed plan from the subscription status and the registered payment methods.
        combine(
            useCase.statusFlow(),
            useCase.observePaymentMethod()
        ) { status, methods ->
            val subscriptionMethods = this.toSubscriptionPaymentMethods(methods)
            // Takes the first payment method that is marked as the settlement target and belongs
            // to the joined subscription.
            val targetMethod = subscriptionMethods.find { it.premiumServiceSettlementTarget && it.userSubscriptionId == status.joinedUserSubscription?.userSubscriptionId }

            val plan = when {
                // A status with no joined subscription gives no plan and is skipped, so later
                // plan updates still reach the display.
                status.joinedUserSubscription == null -> null
                // A matching payment method takes priority over the status flags, so a disabled
                // premium subscription that has a target method still uses create.
                targetMethod != null -> PremiumUsagePlan.create(targetMethod, status.joinedUserSubscription)
                status.joinedUserSubscription.isPremium && !status.joinedUserSubscription.isEnabled ->
                    PremiumUsagePlan.AutoPaymentStopped(status.joinedUserSubscription)
                else -> PremiumUsagePlan.Unknown(status.joinedUserSubscription)
            }
            plan
        }.filterNotNull().onEach {
            // The processor is fed before the LiveData, so an action triggered by the displayed
            // plan reads the same plan; setValue is legal here because viewModelScope collects on
            // the main dispatcher.
            currentPlanProcessor.onNext(it)
            planSource.value = it
        }.launchIn(viewModelScope)

        // Runs once per ViewModel instance, concurrently with the plan collection.
        viewModelScope.launch { useCase.sendAnalyticsEventPremiumView() }
    }

    /**
     * Network failures map to the network message and HTTP failures to the server message; any
     * other exception not listed maps to the unexpected message.
     */
    private fun toErrorMessage(e: Throwable): Int =
        when (e) {
            is UnknownHostException -> ErrorStrings.networkError
            is SocketTimeoutException -> ErrorStrings.networkError
            is HttpException -> ErrorStrings.serverError
            is SoldarioApiException -> {
                // This when has no else, so every value of e.error must be listed; a newly added
                // code needs its own branch here.
                when (e.error) {
                    // E00001 is the only API code that maps to the unexpected message; every other
                    // listed code maps to the server message.
                    SoldarioErrorCode.E00001 -> ErrorStrings.unexpectedError
                    SoldarioErrorCode.E00002 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00003 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00009 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00011 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00012 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00013 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00014 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00015 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00016 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00017 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00018 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00019 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00020 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00021 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00022 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00023 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00024 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00025 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00026 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00027 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00028 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00029 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00030 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00031 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00032 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00033 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00034 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00035 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00036 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00037 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00038 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00039 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00040 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00041 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00044 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00045 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00046 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00047 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00048 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00054 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00055 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00056 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00057 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00058 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00060 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00061 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00062 -> ErrorStrings.serverError
                    SoldarioErrorCode.E00063 -> ErrorStrings.serverError
                    SoldarioErrorCode.UNKNOWN -> ErrorStrings.serverError
                }
            }
            else -> ErrorStrings.unexpectedError
        }

    /**
     * Payment types that cannot back a subscription map to null and are dropped by mapNotNull, so
     * the list can come back empty.
     */
    private fun toSubscriptionPaymentMethods(paymentMethods: List<PaymentMethod>): List<SubscriptionPaymentMethod> {
        return paymentMethods.mapNotNull { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethod.Private.CABCard -> SubscriptionPaymentMethod.CABCard.fromCabCard(paymentMethod)
                is PaymentMethod.Private.CreditCard -> SubscriptionPaymentMethod.CreditCard.fromCreditCard(paymentMethod)
                is PaymentMethod.Business.Billing -> SubscriptionPaymentMethod.Billing.fromBilling(paymentMethod)
                is PaymentMethod.Private.Cash,
                is PaymentMethod.Private.RingoPass,
                is PaymentMethod.Private.Qr,
                is PaymentMethod.Private.ApplePay -> null
            }
        }
    }

    /**
     * Shows progress, disables auto payment for the current plan's subscription, records the
     * analytics event, then refetches all data. A failure in the disable step passes the first
     * doOnError and then skips the refetch. A failure in the refetch only passes the inner
     * doOnError. There, any exception other than the two API types hides progress without showing
     * a dialog. onErrorComplete then ends the chain quietly, so subscribe() without an error
     * handler never receives an error.
     */
    fun disableAutoPayment() {
        currentPlanProcessor
            .firstOrError()
            .doOnSubscribe { progressProcessor.onNext(true) }
            .flatMap { currentPlan ->
                useCase.disableAutoPayment(currentPlan.userSubscription.subscriptionId)
            }
            .doOnSuccess {
                // The analytics event uses the subscription id returned by the disable call, not
                // the id taken from the plan.
                karteEventRecorder.record(AnalyticsEvent.StopPremiumAutoRenewal(it.subscriptionId))
            }
            .doOnError {
                progressProcessor.onNext(false)
                errorProcessor.onNext(this.toErrorMessage(it))
            }
            .flatMapCompletable {
                // Reload the plan information after auto payment was disabled.
                Completable.merge(listOf(rxCompletable { useCase.fetchAll() }))
                    .doOnError {
                        progressProcessor.onNext(false)
                        if (it is BaseSystemApiException) {
                            errorProcessor.onNext(it.errorCode.category)
                        } else if (it is SoldarioApiException) {
                            errorProcessor.onNext(this.toErrorMessage(it))
                        }
                    }
            }
            .doOnComplete {
                // Reached only when the refetch succeeds, because onErrorComplete is placed after
                // this step.
                progressProcessor.onNext(false)
            }
            .onErrorComplete()
            .autoDispose(this)
            .subscribe()
    }

    fun onClickActionButton() {
        // Pushes the current plan to planPublisher; map is used only for that side effect and
        // emits Unit.
        currentPlanProcessor
            .firstOrError()
            .map { planPublisher.onNext(it) }
            .autoDispose(this)
            .subscribe()
    }

    fun getPlanLiveData(): LiveData<PremiumUsagePlan> = planLiveData
    /**
     * hide() keeps callers from casting the stream back to a processor and emitting into it.
     */
    fun getErrorDialogs(): Flowable<Int> = errorProcessor.hide()
    /**
     * Every caller shares the same debounced Flowable, but each subscription runs its own 200 ms
     * timer.
     */
    fun getProgressDebounced(): Flowable<Boolean> = debouncedProgress
}
