/*
 * Turns order-state records from the injected OrderStateSource into the on-order screen's panel
 * model, and turns taps on that panel into one-shot effects for the fragment. Each record from
 * stateRecord goes through toUiState, which calls the build helpers once per section, and the
 * result is held in uiState. The click handlers read only the latest uiState snapshot, usually its
 * first OrderItem, and emit effects on eventFlow from viewModelScope. Property initialisers run
 * before init, so the state pipeline is already collecting when resolve() is launched.
 */
package jp.soldario.userapp.view.top.normal_order.normal_on_order

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.car.ColoredCarType
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.domain.model.ui.PaymentData
import jp.soldario.userapp.domain.model.ui.PlaceUiMapper
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.top.onorder.DeparturePin
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ordering.domain.NormalOnOrderDomainModel
import app.ordering.domain.OrderStateSource
import app.car.filter.CarFilter
import order.ui.PassengerFareText
import order.ui.CarInfo
import jp.soldario.userapp.domain.model.place.DestinationPlace
import order.ui.OnOrderPanelModel
import order.ui.OrderActions
import order.ui.OrderInfoDispatch
import order.ui.OrderInfoFare
import order.ui.OrderInfoPayment
import order.ui.OrderDestination
import jp.soldario.userapp.domain.model.ui.BadgeIcon
import order.ui.PanelItem
import order.ui.VehicleBadge
import state.NormalOrderState
import app.ride.map.OnOrderState
import app.ride.map.ButtonItem
import app.ride.map.CarArrivedState
import app.ride.map.WaitingForCarState
import vehicle.AssignedCar
import vehicle.RideShareCar
import vehicle.TaxiCar

/**
 * 配車中 ViewModel
 * OrderStateSource(配車状態の情報源)に依存
 */
