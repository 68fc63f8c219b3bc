/*
 * Backs a screen that shows one member's saved credit card and lets the user rename it, delete it,
 * or ask whether deletion is allowed. The card is loaded once at construction into a mutable
 * state, and the rename and delete calls work only on that loaded card. The current order and
 * reservation are collected eagerly into state flows. Each requestDelete signal is joined with
 * their latest values and passed through StatePairMapper, then DeleteActionResolver, to yield a
 * DeleteOperationAction. Results of rename and delete go out as one-shot events: Unit on success,
 * or a message id on failure.
 */
package jp.soldario.userapp.viewmodel.payment

import base.BaseViewModel
import logging.ErrorLogger
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import app.payment2.CardPaymentApi
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.processors.PublishProcessor
import java.io.IOException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ReserveCode
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import retrofit2.HttpException

class CardDetailViewModel(
    private val zenmeDexMemberId: ZenmeDexMemberId,
    private val useCase: CardPaymentApi,
) : BaseViewModel() {

    /**
     * Holds the latest value of normalOrderFlow, which is an Option of OrderModel, as
     * StatePairMapper's input shows. Eager start begins collecting as soon as the view model is
     * built, so a value exists whenever a delete is requested. Until the first emission it is
     * OptionNone, which DeleteActionResolver treats as having no order.
     */
    private val cardState = useCase.normalOrderFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Option.OptionNone,
    )

    private val orderState = useCase.reserveOrderFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Option.OptionNone,
    )

    /**
     * Holds the member's card. It stays OptionNone until the init load succeeds, and while it is
     * OptionNone, removeCardData and updateCard return without doing anything.
     */
    private val mutableCardState = MutableStateFlow<Option<PaymentMethod.Private.CreditCard>>(
        Option.OptionNone
    )

    val cardStateReadOnly = mutableCardState.asStateFlow()

    /**
     * A PublishProcessor keeps no past items, so a requestDelete made before anyone subscribes to
     * deleteActions is lost.
     */
    private val deleteActionsProcessor = PublishProcessor.create<Unit>()

    /**
     * These shared flows have no replay and no buffer. An event emitted while nothing collects is
     * dropped, and emit suspends until every current collector has received it.
     */
    private val updateCardSuccessChannel = MutableSharedFlow<Unit>()
    val updateCardSuccessFlow = updateCardSuccessChannel.asSharedFlow()
    private val updateCardErrorChannel = MutableSharedFlow<Int>()
    val updateCardErrorFlow = updateCardErrorChannel.asSharedFlow()

    private val removeCardSuccessChannel = MutableSharedFlow<Unit>()
    val removeCardSuccessFlow = removeCardSuccessChannel.asSharedFlow()
    private val removeCardErrorChannel = MutableSharedFlow<Int>()
    val removeCardErrorFlow = removeCardErrorChannel.asSharedFlow()

    /**
     * withLatestFrom emits only when the processor fires and pairs that signal with the newest
     * order and reservation values. Both sources are state flows that emit their current value on
     * subscription, so no signal is dropped for lack of a value. The result is cold, and each
     * subscriber builds its own chain.
     */
    val deleteActions = deleteActionsProcessor.withLatestFrom(
        cardState.asFlowable(),
        orderState.asFlowable(),
    )
        .map(StatePairMapper)
        .map(DeleteActionResolver)

    init {
        viewModelScope.launch {
            // A null card is turned into an exception, so a missing card and a failed call both
            // reach the logger and leave the card state as OptionNone.
            runCatching {
                useCase.getCreditCard(memberId = zenmeDexMemberId)
                    ?: throw IllegalStateException("Required value was null.")
            }
                .onSuccess {
                    mutableCardState.update { Optionals.of(it) }
                }.exceptionOrNull()?.let {
                    ErrorLogger.log(it)
                }
        }
    }

    fun removeCardData() {
        viewModelScope.launch {
            // With no card loaded, nothing happens: no loading indicator and no event.
            val card = cardStateReadOnly.value.getOrNull() ?: return@launch
            this@CardDetailViewModel.showLoading()
            // Any failure is caught here so that hideLoading always runs before the outcome is
            // reported.
            val error = runCatching {
                useCase.deleteCreditCard(card)
            }.exceptionOrNull()
            this@CardDetailViewModel.hideLoading()
            if (error == null) {
                removeCardSuccessChannel.emit(Unit)
            } else {
                // Maps the failure to a message. An API error uses its own code. HTTP 404 gives
                // I_F_ERROR, 503 gives SYSTEM_ERROR, and a status outside 400–599 such as 302
                // falls back to I_F_ERROR. A network IOException gives NONE, and any other failure
                // gives I_F_ERROR.
                val errorCode = when (error) {
                    is BaseSystemApiException -> APIErrorCode.of(error.errorCode)
                    is HttpException -> {
                        when (error.code()) {
                            in (400..499) -> APIErrorCode.I_F_ERROR
                            in (500..599) -> APIErrorCode.SYSTEM_ERROR
                            else -> APIErrorCode.I_F_ERROR
                        }
                    }
                    is IOException -> APIErrorCode.NONE
                    else -> APIErrorCode.I_F_ERROR
                }
                // Only the message id is sent, so collectors cannot tell which exception occurred.
                removeCardErrorChannel.emit(errorCode.errorMessageId)
            }
        }
    }

    fun updateCard(cardName: String) {
        viewModelScope.launch {
            // The new card is a copy of the loaded one with only cardName changed.
            val beUpdatedCard = cardStateReadOnly.value.getOrNull()?.copy(
                cardName = cardName
            ) ?: return@launch
            // The state takes the new name before the server call, so the screen shows it at once.
            // On failure the state keeps the new name, and only the error event is sent.
            mutableCardState.update { Optionals.of(beUpdatedCard) }
            this@CardDetailViewModel.showLoading()
            val error = runCatching {
                useCase.updateCreditCard(beUpdatedCard)
            }.exceptionOrNull()
            this@CardDetailViewModel.hideLoading()
            if (error == null) {
                this@CardDetailViewModel.updateCardSuccessChannel.emit(Unit)
            } else {
                // Uses the same failure-to-message mapping as removeCardData.
                val errorCode = when (error) {
                    is BaseSystemApiException -> APIErrorCode.of(error.errorCode)
                    is HttpException -> {
                        when (error.code()) {
                            in (400..499) -> APIErrorCode.I_F_ERROR
                            in (500..599) -> APIErrorCode.SYSTEM_ERROR
                            else -> APIErrorCode.I_F_ERROR
                        }
                    }
                    is IOException -> APIErrorCode.NONE
                    else -> APIErrorCode.I_F_ERROR
                }
                this@CardDetailViewModel.updateCardErrorChannel.emit(errorCode.errorMessageId)
            }
        }
    }

    fun requestDelete() {
        // Fires one decision through deleteActions; the answer arrives only to current subscribers
        // of that stream.
        deleteActionsProcessor.onNext(Unit)
    }

    /**
     * Drops the Unit trigger from the withLatestFrom triple and keeps the order and reservation in
     * that order.
     */
    object StatePairMapper : Function<Triple<Any, Option<OrderModel>, Option<ReserveOrder>>, Pair<Option<OrderModel>, Option<ReserveOrder>>> {
        override fun apply(t: Triple<Any, Option<OrderModel>, Option<ReserveOrder>>): Pair<Option<OrderModel>, Option<ReserveOrder>> =
            t.second to t.third
    }

    // Decides whether deleting the card is allowed, given the current order and reservation.
    object DeleteActionResolver : Function<Pair<Option<OrderModel>, Option<ReserveOrder>>, DeleteOperationAction> {
        /**
         * For example, with an order using ReserveCode.RESERVE and a reservation AFTER_DISPATCH,
         * deletion is prevented only if both share the orderNo and the order is INCOMPLETE. With a
         * different orderNo, confirmation is shown.
         */
        override fun apply(t: Pair<Option<OrderModel>, Option<ReserveOrder>>): DeleteOperationAction {
            // With neither an order nor a reservation, deletion is offered for confirmation.
            return when (val firstOption = t.first) {
                is Option.OptionNone if t.second.isNone() -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                else -> {
                    val order = firstOption.getOrNull()
                    val reserveOrderOption = t.second
                    if (order != null) {
                        // UNDEFINED/NORMAL and RESERVE differ only when the reservation is
                        // AFTER_DISPATCH. For RESERVE orders, UNKNOWN, DISPATCH_FAILURE and
                        // CANCEL_DISPATCH_CREDIT allow deletion even for an INCOMPLETE order.
                        when (order.reserveCode) {
                            ReserveCode.UNDEFINED, ReserveCode.NORMAL -> {
                                // With no reservation, only an INCOMPLETE order blocks deletion.
                                if (reserveOrderOption.isNone()) {
                                    when (order.orderStatus) {
                                        OrderStatus.INCOMPLETE -> DeleteOperationAction.SHOW_PREVENTED
                                        else -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                                    }
                                } else {
                                    // unwrap comes after the isNone check, so a reservation is
                                    // present here.
                                    when (reserveOrderOption.unwrap().reserveStatus) {
                                        ReserveStatus.BEFORE_DISPATCH, ReserveStatus.WILL_DISPATCH -> DeleteOperationAction.SHOW_PREVENTED
                                        ReserveStatus.AFTER_DISPATCH, ReserveStatus.UNKNOWN, ReserveStatus.DISPATCH_FAILURE, ReserveStatus.CANCEL_DISPATCH_CREDIT -> {
                                            when (order.orderStatus) {
                                                OrderStatus.INCOMPLETE -> DeleteOperationAction.SHOW_PREVENTED
                                                else -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                                            }
                                        }
                                    }
                                }
                            }
                            ReserveCode.RESERVE -> {
                                if (reserveOrderOption.isNone()) {
                                    when (order.orderStatus) {
                                        OrderStatus.INCOMPLETE -> DeleteOperationAction.SHOW_PREVENTED
                                        else -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                                    }
                                } else {
                                    when (reserveOrderOption.unwrap().reserveStatus) {
                                        ReserveStatus.BEFORE_DISPATCH, ReserveStatus.WILL_DISPATCH -> DeleteOperationAction.SHOW_PREVENTED
                                        ReserveStatus.AFTER_DISPATCH -> {
                                            when {
                                                order.orderNo == reserveOrderOption.unwrap().orderNo && order.orderStatus == OrderStatus.INCOMPLETE -> DeleteOperationAction.SHOW_PREVENTED
                                                else -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                                            }
                                        }
                                        ReserveStatus.UNKNOWN, ReserveStatus.DISPATCH_FAILURE, ReserveStatus.CANCEL_DISPATCH_CREDIT -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                                    }
                                }
                            }
                        }
                    } else if (reserveOrderOption.isSome()) {
                        // With no order, AFTER_DISPATCH also blocks deletion, unlike the branches
                        // that have an order.
                        when (reserveOrderOption.unwrap().reserveStatus) {
                            ReserveStatus.BEFORE_DISPATCH, ReserveStatus.AFTER_DISPATCH, ReserveStatus.WILL_DISPATCH -> DeleteOperationAction.SHOW_PREVENTED
                            ReserveStatus.UNKNOWN, ReserveStatus.DISPATCH_FAILURE, ReserveStatus.CANCEL_DISPATCH_CREDIT -> DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                        }
                    } else {
                        DeleteOperationAction.SHOW_CONFIRMATION_TO_PROCEED
                    }
                }
            }
        }
    }

    /**
     * Tells the screen whether to ask the user to confirm the deletion or to show that it is not
     * allowed.
     */
    enum class DeleteOperationAction {
        SHOW_CONFIRMATION_TO_PROCEED,
        SHOW_PREVENTED,
    }

    /**
     * Builds the view model for a given member id, which becomes the member whose card is loaded
     * in init.
     */
    interface Factory {

        fun create(zenmeDexMemberId: ZenmeDexMemberId): CardDetailViewModel

    }

}
