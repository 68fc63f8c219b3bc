package jp.soldario.userapp.domain.usecase.top

import app.booking.User
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option

/**
 * Combines the option, the user and the order type into a single [Triple].
 */
internal class OrderTripleBuilder {
    /**
     * The element order must match SearchModeAction, which destructures option, user, orderType.
     */
    operator fun invoke(
        option: Option<*>,
        user: User,
        orderType: OrderType,
    ): Triple<Option<*>, User, OrderType> = Triple(option, user, orderType)
}
