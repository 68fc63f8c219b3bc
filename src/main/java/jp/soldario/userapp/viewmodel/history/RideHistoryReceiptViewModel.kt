/*
 * ViewModel for the receipt screen of one past ride. It keeps screen state in a StateFlow built
 * from a HistoryOrderData and sends one-off actions to the screen through a SharedFlow of Event
 * values. On creation, one coroutine fills in the fare label and then the driver rating. Most tap
 * handlers only emit an event. Removing the order and sending a rating call the use case, and both
 * wrap the call in ShowProgress(true) and ShowProgress(false) events.
 */
package jp.soldario.userapp.viewmodel.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import app.di2.ResourceIds
import base.BaseViewModel
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.domain.model.ui.HistoryOrderData
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import dalvetro.setup.RideHistoryReceiptFragmentUseCase as ReceiptRepository
import retrofit2.HttpException
import ride.receipt.RideHistoryReceiptUiState
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RideHistoryReceiptViewModel(
    val orderData: HistoryOrderData,
    private val useCase: ReceiptRepository,
    private val resources: StringResources,
) : BaseViewModel() {

    /**
     * Builds the ViewModel from navigation arguments. If "ARGS_HISTORY_ORDER_DATA" is missing,
     * requireNotNull throws IllegalArgumentException, so the screen cannot start without its order
     * data.
     */
    constructor(
        useCase: ReceiptRepository,
        resources: StringResources,
        savedStateHandle: SavedStateHandle,
    ) : this(
        orderData = requireNotNull(savedStateHandle.get<HistoryOrderData>("ARGS_HISTORY_ORDER_DATA")),
        useCase = useCase,
        resources = resources,
    )

    /**
     * Starts from the order alone, with no network call. The init block later replaces the fare
     * and driverReview fields.
     */
    private val mutableState = MutableStateFlow(RideHistoryReceiptUiState.fromOrder(orderData, resources))
    val state = mutableState.asStateFlow()

    /**
     * The SharedFlow has no replay or buffer. An event emitted while nothing collects is dropped,
     * and emit suspends until every active collector has taken it.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    val event = eventChannel.asSharedFlow()

    /**
     * Maps a failure to a message id. Missing host or timeout gives the network message, and an
     * HttpException gives the server message. A SoldarioApiException is split by its code, and any
     * other Throwable gives the general message. For example, a SocketTimeoutException from
     * sendDriverRate becomes networkErrorMessage.
     */
    private fun Throwable.toErrorResId(): Int {
        return when (this) {
            is UnknownHostException,
            is SocketTimeoutException -> ResourceIds.networkErrorMessage
            is HttpException,
            -> ResourceIds.serverErrorMessage
            is SoldarioApiException -> when (this.error) {
                // These four API codes show the general message rather than the server one.
                SoldarioErrorCode.E00001,
                SoldarioErrorCode.E00002,
                SoldarioErrorCode.E00003,
                SoldarioErrorCode.E00039,
                -> ResourceIds.generalErrorMessage
                // All of these codes, including UNKNOWN, show the server error message.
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
                SoldarioErrorCode.E00063,
                SoldarioErrorCode.UNKNOWN,
                -> ResourceIds.serverErrorMessage
            }
            else -> ResourceIds.generalErrorMessage
        }
    }

    /**
     * The two loads run one after the other in a single coroutine, so fetchDriverRate starts only
     * after updateFare returns.
     */
    init {
        viewModelScope.launch {
            updateFare()
            fetchDriverRate()
        }
    }

    fun onClickAboutLostButton() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickAboutLostButton)
        }
    }

    fun onClickCancelFeeInfo() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickCancelFeeInfo)
        }
    }

    fun onClickDelete() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickDelete)
        }
    }

    fun onClickFareInfo() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickFareInfo)
        }
    }

    /**
     * The user id is fetched inside the coroutine when the button is tapped, not when the
     * ViewModel is created.
     */
    fun onClickInquiryAboutCancel() {
        viewModelScope.launch {
            eventChannel.emit(
                Event.ShowCancelFAQ(
                    orderNo = orderData.order.orderNo,
                    userId = useCase.getUserId(),
                )
            )
        }
    }

    fun onClickLinkHelp() {
        viewModelScope.launch {
            eventChannel.emit(Event.ShowHelp(orderData.order, orderData.getLocalizedFeeText(resources)))
        }
    }

    fun onClickPayCancellationFee() {
        viewModelScope.launch {
            eventChannel.emit(Event.PayCancellationFee(orderData.order))
        }
    }

    fun onClickReview() {
        viewModelScope.launch {
            // Passes whatever rating the state holds at tap time, which fetchDriverRate or
            // sendReview may have set.
            eventChannel.emit(Event.ShowReview(state.value.driverReview.rating))
        }
    }

    fun onClickSendReceiptButton() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickSendReceipt)
        }
    }

    fun onClickSystemFeeInfo() {
        viewModelScope.launch {
            eventChannel.emit(Event.ClickSystemFeeInfo)
        }
    }

    /**
     * Resolves the phone Text against Android resources. If it resolves to an empty string, no
     * dialog is shown.
     */
    fun onClickTelephoneText() {
        viewModelScope.launch {
            val phoneNumber = state.value.phoneNumber.value.resolve(resources.resources).toString()
            if (phoneNumber.isNotEmpty()) {
                eventChannel.emit(Event.ShowCallTelephoneDialog(phoneNumber))
            }
        }
    }

    fun reportError(e: Throwable) {
        useCase.reportError(e)
    }

    /**
     * OrderRemoved is emitted only when removal succeeds. A failure is only logged and no error
     * dialog appears. The finally block hides the progress indicator either way.
     */
    fun removeOrder() {
        viewModelScope.launch {
            eventChannel.emit(Event.ShowProgress(true))
            try {
                useCase.removeOrder(orderNo = orderData.order.orderNo)
                eventChannel.emit(Event.OrderRemoved)
            }
            catch (e: Throwable) {
                ErrorLogger.d(e)
            }
            finally {
                eventChannel.emit(Event.ShowProgress(false))
            }
        }
    }

    /**
     * The state becomes Rated only after the server accepts the rating, so a failed send leaves
     * the previous review state. The stored app version is updated before ReviewSent is emitted,
     * and both happen only when shouldShowAppReview returns true for this value.
     */
    fun sendReview(value: Float) {
        viewModelScope.launch {
            eventChannel.emit(Event.ShowProgress(true))
            try {
                useCase.sendDriverRate(
                    rating = value,
                    orderModel = orderData.order,
                )
                mutableState.update {
                    copy(driverReview = RideHistoryReceiptUiState.DriverReview.Rated(value))
                }
                if (useCase.shouldShowAppReview(value)) {
                    useCase.updateStoredAppVersion()
                    eventChannel.emit(Event.ReviewSent)
                }
            }
            catch (e: Throwable) {
                ErrorLogger.d(e)
                // Shows an error dialog using the message id chosen by toErrorResId.
                eventChannel.emit(Event.ShowErrorDialog(e.toErrorResId()))
            }
            finally {
                eventChannel.emit(Event.ShowProgress(false))
            }
        }
    }

    /**
     * Picks the fare label. A Predetermined fare type wins even for reserved orders. A reserved
     * order that has reserveOrder set looks up its reserve type by id in the fetched reserves. The
     * flat-rate label is used only when that type is found and isFlatRate is true. For example, a
     * reserved order whose type id is not in the list gets the standard label.
     */
    suspend fun updateFare() {
        val fareType = if (orderData.order.fareType == FareType.Predetermined) {
            Text.fromResource(ResourceIds.predeterminedFareLabel)
        }
        else if (orderData.isReserved && orderData.reserveOrder != null) {
            // Reserved orders get the flat-rate label when their car's reserve type is flat-rate.
            val localReserveType = useCase
                .fetchReserves()
                ?.global
                ?.reserveTypes
                ?.findType(orderData.reserveOrder!!.reserveTypeId)

            // A null anywhere in the lookup chain ends here as null, which falls through to the
            // standard label.
            if (localReserveType != null && localReserveType.isFlatRate) {
                Text.fromResource(ResourceIds.flatRateFareLabel)
            }
            else {
                Text.fromResource(ResourceIds.standardFareLabel)
            }
        }
        else {
            Text.fromResource(ResourceIds.standardFareLabel)
        }

        // The total text comes from getCancelFeeDisplayTitleText, whichever label was chosen
        // above.
        mutableState.update {
            copy(
                fare = RideHistoryReceiptUiState.Fare(
                    total = Text.fromString(orderData.getCancelFeeDisplayTitleText()),
                    type = fareType,
                )
            )
        }
    }

    /**
     * Cancelled orders return at once, before any progress event, and keep the driverReview built
     * by fromOrder.
     */
    suspend fun fetchDriverRate() {
        if (orderData.isCancel) return

        eventChannel.emit(Event.ShowProgress(true))
        try {
            // A null rating means the ride was never rated. Any other value is converted to Float
            // for Rated.
            when (val driverRate = useCase.getDriverRate(orderNo = orderData.order.orderNo)) {
                null -> {
                    mutableState.update {
                        copy(driverReview = RideHistoryReceiptUiState.DriverReview.UnratedDriverReview)
                    }
                }
                else -> {
                    mutableState.update {
                        copy(driverReview = RideHistoryReceiptUiState.DriverReview.Rated(driverRate.toFloat()))
                    }
                }
            }
        }
        catch (e: Throwable) {
            ErrorLogger.d(e)
            mutableState.update {
                copy(driverReview = RideHistoryReceiptUiState.DriverReview.PendingDriverReview)
            }
        }
        finally {
            eventChannel.emit(Event.ShowProgress(false))
        }
    }

    companion object

    /**
     * Events the screen acts on. The Click objects carry no data and only forward a tap. The data
     * classes carry what the screen needs, such as the order, an ids pair, a phone number or a
     * message id.
     */
    sealed interface Event {
        object OrderRemoved: Event
        data class PayCancellationFee(val order: OrderModel): Event
        object ClickAboutLostButton: Event
        object ReviewSent: Event
        data class ShowCallTelephoneDialog(val phoneNumber: String): Event
        data class ShowCancelFAQ(val orderNo: OrderNo, val userId: UserId): Event
        object ClickCancelFeeInfo: Event
        object ClickDelete: Event
        data class ShowErrorDialog(val resId: Int): Event
        object ClickFareInfo: Event
        data class ShowHelp(val order: OrderModel, val totalFareText: String): Event
        object ClickSendReceipt: Event
        /**
         * Every ShowProgress(true) sent by this class is followed by ShowProgress(false) from a
         * finally block.
         */
        data class ShowProgress(val isShow: Boolean): Event
        data class ShowReview(val rating: Float): Event
        object ClickSystemFeeInfo: Event
    }
}
