/*
 * Holds a trip's candidate routes with a fare type choice and answers which routes apply under
 * that choice. Lookups filter routeInfoList by FareType; Auto resolves to Predetermined when any
 * predetermined route exists, otherwise to Normal. setSelectedRoute returns a new copy, and
 * lookups that find nothing return RouteInfo.nullObject().
 */
package jp.soldario.userapp.model.datastore.local.config

data class RouteData(
    val fareType: FareTypeSelection,
    val routeInfoList: List<RouteInfo>
) : Collection<RouteInfo> by routeInfoList {

    val hasPredetermined: Boolean = routeInfoList.any { it.fareType == FareType.Predetermined }

    /**
     * Counts only routes under the resolved fare type, so under Auto with predetermined routes
     * present, normal routes are not counted.
     */
    val hasMultipleRoutes: Boolean = 1 < routeLines.size

    val hasTallRoutes: Boolean = routeInfoList.any(RouteInfo::hasTollRoad)

    operator fun get(fareType: FareType): List<RouteInfo> {
        return routeInfoList.filter { it.fareType == fareType }
    }

    fun getMeterRoute() : RouteInfo = this[FareType.Normal].firstOrNull() ?: RouteInfo.nullObject()

    val predeterminedRoute: RouteInfo
        get() = this[FareType.Predetermined].firstOrNull { it.isSelected } ?: RouteInfo.nullObject()

    val routeLines : List<RouteInfo>
    get() =  when(fareType) {
            is FareType -> this[fareType]
            is FareTypeSelection.Auto -> this[if(hasPredetermined) FareType.Predetermined else FareType.Normal]
        }

    val selectedRoute: RouteInfo
        get() = when (fareType) {
            FareType.Normal -> this[FareType.Normal].firstOrNull()
            // A predetermined route is returned only once its isSelected flag is set, as
            // setSelectedRoute does.
            FareType.Predetermined -> this[FareType.Predetermined].firstOrNull { it.isSelected }
            is FareTypeSelection.Auto ->
                if (hasPredetermined) this[FareType.Predetermined].firstOrNull { it.isSelected }
                else this[FareType.Normal].firstOrNull()
        } ?: RouteInfo.nullObject()

    // routeIndex counts only the predetermined routes
    fun setSelectedRoute(isPredeterminedRoute: Boolean, routeIndex: Int = 0): RouteData {
        if (hasPredetermined.not()) {
            return copy(fareType = FareType.Normal)
        }

        val fareType = if (isPredeterminedRoute) FareType.Predetermined else fareType
        // Throws IndexOutOfBoundsException when routeIndex is not below the number of
        // predetermined routes.
        val previousSelectedRoute = this[FareType.Predetermined][routeIndex]
        // Example: for [Normal A, Predetermined B, Predetermined C] with routeIndex 1, C sits at
        // index 2, so only C ends up selected and every other flag is cleared.
        val selectedIndex = routeInfoList.indexOf(previousSelectedRoute)

        return copy(
            fareType = fareType,
            routeInfoList = routeInfoList.mapIndexed { index, routeInfo ->
                routeInfo.copy(isSelected = index == selectedIndex)
            }
        )
    }

    companion object {
        fun nullObject(): RouteData = nullObject
        /**
         * Every call returns this one shared instance, with Normal fare type and no routes.
         */
        private val nullObject = RouteData(
            fareType = FareType.Normal,
            routeInfoList = emptyList()
        )
    }
}
