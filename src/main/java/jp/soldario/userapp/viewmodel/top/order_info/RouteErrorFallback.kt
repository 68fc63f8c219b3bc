package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.core.Single as d0_2

import io.reactivex.rxjava3.functions.Function as l_2

import jp.soldario.userapp.model.datastore.local.config.RouteData

/**
 * Replaces any route error with the null route, so the stream never fails here.
 */
internal object RouteErrorFallback : l_2<Throwable, d0_2<RouteData>> {
    override fun apply(it: Throwable): d0_2<RouteData> = d0_2.just(RouteData.nullObject())
}
