package launch

/**
 * The reservation's fare: [Selected] the meter fare (the confirm page's `ConfirmNavigation.Next`), [Unselected] the
 * airport flat rate of a flat-rate destination (`Back`), as the on-order page tells them apart.
 */
sealed interface ReserveFareTypeState {
    object Selected : ReserveFareTypeState

    object Unselected : ReserveFareTypeState
}
