package launch

/**
 * Whether the reservation's fare type has been chosen; the confirm page goes on once it is, and back to choose it while it isn't.
 */
sealed interface ReserveFareTypeState {
    object Selected : ReserveFareTypeState

    object Unselected : ReserveFareTypeState
}
