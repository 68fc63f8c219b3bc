/*
 * Packs an order result, a user and an order type into one triple in argument order. Its Function3
 * shape lets it serve as the combiner for three streams.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function3
import app.booking.User
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult

internal object ContentTripleFactory : Function3<OrderResult, User, OrderType, Triple<OrderResult, User, OrderType>> {
    override fun apply(contents: OrderResult, user: User, orderType: OrderType): Triple<OrderResult, User, OrderType> =
        Triple(contents, user, orderType)
}
