package launch

import choice.Choice

/**
 * Why creating the reservation's order failed; the confirm use case turns each case into its `OrderCreationError`.
 */
sealed interface SearchResult {
    data class RouteFailure(val throwable: Throwable) : SearchResult

    object Cancelled : SearchResult

    object Timeout : SearchResult

    object Unauthorized : SearchResult

    data class GeneralFailure(val jumpState: Choice, val message: String) : SearchResult

    data class CabCardFailure(val message: String) : SearchResult

    data class CouponFailure(val message: String) : SearchResult
}
