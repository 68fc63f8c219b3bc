/*
 * Replaces any route error, whatever its type, with a Single of RouteData.nullObject(), so the
 * stream continues instead of failing.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Function

import jp.soldario.userapp.model.datastore.local.config.RouteData

internal object RouteErrorFallback : Function<Throwable, Single<RouteData>> {
    override fun apply(it: Throwable): Single<RouteData> = Single.just(RouteData.nullObject())
}
