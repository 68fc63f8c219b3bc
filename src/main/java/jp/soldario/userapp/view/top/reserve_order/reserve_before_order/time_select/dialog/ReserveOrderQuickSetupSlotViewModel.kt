/*
 * Keeps a list of resolved reservation slots and an optional selected slot id in processors, and
 * builds the displayed SlotList from them. In that list each slot is classed by service area and
 * remaining count, and a fee discount is worked out for it. A second pipeline recomputes those
 * discounts from the current payment method's coupon and writes the result back into the same
 * timeSlots processor. Back and modify clicks become SlotAction events and analytics events, using
 * the selection and slot list at the moment of the click. setResolvedSlots must be called before
 * anything downstream emits, since resolvedSlots has no initial value.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import base.BaseViewModel
import app.binding.util.ClickAction
import app.booking.ResolvedSlotList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.format.DateTimeText
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.EventParamsValue
import jp.soldario.userapp.analytics.firebase.ReserveShowScreenValue
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.ReserveOrderSlot
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReserveSlotId
import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot
import jp.soldario.userapp.domain.model.ui.ReserveFeeDiscount
import jp.soldario.userapp.domain.model.ui.ReserveSlotItem
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import org.threeten.bp.ZonedDateTime
import pininfo.DeparturePinInfoDomainService
import app.map.state.SlotList
import jp.soldario.userapp.data.repository.UserRepository2

/**
 * desiredDateTime is given per instance through ViewModelFactory and is read only when formatting
 * the MODIFY analytics event; the injected arguments are used only inside init.
 */
