package jp.soldario.userapp.data.repository

import jp.soldario.userapp.model.datastore.local.config.RouteData

// Logs the error and continues with an empty route.
object FallbackRouteHandler : L6.i_2<Throwable, I6.C_2<RouteData>> {
    /**
     * Every throwable is swallowed, so the stream never ends with an error from here.
     */
    override fun apply(throwable: Throwable): I6.C_2<RouteData> {
        Ed.a_2.a.d(throwable)
        return I6.x_2.s(RouteData.nullObject())
    }
}
