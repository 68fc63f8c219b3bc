/*
 * Turns three session repository flows into one stream of ReserveOnOrderModel, exposed through
 * provide(). On each emission it splits the profile pair into an order and a reserve order and
 * re-reads the session. From those it works out the departure, destination, payment, reserve type,
 * car type and navigation, then builds the model. Place lookups and the payment repository call
 * run inside the combine lambda, so they repeat on every upstream emission.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.on_order

import reserve.ReserveOnOrderModel
import reserve.ReserveOnOrderProvider
import app.launch.DispatchUpdate
import jp.soldario.userapp.data.repository.DestinationPlaceRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.data.repository.SessionRepository
import jp.soldario.userapp.data.repository.state.ReserveCarType
import jp.soldario.userapp.domain.model.DeparturePoint
import jp.soldario.userapp.domain.model.DestinationPoint
import jp.soldario.userapp.domain.model.ReservePaymentMethod
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.confirm.ConfirmNavigation
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ReserveOnOrderFragmentUseCaseImpl(
    private val reserveOrderRepository: SessionRepository,
    private val reservePaymentRepository: ReservePaymentRepository,
    private val reservePlaceRepository: DestinationPlaceRepository
) : ReserveOnOrderProvider {

    /**
     * Each caller gets the same cold flow. This works even though the property is declared below,
     * because provide() can only be called after construction finishes.
     */
    override fun provide(): Flow<ReserveOnOrderModel> = domainModelObserver
    /**
     * combine waits until all three flows have emitted once. After that, a new value from any of
     * them recomputes the whole model.
     */
    private val domainModelObserver = combine(
        reserveOrderRepository.profileFlow(),
        reserveOrderRepository.authStateFlow(),
        reserveOrderRepository.sessionFlow(),
    ) { (order,reserveOrder), socket, config ->
        val actualConfig = reserveOrderRepository.fetchSession()
        // Only an incomplete order that belongs to this reservation is treated as the actual order
        val matchedOrder = order.takeIf {
            order?.orderStatus == OrderStatus.INCOMPLETE &&
                order?.orderNo == reserveOrder?.orderNo
        }
        val reservedDestination = matchedOrder?.destination?.toPlace()
        // The matched order's destination takes precedence. Only without it is the reservation's
        // stored point restored and searched. If neither exists, destination stays null, which
        // feeds requiredDestinationInput.
        val destination = reservedDestination
            ?: reserveOrder?.destinationPoint?.let {
                reservePlaceRepository.searchPlaces(
                    DestinationPoint.converter.toRestoredPlace(it)
                )
            }
        // This is null when the reservation has no type id or the fetched session holds no reserve
        // types.
        val reserveType = reserveOrder?.reserveTypeId?.let {
            actualConfig?.global?.reserveTypes?.findType(it)
        }

        // Falls back to NoPlace when there is no reserve order.
        val departure = reserveOrder?.run {
            val place = DeparturePoint.converter.toRestoredPlace(departurePoint)
            reservePlaceRepository.fetchPlaceDetails(place)
        } ?: NoPlace
        val destinationPlace = destination ?: NoPlace

        // This is null without a reserve order or when the repository returns no method JSON.
        val payment = reserveOrder?.run {
            val methodJson = reservePaymentRepository.registerCouponPayment(
                paymentType,
                couponHistoryId,
                couponReserveDiscountFee,
                encryptedPaymentValue
            )
            methodJson?.let {
                ReservePaymentMethod.create(it)
            }
        }
        val isActual = matchedOrder != null
        val car = matchedOrder?.car
        val addDestinationCar = matchedOrder?.isAddDestinationAvailable ?: false

        // This is true only for a matched order whose dispatch update is Cancelled and that has no
        // resolved destination. For example, if a matched order has no destination and the update
        // is not Cancelled, the result is false.
        val requiredDestinationInput = matchedOrder != null &&
            socket is DispatchUpdate.Cancelled && destination == null
        // A non-empty code list selects JpnTaxi. A null or empty list selects All.
        val carType = when {
            reserveOrder?.carTypeCodes?.isNotEmpty() == true -> {
                ReserveCarType.JpnTaxi
            }
            else -> ReserveCarType.All
        }
        // A flat-rate reserve type navigates Back. A non-flat type, or no type at all, navigates
        // Next.
        val navigation = when {
            reserveType?.isFlatRate == true -> {
                ConfirmNavigation.Back.INSTANCE
            }
            else -> {
                ConfirmNavigation.Next.INSTANCE
            }
        }
        val status = reserveOrder?.reserveStatus ?: ReserveStatus.UNKNOWN
        // The arguments are positional and must keep the model constructor's order. The passenger
        // name becomes an empty string when the profile has no order.
        ReserveOnOrderModel(
            departure,
            destinationPlace,
            payment,
            socket,
            isActual,
            car,
            addDestinationCar,
            requiredDestinationInput,
            reserveType,
            carType,
            navigation,
            status,
            matchedOrder?.car?.carStatus,
            config,
            order?.passenger?.passengerName ?: "",
        )
    }

}
