package app.booking.data

import jp.soldario.userapp.domain.model.Currency

/**
 * The metered part of a reservation's fare: not known yet, or fixed at a price.
 */
sealed interface MeterFareState {
    object Idle : MeterFareState

    data class Fixed(val meterPrice: Currency) : MeterFareState
}
