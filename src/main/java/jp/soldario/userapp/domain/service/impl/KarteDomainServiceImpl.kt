/*
 * Pushes the signed-in user's properties and order milestones to a session tracker and an event
 * recorder. launch subscribes a set of Rx and coroutine streams that live until the process
 * lifecycle reaches ON_DESTROY. Most of them combine with userIdProcessor, which holds the current
 * user id as shared state, and drop pairs whose id is blank. Order state changes from AppState
 * become dispatched and departure events through two suspend helpers that read the user and the
 * stored order. Each call to launch adds another full set of subscriptions.
 */
package jp.soldario.userapp.domain.service.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import autodispose2.androidx.lifecycle.autoDispose
import app.account.group.AccountGroup
import app.datasource.CompanyConfigSource
import app.datasource.FavoritePlaceSource
import datasource.LaunchTaskStateDbRepository
import app.datasource.OrderDbRepository
import app.datasource.UseCompanySettingDbRepository
import jp.soldario.userapp.domain.service.KarteDomainService as EventBus
import app.coupon.registration.CouponRegistrationService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.combineLatest
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.BehaviorProcessor
import jp.soldario.userapp.analytics.karte.KarteEventOrderType
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.CouponRepository
import jp.soldario.userapp.data.repository.DispatchModeRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.FriendReferral
import jp.soldario.userapp.infra.subscribeBy
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.extentions.withPrevious
import jp.soldario.userapp.util.some
import app.event.AnalyticsEvent
import app.event.KarteEventRecorder
import app.event.SessionTracker
import app.karte.RawValue
import app.karte.KarteUserProperties
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable
import jp.soldario.userapp.util.extentions.changes

/**
 * Every collaborator is injected. The only state the class keeps itself is userIdProcessor, so all
 * user-dependent streams see the same id sequence.
 */