class ReserveOrderQuickSetupSlotViewModel @AssistedInject constructor(
    @Assisted private val desiredDateTime: ZonedDateTime,
    useCase: UserRepository2,
    analyticsEventProvider: AnalyticsTracker2,
    departurePinInfoDomainService: DeparturePinInfoDomainService,
    reservePaymentRepository: ReservePaymentRepository,
    reserveOrderRepository: SessionRepository
) : BaseViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(desiredDateTime: ZonedDateTime): ReserveOrderQuickSetupSlotViewModel
    }

    /**
     * Raw click kinds pushed by the two listeners; slotActions and the analytics pipeline both
     * turn each one into their own output.
     */
    enum class ButtonActions {
        BACK,
        MODIFY,
    }

    /**
     * Result type of slotActions; Modify carries the ReserveOrderSlot found by the selected id,
     * not the resolved wrapper.
     */
    sealed interface SlotAction {
        object BackAction : SlotAction
        data class Modify(val slot: ReserveOrderSlot) : SlotAction
    }

    /**
     * A publish processor keeps no value, so a click made while nothing subscribes is lost;
     * toSerialized lets onNext be called from any thread.
     */
    private val buttonActions: FlowableProcessor<ButtonActions> = PublishProcessor.create<ButtonActions>().toSerialized()

    /**
     * Starts with an empty Option so that combineLatest and withLatestFrom already have a
     * selection value before the user picks anything.
     */
    private val selectedSlot: FlowableProcessor<Option<ReserveSlotId>> =
        BehaviorProcessor.createDefault(Optionals.empty<ReserveSlotId>())
            .toSerialized()

    /**
     * No default value: selectedResolvedSlot, buttonPresses and the slot list pipeline emit
     * nothing until setResolvedSlots is called.
     */
    private val resolvedSlots: FlowableProcessor<ResolvedSlotList> = BehaviorProcessor.create<ResolvedSlotList>().toSerialized()

    /**
     * Written by both pipelines in init and read by the discount pipeline and by the adapter built
     * in createAdapter.
     */
    private val timeSlots: FlowableProcessor<SlotList> = BehaviorProcessor.create<SlotList>().toSerialized()

    /**
     * Re-resolves the selection whenever the id or the slot list changes. For example, selecting
     * an id gives Some(slot), and a later list without that id gives an empty Option again.
     */
    private val selectedResolvedSlot: Flowable<Option<ResolvedReserveOrderSlot>> = Flowables.combineLatest(
        selectedSlot.distinctUntilChanged(),
        resolvedSlots
    ).map { (selectedSlot, slots) ->
        val slot: ResolvedReserveOrderSlot? = if (selectedSlot.isSome()) {
            val slotId = selectedSlot.unwrap()
            // find returns the first slot whose id matches, or null if none does.
            slots.find {
                it.slot.slotId == slotId
            }
        } else {
            null
        }
        Optionals.of(slot)
    }

    /**
     * Each button press with the selection and slot list at that moment; a press before
     * resolvedSlots has a value is dropped.
     */
    private val buttonPresses: Flowable<Triple<ButtonActions, Option<ReserveSlotId>, ResolvedSlotList>> =
        buttonActions.withLatestFrom(selectedSlot, resolvedSlots, Function3 { action: ButtonActions, slot: Option<ReserveSlotId>, slots: ResolvedSlotList -> Triple(action, slot, slots) })

    /**
     * Emits once per button press.
     */
    val slotActions: Flowable<SlotAction> = buttonPresses
        .map { (action, selectedSlot, resolvedSlots) ->
            when (checkNotNull(action)) {
                ButtonActions.BACK -> SlotAction.BackAction
                ButtonActions.MODIFY -> {
                    // first needs the selected id to be in the list captured at the click; the
                    // analytics pipeline uses firstOrNull for the same lookup.
                    val slotId = selectedSlot.unwrap()
                    SlotAction.Modify(
                        resolvedSlots.first {
                            it.slot.slotId == slotId
                        }.slot
                    )
                }
            }
        }

    /**
     * True only while the selection is an in-area slot with restCount above 0;
     * distinctUntilChanged means that moving between two reservable slots emits true once.
     */
    val selectedResolvedSlotLiveData: LiveData<Boolean> = selectedResolvedSlot
        .map {
            isSlotReservable(it.getOrNull())
        }
        .distinctUntilChanged()
        .toLiveData()

    /**
     * The listeners only push into buttonActions, so both slotActions and the analytics pipeline
     * see each click.
     */
    val backListener: ClickAction = ClickAction {
        buttonActions.onNext(ButtonActions.BACK)
    }

    val modifyListener: ClickAction = ClickAction {
        buttonActions.onNext(ButtonActions.MODIFY)
    }

    init {
        // Tracked once, when the view model is created.
        analyticsEventProvider.track(
            AnalyticsData(
                eventType = AnalyticsEventType.QUICK_RESERVE_SHOW_SCREEN,
                eventParams = mapOf(
                    EventParamsKey.VALUE to ReserveShowScreenValue.OTHER_SLOT_CANDIDATES
                )
            )
        )

        // 日時枠の提示
        Flowables.combineLatest(
            resolvedSlots.distinctUntilChanged(),
            useCase.userFlow().asFlowable()
        ).let {
            Flowables.combineLatest(
                it,
                reserveOrderRepository.logoutStateFlow().asFlowable()
            )
        }.map { (slotAndUserPair, orderData) ->
            val (slots, user) = slotAndUserPair
            // The order of the checks matters: an out-of-area slot is NoEntry even with seats
            // left, and an in-area slot with restCount 0 or less is Empty. Only the remaining
            // slots are Reservable. For example, an out-of-area slot with restCount 3 becomes
            // NoEntry, and an in-area one with restCount 0 becomes Empty.
            SlotList(slots.map { slot ->
                when {
                    !slot.isServiceArea -> {
                        ReserveSlotItem.NoEntry(slot.slot.slotId, slot.slot.startDateTime)
                    }

                    slot.slot.restCount <= 0 -> {
                        ReserveSlotItem.Empty(slot.slot.slotId, slot.slot.startDateTime)
                    }

                    else -> {
                        ReserveSlotItem.Reservable(
                            slotId = slot.slot.slotId,
                            dateTime = slot.slot.startDateTime,
                            fee = slot.slot.fee,
                            encryptedReserveFeeId = slot.slot.encryptedFeeId,
                            appliedDiscount = ReserveFeeDiscount.createDiscountForMethod(
                                fee = slot.slot.fee,
                                paymentMethod = orderData.paymentMethod,
                                isSupporter = user.isPremium
                            )
                        )
                    }
                }
            })
        }.to(AutoDispose.autoDisposable(this))
            .subscribe(timeSlots)

        // お支払い方法に応じて割引を再計算する
        Flowables.combineLatest(
            reservePaymentRepository
                .reservePaymentFlow().map { return@map Optionals.of(it) }.asFlowable(),
            timeSlots.distinctUntilChanged(),
            useCase.userFlow().asFlowable()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map {
                // Fires on a change in payment method, slot list or user; observeOn moves the work
                // to the main thread before the coupon is chosen.
                val (paymentMethod, timeSlots, user) = it
                // CreditCard and Billing use their source's coupon, while CABCard or no method
                // uses AppliedCoupon.Empty. For ApplePay, error() throws IllegalStateException and
                // ends this subscription.
                return@map when (val paymentMethod = paymentMethod.getOrNull()) {
                    is ReservePaymentMethod.Private.CreditCard -> {
                        Triple(paymentMethod.source.appliedCoupon, timeSlots, user)
                    }

                    is ReservePaymentMethod.Private.ApplePay -> {
                        error("On Android devices, user cannot choose ApplePay.")
                    }

                    is ReservePaymentMethod.Private.CABCard, null -> {
                        Triple(AppliedCoupon.Empty, timeSlots, user)
                    }

                    is ReservePaymentMethod.Business.Billing -> {
                        Triple(paymentMethod.source.appliedCoupon, timeSlots, user)
                    }
                }
            }
            .map {
                val (coupon, timeSlots, user) = it
                // Only Reservable items are recomputed, now from the coupon through
                // createDiscount; Empty and NoEntry items pass through unchanged.
                val slots = timeSlots.map item@{ item ->
                    when (item) {
                        is ReserveSlotItem.Empty,
                        is ReserveSlotItem.NoEntry -> {
                            // Nothing to do. // お支払い方法によって変更されることはない
                            return@item item
                        }

                        is ReserveSlotItem.Reservable -> {
                            return@item item.copy(
                                appliedDiscount = ReserveFeeDiscount.createDiscount(
                                    fee = item.fee,
                                    appliedCoupon = coupon,
                                    isSupporter = user.isPremium
                                )
                            )
                        }
                    }
                }
                // Goes back into timeSlots, the same processor this pipeline reads, with
                // distinctUntilChanged on its input.
                return@map SlotList(slots)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe(timeSlots)

        // あらかじめ非同期で予約可能かどうかを算出する
        selectedResolvedSlot
            .filter { it.isSome() }
            .map { it.unwrap() }
            .doOnNext { resolvedSlot ->
                isSlotReservable(slot = resolvedSlot)
            }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()

        // This logs one analytics event per button press, like slotActions.
        buttonPresses.doOnNext {
            // slots is the list captured at the click, so the analytics event matches the
            // slotActions result for the same click.
            val (action, selectedSlot, slots) = it
            // firstOrNull leaves the Option empty when the id is not in the list, rather than
            // throwing.
            val selectedResolvedSlot = selectedSlot
                .flatMap { id: ReserveSlotId ->
                    val resolved = slots.firstOrNull { resolvedSlot ->
                        resolvedSlot.slot.slotId == id
                    }
                    return@flatMap Optionals.of(resolved)
                }

            // Both clicks report whether any slot in the list is reservable. MODIFY also sets
            // IS_SELECTED to TRUE and adds the desired and selected date-times, both formatted
            // with DateTimeText.FACTORY.
            val analyticsData: AnalyticsData = when (checkNotNull(action)) {
                ButtonActions.BACK -> {
                    // 戻る
                    AnalyticsData(
                        eventType = AnalyticsEventType.QUICK_RESERVE_SELECT_SLOT_CANDIDATE,
                        eventParams = mapOf(
                            EventParamsKey.IS_SELECTED to EventParamsValue.FALSE,
                            EventParamsKey.IS_AVAILABLE_SLOT_EXISTS to EventParamsValue.fromBoolean(slots.any {
                                isSlotReservable(it)
                            })
                        )
                    )
                }

                ButtonActions.MODIFY -> {
                    // 選択
                    AnalyticsData(
                        eventType = AnalyticsEventType.QUICK_RESERVE_SELECT_SLOT_CANDIDATE,
                        eventParams = mapOf(
                            EventParamsKey.IS_SELECTED to EventParamsValue.TRUE,
                            EventParamsKey.IS_AVAILABLE_SLOT_EXISTS to EventParamsValue.fromBoolean(slots.any {
                                isSlotReservable(it)
                            }),
                            EventParamsKey.DESIRED_DATETIME to DateTimeText.FACTORY.format(desiredDateTime),
                            EventParamsKey.SELECTED_DATETIME to DateTimeText.FACTORY.format(selectedResolvedSlot.unwrap().slot.startDateTime)
                        )
                    )
                }
            }

            // One event is tracked per click, after the map above is built.
            analyticsEventProvider.track(analyticsData = analyticsData)
        }
            .to(AutoDispose.autoDisposable(this))
            .subscribe()
    }

    /**
     * The adapter gets timeSlots bridged to an RxJava 2 Flowable with repeats dropped. The
     * selection tracker is passed as a provider, so it is fetched later and may be null.
     */
    fun createAdapter(
        lifecycleOwner: LifecycleOwner,
        selectionTrackerProvider: () -> SelectionTracker<ReserveSlotId>?
    ): RecyclerView.Adapter<*> {
        return ReserveOrderSetupSelectSlotAdapter(
            lifecycleOwner = lifecycleOwner,
            slots = RxJavaBridge.toV2Flowable(timeSlots).distinctUntilChanged(),
            selectionTrackerProvider = selectionTrackerProvider
        )
    }

    /**
     * Feeds every pipeline that needs the slot list; the first call is what lets clicks and the
     * slot list start flowing.
     */
    fun setResolvedSlots(slots: ResolvedSlotList) {
        resolvedSlots.onNext(slots)
    }

    /**
     * Wraps the id, or null, in an Option; selectedResolvedSlot and the next click read the new
     * value.
     */
    fun selectSlot(slotId: ReserveSlotId?) {
        selectedSlot.onNext(Optionals.of(slotId))
    }

    // 配車可能かどうかを判定する
    private fun isSlotReservable(slot: ResolvedReserveOrderSlot?): Boolean {
        // A null slot gives false. An in-area slot with restCount 1 gives true and one with
        // restCount 0 gives false, the same test that decides Reservable when the list is built.
        return (slot?.isServiceArea == true && slot.slot.restCount > 0)
    }
}
