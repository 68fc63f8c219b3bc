/*
 * Turns the user's subscription status and taps on the premium screen into observable UI state and
 * one-shot outcomes. Status from the use case is mapped to a PremiumTop and pushed into a
 * processor that starts at Hidden; the menu-panel contract maps that same state to
 * ReserveStatusData. Actions from joinSubscription and from the contract's load and reset go into
 * one publish processor and come out as ActionOutcome values on getActionResults. The join outcome
 * depends on the latest user held in an eagerly started StateFlow.
 */
package jp.soldario.userapp.viewmodel.premium

import autodispose2.autoDispose
import base.BaseViewModel
import app.viewmodel.premium.PremiumViewModelContract
import app.booking.PremiumTopContents
import app.booking.UserSubscriptionStatus
import app.map.state.Dimension
import app.core.DpConverter
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import status.ReserveStatusData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.ui.premium.PremiumTop
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlowable
import subscription.SubscriptionFlows

class PremiumViewModel(
    useCase: SubscriptionFlows
) : BaseViewModel() {
    /**
     * Starting eagerly lets state.value hold the latest user before the first join tap; until the
     * first emission it is Option.None, so join yields PurchaseRequired.
     */
    private val state = useCase
        .observeUser()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Option.None
        )

    /**
     * The behavior processor replays its latest value, so each new LiveData observer sees Hidden
     * or the last mapped status at once. Serializing it keeps onNext calls from different threads
     * in order.
     */
    private val topStateSubject: FlowableProcessor<PremiumTop> =
        BehaviorProcessor.createDefault<PremiumTop>(PremiumTop.Hidden).toSerialized()
    private val menuPanelState: LiveData<PremiumTop> = topStateSubject.toLiveData()

    /**
     * Consecutive equal contents are not re-delivered to observers.
     */
    private val premiumPlan: LiveData<PremiumTopContents> =
        useCase.observeContents().asFlowable().toLiveData().distinctUntilChanged()

    private val actionProcessor = PublishProcessor.create<UserAction>()
    /**
     * The map runs once per subscriber when an action arrives, so the user is read at that moment.
     * Actions sent while nobody subscribes are dropped by the PublishProcessor.
     */
    private val actionResults: Flowable<ActionOutcome> = actionProcessor.map {
        when (it) {
            UserAction.JOIN_SUBSCRIPTION -> {
                val user = this.state.value.getOrNull()

                // A missing user and an unverified email both lead to PurchaseRequired.
                if(user != null && user.isEmailVerified) {
                    ActionOutcome.ProceedToPurchase
                } else {
                    ActionOutcome.PurchaseRequired
                }
            }
            UserAction.SHOW_SUBSCRIPTION_PLAN -> ActionOutcome.ShowSubscriptionPlan
            UserAction.SHOW_USAGE_HISTORY -> ActionOutcome.ShowUsageHistory
        }
    }

    /**
     * Routes the panel's calls into the same action stream, so their outcomes appear on
     * getActionResults next to join.
     */
    private val menuPanelViewModel = object : PremiumViewModelContract {
        override fun load() {
            actionProcessor.onNext(UserAction.SHOW_SUBSCRIPTION_PLAN)
        }

        override fun reset() {
            actionProcessor.onNext(UserAction.SHOW_USAGE_HISTORY)
        }

        // A new mapped LiveData is built on every access.
        override fun getState(): LiveData<ReserveStatusData> =
            menuPanelState.map {
                // Only Expired, Purchased and Unavailable carry a dp height (260, 80 and 124).
                // Purchased also passes its payment text and date visibility through.
                when (it) {
                    is PremiumTop.Hidden -> ReserveStatusData.Hidden
                    is PremiumTop.Expired -> ReserveStatusData.Expired(Dimension.factory.ofDp(DpConverter.dpFromInt(260)))
                    is PremiumTop.NotSubscribed -> ReserveStatusData.NotSubscribed
                    is PremiumTop.Purchased -> ReserveStatusData
                        .Purchased(Dimension.factory.ofDp(DpConverter.dpFromInt(80)), it.nextPaymentDateTimeText, it.dateVisibility)
                    is PremiumTop.Unavailable -> ReserveStatusData.Unavailable(Dimension.factory.ofDp(DpConverter.dpFromInt(124)))
                }
            }
    }

    fun getPremiumPlan(): LiveData<PremiumTopContents> = premiumPlan

    fun getMenuPanelViewModel(): PremiumViewModelContract = menuPanelViewModel

    fun getMenuPanelState(): LiveData<PremiumTop> = menuPanelState

    fun getActionResults(): Flowable<ActionOutcome> = actionResults

    /**
     * The mapping runs on the main thread. distinctUntilChanged uses PremiumTop equality, so a
     * repeated status does not re-post. autoDispose ends the subscription with this ViewModel.
     */
    init {
        // Keeps the top state in sync with the user's subscription status.
        useCase
            .resultFlow()
            .asFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .map(PremiumTopMapper)
            .distinctUntilChanged()
            .autoDispose(this)
            .subscribe(topStateSubject)
    }

    fun joinSubscription() {
        actionProcessor.onNext(UserAction.JOIN_SUBSCRIPTION)
    }

    sealed interface ActionOutcome {
        data object PurchaseRequired : ActionOutcome
        data object ProceedToPurchase : ActionOutcome
        data object ShowSubscriptionPlan : ActionOutcome
        data object ShowUsageHistory : ActionOutcome
    }

    enum class UserAction {
        JOIN_SUBSCRIPTION,
        SHOW_SUBSCRIPTION_PLAN,
        SHOW_USAGE_HISTORY
    }

    private data object PremiumTopMapper :
        Function<UserSubscriptionStatus, PremiumTop> {
        /**
         * The order of branches matters. A failed payment wins even when a subscription is active,
         * giving Unavailable rather than Purchased. An inactive subscription with a free trial
         * gives NotSubscribed, and without one gives Expired. A null payment-failed result does
         * not count as failed.
         */
        override fun apply(subscription: UserSubscriptionStatus): PremiumTop = when {
            subscription.isPaymentFailed() == true -> {
                PremiumTop.Unavailable
            }
            !subscription.isJoinedSubscriptionActive &&
                    subscription.isFreeTrialAvailable() -> {
                PremiumTop.NotSubscribed
            }
            !subscription.isJoinedSubscriptionActive &&
                    !subscription.isFreeTrialAvailable() -> {
                PremiumTop.Expired
            }
            subscription.isJoinedSubscriptionActive -> {
                PremiumTop.Purchased
                    .of(subscription.joinedUserSubscription)
            }
            else -> {
                throw IllegalStateException("Unexpected state is detected.")
            }
        }
    }
}
