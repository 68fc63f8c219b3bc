package launch

/**
 * Where the reservation's order creation stands, as the confirm page shows it: idle, busy creating it, or finished
 * with a [SearchResult].
 */
sealed interface SearchState {
    object Idle : SearchState

    object Busy : SearchState

    data class Finished(val result: SearchResult) : SearchState
}
