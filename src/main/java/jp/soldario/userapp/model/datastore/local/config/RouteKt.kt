/*
 * Merges consecutive Route segments that share a toll flag into single runs and joins their
 * points; RouteInfo relies on it for interchanges and sorted routes.
 */
@file:JvmName("RouteKt")

package jp.soldario.userapp.model.datastore.local.config

fun Iterable<Route>.separateTollRoadList(): List<Route> {
    // 有料/無料の切り替わりごとに区間を分割
    val separatedTmp = mutableListOf<Route>()

    var tmpRoute = Route(firstOrNull()?.tollFlag == true, "", emptyList())
    var prevRoute: Route? = null
    this.forEach { route ->
        val toggleToToll = prevRoute != null && prevRoute!!.tollFlag == false && route.tollFlag == true
        val toggleToNormal = prevRoute != null && prevRoute!!.tollFlag == true && route.tollFlag == false
        // A flag change closes the current run and opens one with the new flag, so flags F,T,T,F
        // give three runs. Empty input returns one free run with no points.
        if (toggleToNormal || toggleToToll) {
            separatedTmp.add(tmpRoute)
            tmpRoute = Route(toggleToToll, "", emptyList())
        }
        tmpRoute = tmpRoute.copy(latLngList = tmpRoute.latLngList.plus(route.latLngList))
        prevRoute = route
    }
    separatedTmp.add(tmpRoute)
    return separatedTmp
}
