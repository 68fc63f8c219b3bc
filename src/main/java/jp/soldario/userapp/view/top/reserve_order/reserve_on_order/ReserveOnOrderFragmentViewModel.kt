/*
 * Turns a stream of reservation models into screen state and relays user taps as one-off events.
 * Each model from the provider passes through toUiState, which builds a slide-bar button state and
 * two panel items: a vehicle item from toCarInfo and an order item from toSlideBarContent, which
 * in turn pulls in the payment, fare and car-type sub-models. The result is held in a StateFlow
 * that is seeded with a default model, so uiState.value can be read before the first emission.
 * Click handlers emit into a shared event flow, and onClickDestinationPlace reads the current
 * uiState to choose which event to send, if any.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_on_order

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.adapter.maskCardNumber
import app.launch.DispatchUpdate
import jp.soldario.userapp.data.repository.state.ReserveCarType
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.model.ui.BadgeIcon
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.toPlaceUiModel
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmNavigation
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.top.onorder.DeparturePin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import order.ui.CarInfo
import order.ui.OrderInfoDispatch as CarTypeInfo
import order.ui.OrderInfoFare as ConfirmInfo
import order.ui.OrderDestination as DestinationUi
import order.ui.OnOrderPanelModel
import order.ui.OrderActions
import order.ui.PanelItem
import order.ui.PassengerFareText
import order.ui.OrderInfoPayment as PaymentInfo
import order.ui.VehicleBadge
import reserve.ReserveOnOrderModel
import reserve.ReserveOnOrderProvider
import resource.DrawableIds
import app.di2.ResourceIds
import app.ride.map.ButtonItem
import app.ride.map.CarArrivedState
import app.ride.map.OnOrderState
import app.ride.map.ReservationAcceptedState
import app.ride.map.WaitingForCarState

class ReserveOnOrderFragmentViewModel(
    useCase: ReserveOnOrderProvider,
) : ViewModel(), OrderActions {

    /**
     * Eagerly starts collecting the provider as soon as the view model is built and keeps
     * collecting until viewModelScope is cancelled. Each provider emission fully replaces the
     * previous screen model.
     */
    val uiState: StateFlow<ReserveOnOrderFragmentUiModel> = useCase
        .provide()
        .map { value -> value.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ReserveOnOrderFragmentUiModel.createDefault()
        )

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event. An event emitted while nothing collects is not kept, so taps made before the screen
     * subscribes are lost.
     */
    private val eventMutableFlow: MutableSharedFlow<ReserveOnOrderEvent> =
        MutableSharedFlow()

    val eventFlow = eventMutableFlow.asSharedFlow()

    private fun ReserveOnOrderModel.toSlideBarState(): ButtonItem {
        // The lazy delegate reads existsNewMessage at most once, on the first branch that builds a
        // state.
        val hasNewMessage by lazy { existsNewMessage }
        // Null and UNKNOWN are treated like the pre-dispatch statuses. Example: AFTER_DISPATCH
        // with carStatus WAITING_FOR_CAR gives WaitingForCarState, while DISPATCH_FAILURE gives
        // OnOrderState whatever the car status is.
        return when (reserveStatus) {
            ReserveStatus.UNKNOWN,
            null,
            ReserveStatus.BEFORE_DISPATCH,
            ReserveStatus.WILL_DISPATCH ->
                ReservationAcceptedState(hasNewMessage)

            ReserveStatus.DISPATCH_FAILURE,
            ReserveStatus.CANCEL_DISPATCH_CREDIT ->
                OnOrderState(hasNewMessage)

            // After dispatch, the button follows the car status. A null car status falls back to
            // OnOrderState, and DELIVERY_UNDETERMINED goes back to the reservation-accepted look.
            ReserveStatus.AFTER_DISPATCH -> when (carStatus) {
                null,
                CarStatus.REQUESTING_SUBSTITUTE,
                CarStatus.SEARCHING_FAILED,
                CarStatus.ACTUAL_CAR,
                CarStatus.PAYMENT_COMPLETE,
                CarStatus.NET_SETTLEMENT_FAILED,
                CarStatus.QR_CAR,
                CarStatus.USER_CANCEL,
                CarStatus.OPERATOR_CANCEL,
                CarStatus.QR_CANCEL ->
                    OnOrderState(hasNewMessage)

                CarStatus.DELIVERY_UNDETERMINED ->
                    ReservationAcceptedState(hasNewMessage)

                CarStatus.WAITING_FOR_CAR ->
                    WaitingForCarState(hasNewMessage)

                CarStatus.CURRENT_ARRIVED ->
                    CarArrivedState(hasNewMessage)
            }
        }
    }

    private fun ReserveOnOrderModel.toCarInfo(): CarInfo {
        val carModel = actualCarModel
        // The when covers every DispatchUpdate subtype, so adding a subtype forces a decision
        // here. The four pre-dispatch stages always give the empty card, even when a car model is
        // already present.
        val emptyOrLoading = when (reserveOrderState) {
            is DispatchUpdate.Before,
            is DispatchUpdate.Reserving,
            is DispatchUpdate.Searching,
            is DispatchUpdate.Waiting -> true

            is DispatchUpdate.Cancelled,
            is DispatchUpdate.Dispatched,
            is DispatchUpdate.Riding,
            is DispatchUpdate.Unknown -> false
        }
        // show empty or loading state, when car info is not exist
        if (emptyOrLoading || carModel == null) return CarInfo.EmptyCarInfo.INSTANCE
        // show empty state, when requesting substitute(代車手配中)
        if (carModel.carStatus === CarStatus.REQUESTING_SUBSTITUTE) return CarInfo.EmptyTaxiCarInfo.INSTANCE

        val taxiMeterLightImageUrl = carModel.taxiLightMarkUrl
        // Builds the agency label. If ownerDrivenTaxi is non-empty, it is used with the door
        // number appended after a space (owner "A" and door "12" give "A 12"), or used alone when
        // there is no door number. Otherwise companyName is used.
        val carAgencyName = run {
            val ownerName = carModel.ownerDrivenTaxi
            if (ownerName.isNullOrEmpty()) {
                carModel.companyName
            } else {
                val doorNo = carModel.doorNo
                if (doorNo.isNullOrEmpty()) ownerName else "$ownerName $doorNo"
            }
        }

        // The numeric type code becomes a string (null stays null) and is combined with the colour
        // to pick the icon resource used below.
        val carTypeValue = ColoredCarType.of(
            carModel.carTypeCode?.toString(),
            carModel.carColorRgb
        )

        // The arguments are positional, so their order must match the CarInfo.TaxiCarInfo
        // constructor. A null radio number becomes empty text. A Back fare type shows the airport
        // flat-rate passenger text, and Next shows the meter text, matching toConfirmInfo.
        return CarInfo.TaxiCarInfo(
            if (taxiMeterLightImageUrl.isNullOrEmpty()) {
                ImageSource.NoImage
            } else {
                ImageSource.Uri(Uri.parse(taxiMeterLightImageUrl))
            },
            carAgencyName,
            Text.factory.fromString(carModel.radioNo?.toString().orEmpty()),
            carModel.plateNoUpper,
            carModel.displayPlateNo,
            ImageSource.Res(carTypeValue.iconRes),
            when (reserveFareType) {
                is ConfirmNavigation.Back -> PassengerFareText.AirportFlatRate(this.passengerName)

                is ConfirmNavigation.Next -> PassengerFareText.Meter(this.passengerName)
            },
        )
    }

    /**
     * carInfo is computed once and used for both the badge and the panel. The badge is visible
     * only for EmptyTaxiCarInfo, which comes from the REQUESTING_SUBSTITUTE case.
     */
    private fun ReserveOnOrderModel.toUiState(): ReserveOnOrderFragmentUiModel {
        val carInfo = this.toCarInfo()
        return ReserveOnOrderFragmentUiModel(
            slideBarState = this.toSlideBarState(),
            items = listOf(
                PanelItem.VehicleItem(
                    tabItem = VehicleBadge.VehicleBadgeItem(
                        visibilityOrGone(carInfo is CarInfo.EmptyTaxiCarInfo),
                    ),
                    panelItem = carInfo
                ),
                PanelItem.OrderItem(this.toSlideBarContent())
            ),
        )
    }

    /**
     * The when is exhaustive over the payment types plus null. Only credit card and Apple Pay can
     * show the expense-service icons.
     */
    private fun ReserveOnOrderModel.toPaymentInfo(): PaymentInfo =
        when (val source = paymentMethod) {
            // クレジットカード
            is ReservePaymentMethod.Private.CreditCard -> {
                // The card name is used when it is not blank. Otherwise the masked number is
                // formatted by maskCardNumber, so a name of "  " falls back to the number.
                val cardName = source.source.cardName
                    .takeIf { it.isNotBlank() }
                    .let { name ->
                        if (name != null) return@let name
                        source.source.maskedCardNumber.maskCardNumber()
                    }

                // Concur linkage drives paymentVisibility and Money Forward linkage drives
                // subIconVisibility. Each is GONE when it is not linked.
                PaymentInfo(
                    text = Text.factory.fromString(cardName),
                    image = ImageSource.Res(source.source.brand.iconResId),
                    paymentVisibility = visibilityOrGone(source.source.expenseServiceLinkage.isConcurLinked),
                    subIconVisibility = visibilityOrGone(source.source.expenseServiceLinkage.isMoneyForwardLinked),
                )
            }

            is ReservePaymentMethod.Private.CABCard -> {
                val cardName = source.source.cardName
                    .takeIf { it.isNotBlank() }
                    .let { name ->
                        if (name != null) return@let name
                        source.source.maskedCardNumber.maskCardNumber()
                    }
                // CAB cards use the same name fallback but never show either linkage icon.
                PaymentInfo(
                    text = Text.factory.fromString(cardName),
                    image = ImageSource.Res(source.source.brand.iconResId),
                    paymentVisibility = View.GONE,
                    subIconVisibility = View.GONE,
                )
            }

            // Apple Pay
            is ReservePaymentMethod.Private.ApplePay ->
                PaymentInfo(
                    text = Text.factory.fromResource(ResourceIds.applePay),
                    image = ImageSource.Res(DrawableIds.applePay),
                    paymentVisibility = visibilityOrGone(source.source.expenseServiceLinkage.isConcurLinked),
                    subIconVisibility = visibilityOrGone(source.source.expenseServiceLinkage.isMoneyForwardLinked),
                )

            is ReservePaymentMethod.Business.Billing ->
                PaymentInfo(
                    text = Text.factory.fromString(source.source.groupName),
                    image = ImageSource.Res(DrawableIds.billing),
                    paymentVisibility = View.GONE,
                    subIconVisibility = View.GONE,
                )

            // 未設定
            null -> PaymentInfo(
                text = Text.factory.empty(),
                image = ImageSource.NoImage,
                paymentVisibility = View.GONE,
                subIconVisibility = View.GONE,
            )
        }

    /**
     * The image and the text are chosen from reserveCarType by two separate whens that must be
     * kept in step. The unnamed 0 and null are passed positionally, and the badge is built from a
     * null badge.
     */
    private fun ReserveOnOrderModel.toCarTypeInfo(): CarTypeInfo {
        return CarTypeInfo(
            image = when (reserveCarType) {
                ReserveCarType.All -> ImageSource.Res(DrawableIds.carTypeAll)
                ReserveCarType.JpnTaxi -> ImageSource.Res(DrawableIds.carTypeJpnTaxi)
            },
            text = when (reserveCarType) {
                ReserveCarType.All -> Text.factory.fromResource(ResourceIds.carTypeAll)
                ReserveCarType.JpnTaxi -> Text.factory.fromResource(ResourceIds.carTypeJpnTaxi)
            },
            0,
            null,
            badge = BadgeIcon.factory.of(badge = null)
        )
    }


    /**
     * Next maps to the meter fare and Back maps to the flat-rate fare, the same split that
     * toCarInfo uses for the passenger fare text.
     */
    private fun ReserveOnOrderModel.toConfirmInfo(): ConfirmInfo =
        when (reserveFareType) {
            is ConfirmNavigation.Next -> ConfirmInfo(
                image = ImageSource.Res(DrawableIds.meterFare),
                text = Text.factory.fromResource(ResourceIds.meterFare)
            )

            is ConfirmNavigation.Back -> ConfirmInfo(
                image = ImageSource.Res(DrawableIds.flatRateFare),
                text = Text.factory.fromResource(ResourceIds.flatRateFare)
            )
        }

    /**
     * The departure point always uses the Reserve pin. The destination is chosen by the first
     * matching branch, so a set destination takes priority over the dispatch state.
     */
    private fun ReserveOnOrderModel.toSlideBarContent(): OnOrderPanelModel =
        OnOrderPanelModel(
            departurePlace.toPlaceUiModel(),
            DeparturePin.Reserve,
            when {
                // flat-rate spot names, otherwise the set destination place
                destinationPlace.isSet -> {
                    // A flat-rate reserve type shows the spot's name and pickup location. Each one
                    // falls back to an empty MultilingualString("", "") when the spot is null. A
                    // null or non-flat-rate reserveType shows the set place instead.
                    reserveType
                        ?.takeIf { it.isFlatRate }
                        ?.let { type ->
                            val spot = type.spot
                            DestinationUi.Bilingual(
                                japanese = spot?.name
                                    ?: MultilingualString("", ""),
                                english = spot?.pickupLocation
                                    ?: MultilingualString("", "")
                            )
                        }
                        ?: DestinationUi.Place(place = destinationPlace)
                }

                // Once dispatched, an unset destination is still shown as a Place. Before
                // dispatch, an unset destination becomes Fixed if it can be changed, or Hidden
                // otherwise.
                reserveOrderState is DispatchUpdate.Dispatched -> {
                    DestinationUi.Place(place = destinationPlace)
                }

                // 変更可能かチェック
                isDestinationChangeSupported -> DestinationUi.Fixed
                else -> DestinationUi.Hidden
            },
            toConfirmInfo(),
            this.toPaymentInfo(),
            this.toCarTypeInfo()
        )

    /**
     * emit suspends, so it runs in a coroutine tied to the view model rather than on the caller.
     */
    fun onClickMessage() {
        viewModelScope.launch {
            eventMutableFlow.emit(ReserveOnOrderEvent.OpenMessage.INSTANCE)
        }
    }

    /**
     * Confirming has no effect on this screen.
     */
    override fun confirm() = Unit

    override fun onClickFare() {
        viewModelScope.launch {
            eventMutableFlow.emit(ReserveOnOrderEvent.OpenFareInfo.INSTANCE)
        }
    }

    override fun onClickDestinationPlace() {
        // Reads the latest uiState snapshot. If there is no order item or no destination, it
        // returns without launching anything.
        val destinationUi: DestinationUi = uiState.value.items
            .filterIsInstance<PanelItem.OrderItem>()
            .firstOrNull()
            ?.panelItem
            ?.destination
            ?: return
        // Fixed (an unset destination that can be changed) opens the edit area, and Hidden (an
        // unset destination that cannot be changed) shows a dialog. Bilingual and Place
        // destinations emit nothing.
        viewModelScope.launch {
            when (destinationUi) {
                is DestinationUi.Bilingual -> Unit
                is DestinationUi.Fixed -> {
                    eventMutableFlow.emit(
                        ReserveOnOrderEvent.OpenEditArea.INSTANCE
                    )
                }

                is DestinationUi.Hidden -> {
                    eventMutableFlow.emit(
                        ReserveOnOrderEvent.ShowDialog.INSTANCE
                    )
                }

                is DestinationUi.Place -> Unit
            }
        }
    }
}