class NormalOnOrderFragmentViewModel(
    private val useCase:OrderStateSource
) : ViewModel(), OrderActions {
    /**
     * SharingStarted.Eagerly starts collecting when the ViewModel is built, so uiState.value holds
     * the default model until the first record is mapped, and every later record rebuilds the
     * whole model.
     */
    val uiState = useCase.stateRecord
        .map { toUiState(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NormalOnOrderFragmentUiModel.createDefault()
        )

    /**
     * A MutableSharedFlow with no replay and no buffer drops any effect emitted while nothing
     * collects, and emit suspends until current collectors take the value, which is why each
     * handler emits inside a coroutine.
     */
    private val eventChannel = MutableSharedFlow<NormalOnOrderFragmentEffect>()
    val eventFlow = eventChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            useCase.resolve() // UseCaseの監視を開始
        }
    }
    /* ---------------- SoT -> UI ---------------- */

    private fun buildNormalDispatchMode(model: NormalOnOrderDomainModel) :AppMode.NormalDispatchMode{
        // Only a MiveRiaOnly filter gives Limited; every other filter, including ones added later,
        // falls through to Taxi.
        return when (model.requestCarType) {
            is CarFilter.MiveRiaOnly    -> AppMode.NormalDispatchMode.Limited
            else                        -> AppMode.NormalDispatchMode.Taxi
        }
    }

    /**
     * Builds the full panel model from one record. The list puts the vehicle item before the order
     * item, but the click handlers find the order item by type, not by position.
     */
    private fun toUiState(m: NormalOnOrderDomainModel) : NormalOnOrderFragmentUiModel {
        val paymentMessage = buildPaymentItem(m)
        val dispacthMode = buildNormalDispatchMode(m)
        val baddge = buildCarInfo(m)
        // The flag is true only when buildCarInfo returned EmptyTaxiCarInfo, which happens only
        // while the assigned car is AssignedCar.Waiting.
        val visibility = visibilityOrGone(baddge is CarInfo.EmptyTaxiCarInfo)
        val orderBadge = VehicleBadge.VehicleBadgeItem(visibility)
        val items = listOf(
            PanelItem.VehicleItem(panelItem  = baddge, tabItem = orderBadge),
            PanelItem.OrderItem(panelItem = buildDeparturePin(m)))
        return NormalOnOrderFragmentUiModel(
            slideBarState = paymentMessage,
            normalDispatchMode = dispacthMode,
            items = items
        )


    }

    /**
     * If no destination is set and the order is waiting, this shows Fixed when a destination may
     * still be set and Hidden otherwise. A set destination always gives Place, and so does an
     * unset one when not waiting. Example: unset, waiting, canSetDestination false gives Hidden.
     */
    private fun buildDeparturePin(m: NormalOnOrderDomainModel): OnOrderPanelModel =
        OnOrderPanelModel(
            PlaceUiMapper.toPlaceUiModel(m.departurePlace),
            DeparturePin.Normal,
            // 目的地未設定で待機中の場合は、設定可否に応じて表示を切り替える
            if (!m.destinationPlace.isSet && m.hasWaiting()) {
                // Fixed later makes a destination tap open the edit area with NoPlace, and Hidden
                // makes it show the pause dialog.
                if (m.canSetDestination) OrderDestination.Fixed else OrderDestination.Hidden
            } else {
                // Place wraps the record's destination as it is.
                OrderDestination.Place(m.destinationPlace)
            },
            buildFareLabel(m),
            buildPaymentInfo(m),
            buildCarTypeItem(m))

    /**
     * Builds the payment row from PaymentData.from(paymentMethod). Icon and title/subtitle
     * resources come from that data, and the label is chosen below.
     */
    private fun buildPaymentInfo(m: NormalOnOrderDomainModel): OrderInfoPayment {
        val pm = m.paymentMethod
        val data = PaymentData.from(pm)
        // This when is an expression with no else, so a new PaymentData case will not compile
        // until it gets a label. Billing shows its detail text, CreditCard and CABCard show their
        // own label, and RingoPass shows empty text.
        val label: Text = when (data) {
            is PaymentData.Billing   -> Text.factory.fromString(data.detail)
            is PaymentData.ApplePay -> Text.factory.fromResource(R.string.payment_method_applepay)
            is PaymentData.CreditCard -> Text.factory.fromString(data.label)
            is PaymentData.Cash      -> Text.factory.fromResource(R.string.payment_method_cash)
            is PaymentData.Qr        -> Text.factory.fromResource(R.string.payment_method_qr)
            is PaymentData.CABCard   -> Text.factory.fromString(data.label)
            is PaymentData.RingoPass -> Text.factory.empty()
        }
        return OrderInfoPayment(
            label,
            data.icon,
            data.titleRes,
            data.subtitleRes

        )
    }


    /**
     * Chooses the slide-bar button state from the verification phase, passing the unread-message
     * flag through unchanged. VerificationStart gives WaitingForCarState, Sent or Failed gives
     * CarArrivedState, and any other value gives OnOrderState.
     */
    private fun buildPaymentItem(m: NormalOnOrderDomainModel): ButtonItem {
        return when (m.waiting) {
            NormalOrderState.Verification.VerificationStart.INSTANCE -> {
                WaitingForCarState(m.hasNewMessage)
            }

            NormalOrderState.Verification.VerificationSent.INSTANCE,
            NormalOrderState.Verification.VerificationFailed.INSTANCE -> {
                CarArrivedState(m.hasNewMessage)
            }

            else -> {
                OnOrderState(m.hasNewMessage)
            }
        }
    }

    /**
     * Waiting gives the empty-taxi placeholder. RideShareCar and TaxiCar get full car info, and
     * any other car type gives EmptyCarInfo.
     */
    private fun buildCarInfo(m: NormalOnOrderDomainModel) : CarInfo =
        when(val assignedCar = m.actualCar){
            is AssignedCar.Waiting -> CarInfo.EmptyTaxiCarInfo.INSTANCE
            is RideShareCar -> {
                val car = assignedCar.car
                val url = car.taxiLightMarkUrl
                var name = car.companyName
                // A missing radio number becomes an empty string, so the text is never null.
                val radioNo = car.radioNo?.toString() ?: ""
                // A null or empty mark URL gives NoImage instead of parsing an empty Uri.
                val image = if (url.isNullOrEmpty()) ImageSource.NoImage else ImageSource.Uri(Uri.parse(url))
                // The display name is the company name plus a space and the branch name when both
                // are non-empty, for example "A" and "B" give "A B". If there is no company name,
                // the owner-driven taxi name is used, or "" when that is null too.
                if (!name.isNullOrEmpty()) {
                    val branchName = car.subCompanyName
                    if (!branchName.isNullOrEmpty()) {
                        name = "$name $branchName"
                    }
                } else {
                    name = car.ownerDrivenTaxi.orEmpty()
                }
                // Ride-share cars always get the predetermined fare text, whatever the record's
                // fareType is.
                CarInfo.RideShareCarInfo(
                    image,
                    name,
                    Text.factory.fromString(radioNo),
                    car.plateNoUpper,
                    car.displayPlateNo,
                    PassengerFareText.Predetermined(m.passengerName))
            }
            is TaxiCar -> {
                val car = assignedCar.car
                val url = car.taxiLightMarkUrl
                var name = car.companyName
                val radioNo = car.radioNo?.toString() ?: ""
                // The car type code is turned into a string before lookup, and a null code stays
                // null. The resulting icon resource becomes the colored-car image below.
                val coloredCarType = ColoredCarType.of(car.carTypeCode?.toString(), car.carColorRgb)
                val image = if (url.isNullOrEmpty()) ImageSource.NoImage else ImageSource.Uri(Uri.parse(url))
                if (!name.isNullOrEmpty()) {
                    val branchName = car.subCompanyName
                    if (!branchName.isNullOrEmpty()) {
                        name = "$name $branchName"
                    }
                } else {
                    name = car.ownerDrivenTaxi.orEmpty()
                }
                // Unlike ride-share, a taxi's fare text follows fareType: Normal gives meter text
                // and Predetermined gives predetermined text.
                val fare = when (m.fareType) {
                    FareType.Normal -> PassengerFareText.Meter(m.passengerName)
                    FareType.Predetermined -> PassengerFareText.Predetermined(m.passengerName)
                }
                CarInfo.TaxiCarInfo(
                    image,
                    name,
                    Text.factory.fromString(radioNo),
                    car.plateNoUpper,
                    car.displayPlateNo,
                    ImageSource.Res(coloredCarType.iconRes),
                    fare)
            }
            else -> CarInfo.EmptyCarInfo.INSTANCE
        }


    // CarType（車種アイコン/名称)
    private fun buildCarTypeItem(m: NormalOnOrderDomainModel) : OrderInfoDispatch {
        // Icon choice: MiveRiaOnly loads its remote icon URL, AllCars and AnyCar share one
        // drawable, JapanTaxiOnly and StandardCars share another, and any other filter gets the
        // specified-cars drawable.
        val carType = m.requestCarType
        val icon = when(carType) {
            is CarFilter.MiveRiaOnly -> ImageSource.Uri(Uri.parse(carType.miveRia.iconUrl))
            is CarFilter.AllCars, is CarFilter.AnyCar -> ImageSource.Res(R.drawable.ic_any_car)
            is CarFilter.JapanTaxiOnly, is CarFilter.StandardCars -> ImageSource.Res(R.drawable.ic_standard_cars)
            else -> ImageSource.Res(R.drawable.ic_specified_cars)
        }
        // AllCars and JapanTaxiOnly switch to the preferred wording when useCompanySetting is
        // true. MiveRiaOnly gets empty text because its row is hidden.
        val label = when(carType) {
            is CarFilter.MiveRiaOnly -> Text.factory.empty()
            is CarFilter.AllCars -> Text.factory.fromResource(
                if (carType.useCompanySetting) R.string.dispatch_mode_any_car_preferred else R.string.dispatch_mode_any_car)
            is CarFilter.AnyCar -> Text.factory.fromResource(R.string.dispatch_mode_any_car)
            is CarFilter.JapanTaxiOnly -> Text.factory.fromResource(
                if (carType.useCompanySetting) R.string.dispatch_mode_standard_cars_preferred else R.string.dispatch_mode_standard_cars)
            is CarFilter.StandardCars -> Text.factory.fromResource(R.string.dispatch_mode_standard_cars)
            else -> Text.factory.fromResource(R.string.dispatch_mode_specified_cars)
        }
        // Only MiveRiaOnly gets the limited-car badge and a non-null introUrl. A null introUrl
        // makes onClickCarType return without emitting.
        val subIcon = if (carType is CarFilter.MiveRiaOnly) ImageSource.Res(R.drawable.ic_limited_car_badge)
            else null
        return OrderInfoDispatch(
            image = icon,
            text = label,
            visibility = visibilityOrGone(carType !is CarFilter.MiveRiaOnly),
            background = null,
            badge = BadgeIcon.factory.of(subIcon),
            introUrl = if (carType is CarFilter.MiveRiaOnly) carType.miveRia.introUrl else null
        )
    }

    // FareLabel
    private fun buildFareLabel(m: NormalOnOrderDomainModel) : OrderInfoFare {
        // The icon and the label are both chosen from fareType, so the two always agree.
        return   OrderInfoFare(
            image = ImageSource.Res(
                when (m.fareType) {
                    FareType.Normal -> R.drawable.ic_fare_normal
                    FareType.Predetermined -> R.drawable.ic_fare_predetermined
                }),
            text = Text.factory.fromResource(
                when (m.fareType) {
                    FareType.Normal -> R.string.fare_type_select_nomal
                    FareType.Predetermined -> R.string.fare_type_select_etc
                }))

    }


    /* ---------------- NavigationEvent → Nav ---------------- */
    override fun onClickDestinationPlace() {
        // Reads the current snapshot and returns if it has no order panel, which happens while
        // uiState still holds its default model.
        val onOrderModel = uiState.value
            .items
            .filterIsInstance<PanelItem.OrderItem>()
            .firstOrNull()
            ?.panelItem
            ?: return  // 何もせず return

        // destination が無ければ、何もしない
        val destination = onOrderModel.destination ?: return

        // Only Fixed and Hidden emit. Taps on a shown place or a bilingual destination do nothing.
        viewModelScope.launch {
            when (destination) {
                is OrderDestination.Fixed -> {
                    eventChannel.emit(
                        NormalOnOrderFragmentEffect.ForwardEvent(NormalOnOrderFragmentEvent.OpenEditArea(NoPlace))
                    )
                }

                is OrderDestination.Hidden -> {
                    eventChannel.emit(
                        NormalOnOrderFragmentEffect.ShowDialog(TopViewEvent.PauseEvent)
                    )
                }

                is OrderDestination.Place -> Unit
                is OrderDestination.Bilingual -> Unit
            }
        }
    }

    override fun onClickCarType() {
        // Returns when no order panel exists, the same way onClickDestinationPlace does.
        val onOrderPanel = uiState.value.items
            .filterIsInstance<PanelItem.OrderItem>()
            .firstOrNull()
            ?.panelItem
            ?: return

        // 必須情報がない場合は何もしない
        val carId = onOrderPanel.orderInfoDispatch?.introUrl ?: return

        // The introUrl is passed on as the MiveRia confirmation argument.
        viewModelScope.launch {
            eventChannel.emit(
                NormalOnOrderFragmentEffect.ShowDialog(
                    TopViewEvent.MiveRiaConfirmation(carId)
                )
            )
        }
    }

    /**
     * Passes the dispatch mode from the latest snapshot, which is Limited only for a MiveRiaOnly
     * request.
     */
    override fun onClickFare() {
        viewModelScope.launch {
            eventChannel.emit(
                NormalOnOrderFragmentEffect.ForwardEvent(
                    NormalOnOrderFragmentEvent.OpenFareInfo(uiState.value.normalDispatchMode)
                )
            )
        }
    }


    /* ---------------- UI → Intent ---------------- */
    fun onClickMessage() {
        // Unlike the other handlers, this one does not override OrderActions and reads no state;
        // it always forwards OpenMessage.
        viewModelScope.launch {

            eventChannel.emit(
                NormalOnOrderFragmentEffect.ForwardEvent(   NormalOnOrderFragmentEvent.OpenMessage)
            )
        }
    }



}
