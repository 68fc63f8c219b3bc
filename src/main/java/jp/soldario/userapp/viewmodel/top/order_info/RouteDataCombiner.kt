/*
 * Joins a RouteData and an OrderState into one Pair, routeData first, so a single value carries
 * both.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.model.datastore.local.config.RouteData
import jp.soldario.userapp.state.OrderState

internal class RouteDataCombiner {
    fun combine(routeData: RouteData, orderState: OrderState) = routeData to orderState
}
