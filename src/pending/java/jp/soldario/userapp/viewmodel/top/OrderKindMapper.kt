/*
 * Chooses a plan type from an order result, a user and an order type. Only a NORMAL order type
 * with a premium user and no held order result gives PREMIUM. Every other combination gives
 * NORMAL.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2
import app.booking.User
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.OrderResult

internal object OrderKindMapper :
    l_2<Triple<OrderResult, User, OrderType>, TopViewActivityModel.PlanType> {
    override fun apply(values: Triple<OrderResult, User, OrderType>): TopViewActivityModel.PlanType {
        with(values) {
            val isPremium = second.isPremium()
            val hasOrder = first.hasValue()
            // checkNotNull throws IllegalStateException on a null order type instead of
            // defaulting. Example: NORMAL with a premium user and an empty result gives PREMIUM,
            // while the same inputs with a held order give NORMAL.
            return when (checkNotNull(third)) {
                OrderType.NORMAL -> if (isPremium && !hasOrder) {
                    TopViewActivityModel.PlanType.PREMIUM
                } else {
                    TopViewActivityModel.PlanType.NORMAL
                }
                OrderType.RESERVATION -> TopViewActivityModel.PlanType.NORMAL
            }
        }
    }
}
