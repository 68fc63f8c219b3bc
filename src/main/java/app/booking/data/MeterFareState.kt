package app.booking.data

import jp.soldario.userapp.domain.model.Currency

/**
 * The meter fare of a reservation: none yet (no route to price), or the meter price the route
 * gives.
 */
sealed interface MeterFareState {

    object ReserveMeterIdle : MeterFareState

    data class ReserveMeterActive(val meterPrice: Currency) : MeterFareState
}
