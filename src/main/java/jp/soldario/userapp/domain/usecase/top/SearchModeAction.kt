package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.view.top.view_model.SearchMode

/**
 * Action that selects the search mode from the order type and the user's
 * premium state and writes it to the state store as a [SearchModeUpdate].
 */
internal class SearchModeAction(
    private val impl: TopViewActivityUseCaseImpl,
) {
    suspend operator fun invoke(input: Triple<Option<*>, User, OrderType>) {
        val (option, user, orderType) = input
        val premium = user.isPremium
        // A present option counts as a current or cast order, which rules out premium mode.
        val hasCurrentOrCastOrder = option.isSome()
        // Premium applies only to a premium user on the normal order type with no current or cast
        // order; reservations always use normal mode.
        val searchMode = when (orderType) {
            OrderType.NORMAL -> if (premium && !hasCurrentOrCastOrder) {
                SearchMode.PREMIUM
            } else {
                SearchMode.NORMAL
            }

            OrderType.RESERVATION -> SearchMode.NORMAL
        }
        impl.uiStateHolder.update(SearchModeUpdate(searchMode))
    }
}
