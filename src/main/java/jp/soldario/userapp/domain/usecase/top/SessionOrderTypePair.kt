/*
 * Pairs a session message with an order type, keeping argument order and transforming neither
 * value.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.state.OrderType
import message.NewMessage

internal class SessionOrderTypePair {
    suspend operator fun invoke(session: NewMessage, orderType: OrderType): Pair<NewMessage, OrderType> =
        Pair(session, orderType)
}