class KarteDomainServiceImpl(
    private val karteUserIdentity: SessionTracker,
    private val karteEventRecorder: KarteEventRecorder,
    private val userRepository: UserRepository2,
    private val couponRepository: CouponRepository,
    private val friendReferralRepository: CouponRegistrationService,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val companyDbRepository: CompanyConfigSource,
    private val useCompanySettingDbRepository: UseCompanySettingDbRepository,
    private val soldarioAuthDataRepository: SoldarioAuthDataRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val appState: AppState,
    private val orderDbRepository: OrderDbRepository,
    private val launchTaskStateDbRepository: LaunchTaskStateDbRepository,
    private val normalDefaultDispatchSettingsRepository: DispatchModeRepository,
    private val businessRepository: BusinessPaymentRepository,
) : EventBus {
    /**
     * Serialized because several upstreams push into it, and onNext must not be called
     * concurrently. A BehaviorProcessor replays the latest user id, so a stream subscribed after a
     * user emission still receives it.
     */
    private val userIdProcessor: FlowableProcessor<RawValue> = BehaviorProcessor.create<RawValue>().toSerialized()

    /**
     * Everything above the app key check is subscribed before that check runs, so those streams
     * are active even when the method returns early. The streams ending in firstOrError (coupon,
     * company settings and friend referral) send properties at most once per launch. The coupon
     * stream also skips the first coupon emission, so it reacts only to a later change. The
     * company settings stream waits for a launch-task state that passes LaunchCompletedFilter
     * before it combines with the config and use-company setting sources.
     */
    override fun launch() {
        // The process-wide owner ties every stream to ON_DESTROY of the process lifecycle. Rx
        // chains are disposed through autoDispose, and flows launched in its lifecycleScope are
        // cancelled.
        val process = ProcessLifecycleOwner.get()

        // login / logout userId set
        userRepository.observeUser()
            .asFlowable()
            .distinctUntilChanged()
            .doOnNext {
                // A user id of zero means no logged-in user. It is mapped to an empty user id
                // so the logout stream sees a non-blank to blank change and the combined streams
                // below are filtered out.
                if (it.userId.value == 0L) {
                    userIdProcessor.onNext(RawValue(""))
                } else {
                    // The id is pushed for every distinct user object, so a profile change that
                    // keeps the same id pushes that id again. Each consumer applies its own
                    // distinctUntilChanged on the processor to ignore such repeats.
                    userIdProcessor.onNext(RawValue(it.userId.toString()))
                }
            }
            .filter { it.userId.value != 0L }
            .map(UserProfileMapper)
            .doOnNext { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // logout
        userIdProcessor
            .distinctUntilChanged()
            .asFlow()
            .changes()
            .asFlowable()
            .filter(PendingChangeFilter)
            .map { ChangePairMapper.toPair(it) }
            .filter { BothCodesFirstNotBlankFilter.isFirstNotBlankSecondBlank(it) }
            .doOnNext {
                // The processor is made distinct before changes(), so repeated identical ids do
                // not reach this point again. stop therefore runs once for each change that passes
                // the filters above.
                karteUserIdentity.stop()
            }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // coupon
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            couponRepository.couponFlow().asFlowable().distinctUntilChanged().skip(1)
        )
            .filter { FirstCodeNotBlankFilter.isFirstNotBlank(it) }
            .firstOrError()
            .map(KarteRecordMapper)
            .doOnSuccess { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // favoritePlaces
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            favoritePlaceDbRepository.observeFavorites().asFlowable().distinctUntilChanged()
        )
            .filter { FirstCodeNotBlankFilter.isFirstNotBlank(it) }
            .map { FavoritePlacesMapper.toPlaceSummary(it) }
            .doOnNext { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // default dispatch settings
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            normalDefaultDispatchSettingsRepository.dispatchStateFlow()
                .map { it.carType }
                .asFlowable()
                .distinctUntilChanged()
        )
            .filter { FirstCodeNotBlankFilter.isFirstNotBlank(it) }
            .map { CarSelectionMapper.toCarSelection(it) }
            .doOnNext { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // payment
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            newPaymentRepository.paymentMethodsFlow().asFlowable()
        )
            .filter { FirstCodeNotBlankFilter.isFirstNotBlank(it) }
            .map { PaymentMethodSummaryMapper.toPaymentSummary(it) }
            .doOnNext { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // company settings, once the launch tasks are completed
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            launchTaskStateDbRepository.observe().asFlowable()
        )
            .filter(LaunchCompletedFilter)
            .combineLatest(
                companyDbRepository.observeConfig().asFlowable(),
                useCompanySettingDbRepository.observe().asFlowable()
            )
            .firstOrError()
            .map(SummaryMapper)
            .doOnSuccess { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()

        // normal order state transitions
        appState.getNormalViewState().map { it.orderState }
            .withPrevious()
            .filter { it.first != null }
            .map { it.first!! to it.second }
            .onEach { (previous, current) ->
                if (previous == OrderState.SEARCHING && current == OrderState.WAITING) {
                    // Pairs whose first value is null are dropped above, so the initial state
                    // fires no event. The handlers run inside onEach, so their suspend fetches
                    // finish before the next state change is handled.
                    sendDispatchedKarteEvent(KarteEventOrderType.NORMAL)
                } else if (previous == OrderState.WAITING && current == OrderState.RIDING) {
                    sendDeparturedKarteEvent(KarteEventOrderType.NORMAL)
                } else if (previous == OrderState.BEFORE && current == OrderState.RIDING) {
                    // In the normal view, going straight from BEFORE to RIDING is reported as a
                    // departure of type WALLET, and no dispatched event is sent for it.
                    sendDeparturedKarteEvent(KarteEventOrderType.WALLET)
                }
            }
            .launchIn(process.lifecycleScope)

        // reserve order state transitions
        appState.getReserveViewState().map { it.orderState }
            .withPrevious()
            .filter { it.first != null }
            .map { it.first!! to it.second }
            .onEach { (previous, current) ->
                if (previous == OrderState.SEARCHING && current == OrderState.WAITING) {
                    // The reserve view handles only these two transitions. A BEFORE to RIDING
                    // change here sends nothing.
                    sendDispatchedKarteEvent(KarteEventOrderType.RESERVE)
                } else if (previous == OrderState.WAITING && current == OrderState.RIDING) {
                    sendDeparturedKarteEvent(KarteEventOrderType.RESERVE)
                }
            }
            .launchIn(process.lifecycleScope)

        // business
        combine(
            userIdProcessor.asFlow().distinctUntilChanged(),
            businessRepository.businessAccountFlow().distinctUntilChanged()
        ) { userId, business -> userId to business }
            .transform { (userId, business) -> emitBusinessAccountCount(this, userId, business as List<AccountGroup>) }
            .distinctUntilChanged()
            .onEach { karteUserIdentity.sendProperties(it) }
            .launchIn(process.lifecycleScope)

        // Returning here leaves every stream above running but never sets up the two streams
        // below. The friend referral stream takes the first id that passes UserIdValidFilter, then
        // loads the referral list once. It sends the result of ReferralCountMapper and passes
        // errors to LaunchErrorLogger. The signup stream has no blank-id filter and resubscribes
        // without limit through retry() after any error.
        if (soldarioAuthDataRepository.getAppKey().isEmpty()) {
            return
        }
        // friendReferral
        userIdProcessor
            .distinctUntilChanged()
            .filter(UserIdValidFilter)
            .firstOrError()
            .flatMap { userId ->
                friendReferralRepository.loadFriendCodeList().map { referrals -> userId to referrals }
            }
            .map(ReferralCountMapper)
            .doOnSuccess { karteUserIdentity.sendProperties(it) }
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribeBy(LaunchErrorLogger)

        //signup
        Flowables.combineLatest(
            userIdProcessor.distinctUntilChanged(),
            userRepository.observeUserProfile().asFlowable().distinctUntilChanged()
        )
            .map { UserProfileMapper.apply(it.second) }
            .doOnNext { karteUserIdentity.sendProperties(it) }
            .retry()
            .autoDispose(process, Lifecycle.Event.ON_DESTROY)
            .subscribe()
    }

    /**
     * Sends the affiliation status only when the fetched user id gives a non-empty user id. A
     * user id of zero still becomes the text "0", which is not empty.
     */
    override suspend fun setBraneMexIdentify(affiliationStatus: Int) {
        // The user is fetched on every call rather than read from userIdProcessor, so this method
        // does not depend on launch having emitted an id.
        val user = userRepository.fetchUser()
        val karteUserId = RawValue(user.userId.toString())
        if (RawValue.isNotEmpty(karteUserId.raw)) {
            // Only the user id and soldarioPoints are filled. affiliationStatus is wrapped by some
            // before it is stored.
            val properties = KarteUserProperties(
                karteUserId,
                soldarioPoints = some(affiliationStatus)
            )
            karteUserIdentity.sendProperties(properties)
        }
    }

    /**
     * Passes 0 and 10 to fetchFriendCodeList and maps the result through FriendCodeMapper. The
     * returned Single is flatMapped in launch after the first valid user id, so this fetch runs at
     * most once per launch.
     */
    private fun CouponRegistrationService.loadFriendCodeList(): Single<List<FriendReferral>> =
        fetchFriendCodeList(0, 10).map { FriendCodeMapper.toCodeList(it) }

    /**
     * Records a departure only when a stored order exists and has an order number; otherwise it
     * returns without recording. The user is fetched first, so an exception from that fetch ends
     * the state-transition collection that called this method.
     */
    private suspend fun sendDeparturedKarteEvent(targetOrderType: KarteEventOrderType) {
        val user = userRepository.fetchUser()
        // The user's isPremium flag is passed as the event's second argument.
        val isNormal = user.isPremium
        // The stored order is read at the moment of the transition, so the event carries whatever
        // order number is stored then.
        orderDbRepository.get()
            ?.let { model ->
                val orderNo = model.orderNo
                if (orderNo != null) {
                    karteEventRecorder.record(
                        AnalyticsEvent.Departured(
                            targetOrderType,
                            isNormal,
                            orderNo
                        )
                    )
                }
            }
    }

    /**
     * Uses the same user and order lookup as sendDeparturedKarteEvent but records
     * AnalyticsEvent.Dispatched. It is called when an order moves from SEARCHING to WAITING in
     * either view.
     */
    private suspend fun sendDispatchedKarteEvent(targetOrderType: KarteEventOrderType) {
        val user = userRepository.fetchUser()
        val isNormal = user.isPremium
        orderDbRepository.get()
            ?.let { model ->
                val orderNo = model.orderNo
                if (orderNo != null) {
                    karteEventRecorder.record(
                        AnalyticsEvent.Dispatched(
                            targetOrderType,
                            isNormal,
                            orderNo
                        )
                    )
                }
            }
    }

    companion object
}
