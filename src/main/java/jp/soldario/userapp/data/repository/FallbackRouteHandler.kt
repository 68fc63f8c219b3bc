/*
 * Serves as an RxJava error-resume function for a Single of RouteData, so a failure reaches
 * subscribers as RouteData.nullObject() rather than as an error.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.model.datastore.local.config.RouteData

// Logs the error and continues with an empty route.
object FallbackRouteHandler : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.SingleSource<RouteData>> {
    override fun apply(throwable: Throwable): io.reactivex.rxjava3.core.SingleSource<RouteData> {
        timber.log.Timber.e(throwable)
        return io.reactivex.rxjava3.core.Single.just(RouteData.nullObject())
    }
}
