/*
 * Defines the closed set of events the top screen's view model hands to its view. Cases with no
 * payload are singleton objects, and cases that need data are data classes, whose equality,
 * hashCode and copy use only their constructor fields. Because the interface is sealed, a `when`
 * over TopViewEvent without an else branch must list every case, so adding one makes such checks
 * fail until it is handled.
 */
package jp.soldario.userapp.view.top.view_model

import app.booking.Message
import choice.Choice
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.ui.OrderState2

// Dialogs and errors that the top screen is asked to show.
sealed interface TopViewEvent {
    /**
     * Each object case has no fields and is one shared instance, so two emissions of the same case
     * are always equal.
     */
    object ConfirmEvent : TopViewEvent
    object CloseEvent   : TopViewEvent
    object ViewEvent    : TopViewEvent
    object SubmitEvent  : TopViewEvent
    object SaveEvent    : TopViewEvent
    object OpenEvent    : TopViewEvent
    object ToggleEvent  : TopViewEvent
    object StartEvent   : TopViewEvent
    object StopEvent    : TopViewEvent
    object ExitEvent    : TopViewEvent
    object PauseEvent   : TopViewEvent
    object ResetEvent   : TopViewEvent
    object LoadEvent    : TopViewEvent
    object SkipEvent    : TopViewEvent
    object RetryEvent   : TopViewEvent
    /**
     * Two ErrorDialog values with the same messageResId are equal, since data class equality
     * compares only constructor fields.
     */
    data class ErrorDialog(val messageResId: Int) : TopViewEvent
    object TapEvent     : TopViewEvent
    object SelectEvent  : TopViewEvent
    object ZoomEvent    : TopViewEvent
    object BackEvent    : TopViewEvent
    object RefreshEvent : TopViewEvent
    object ChangeNormalCurrentOrderTypeFailed : TopViewEvent

    data class MessageDialog(
        val message: Message
    ) : TopViewEvent

    /**
     * order is a var while the other fields are val, so it can be reassigned after construction,
     * and that changes this instance's equals and hashCode.
     */
    data class OperatorCancelDialog(
        val message: OrderState2,
        val userId: UserId,
        var order: OrderModel
    ) : TopViewEvent

    data class CancelAlertDialog(
        val orderNo: OrderNo,
        val userName: String
    ) : TopViewEvent

    data class ScheduledOrderAgreedErrorDialog(
        val resId: Int
    ) : TopViewEvent

    /**
     * paymentButtonStatus selects between HiddenStatus, which carries nothing, and ShowStatus,
     * which carries cancelFee and carIndex; orderNo and userId travel with it.
     */
    data class LockedError(
        val titleResId: Int,
        val messageResId: Int,
        val paymentButtonStatus: PaymentButtonStatus,
        val orderNo: OrderNo,
        val userId: UserId
    ) : TopViewEvent {
        /**
         * Being sealed, PaymentButtonStatus has exactly these two variants, so a `when` on it
         * needs no else branch.
         */
        sealed interface PaymentButtonStatus {
            object HiddenStatus : PaymentButtonStatus
            data class ShowStatus (
                val cancelFee: Int,
                val carIndex: Int
            ) : PaymentButtonStatus
        }
    }

    data class NotFoundDialog(
        val orderNo: OrderNo,
        val isExpandedSearchDisabled: Boolean,
        val hasFaqLink: Boolean
    ) : TopViewEvent

    data class AirportFlatRateOrderNotFoundDialog(
        val phoneNumber: String
    ) : TopViewEvent

    data class NormalOrderCancelDialog(
        val cancelMessage: NormalOrderCancelMessage,
        val order: OrderModel,
        val userId: UserId
    ) : TopViewEvent

    data class ReserveOrderCancelDialog(
        val order: OrderModel
    ) : TopViewEvent

    data class SoldarioSubscriptionErrorDialog(
        val errorCode: BaseSystemErrorCode,
    ) : TopViewEvent

    /**
     * listItems is typed List<Any>, so the compiler does not check element types and a consumer
     * must cast each item. The named companion has no members, but companion extension functions
     * can attach to it.
     */
    data class MiveRiaSelection(
        val listItems: List<Any>
    ) : TopViewEvent {
        companion object MiveRiaSelectionFactory
    }

    data class MiveRiaConfirmation(
        val introUrl: String
    ) : TopViewEvent

    data class ReserveErrorNotificationDialog(
        val message: Message
    ) : TopViewEvent


    data class PredeterminedRouteNotAvailable(
        val messageResId: Int
    ) : TopViewEvent


    data class CouponError(
        val stringRes: Int
    ) : TopViewEvent

    data class PaymentAuthError(
        val stringRes: Int
    ) : TopViewEvent

    data class BusinessAuthTokenFormatIncompatibleDialog(
        val parameterName: String
    ) : TopViewEvent

    data class BusinessAuthTokenRequiredDialog(
        val parameterName: String
    ) : TopViewEvent


    data class OrderDispatchError(
        val stringRes: Int
    ) : TopViewEvent


    data class RideShareAgreementError(
        val messageResId: Int
    ) : TopViewEvent {
        /**
         * The named companion is empty, like MiveRiaSelectionFactory above, and only gives
         * extensions a target.
         */
        companion object RideShareAgreementErrorFactory
    }

    data class ReserveOrderCreationCabCardError(
        val message: String
    ) : TopViewEvent


    /**
     * shouldRefresh travels with the message, so a single event carries both the text and the
     * flag.
     */
    data class ReserveSlotFailure(
        val message: String,
        val shouldRefresh: Boolean
    ) : TopViewEvent


    data class ReserveOrderCreationCouponError(
        val message: String
    ) : TopViewEvent


    /**
     * jumpState is a Choice value carried next to the message text.
     */
    data class ReserveOrderCreationGeneralError(
        val jumpState: Choice,
        val message: String
    ) : TopViewEvent


    data class FavoriteRegistrationStartDialog(
        val hasSelectGoalRegister: Boolean
    ) : TopViewEvent


    /**
     * These further objects follow the same rule as the earlier ones: fieldless single instances.
     */
    object QuitEvent : TopViewEvent
    object YesEvent : TopViewEvent
    object NextEvent : TopViewEvent
    object HelpEvent : TopViewEvent
    object InfoEvent : TopViewEvent
    object WaitEvent : TopViewEvent
    object ApplyEvent : TopViewEvent
    object ContinueEvent : TopViewEvent
}
