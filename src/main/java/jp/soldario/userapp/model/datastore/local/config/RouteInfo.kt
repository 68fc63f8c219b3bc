/*
 * Holds one route option with its fares, discount and travel time, built from an ordered list of
 * Route segments that each carry points and a toll flag. The fare methods derive display values
 * from the stored integers: the predetermined fare less the distance discount, and a meter
 * estimate that may be raised by a night factor and floored at the companies' highest initial fee.
 * The geometry methods turn the segments into coordinates, a hash, endpoints, or toll runs merged
 * by separateTollRoadList. nullObject gives an instance with no segments, for which isEmptyData is
 * true and getRouteLabelPrefix returns null.
 */
package jp.soldario.userapp.model.datastore.local.config

import app.binding.adapter.TextUtils2
import app.binding.adapter.isJapaneseLocale
import app.booking.Company
import app.di2.ResourceIds
import app.rx.isNightOrShift
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.PredeterminedRouteType
import jp.soldario.userapp.domain.model.maxInitialFeeOrNull
import org.threeten.bp.ZonedDateTime
import kotlin.math.ceil

data class RouteInfo(
    val routeId: String?,
    val routeType: PredeterminedRouteType?,
    val fareType: FareType,
    val isSelected: Boolean,
    val isLowestRoute: Boolean,
    private val routeList: List<Route>,
    val predeterminedFare: Int,
    val discountInfo: DiscountInfo,
    val estimatedFare: Int,
    private val routeDistance: Int,
    val requireTime: Int,
    val upperCoef: Float? = null,
    val lowerCoef: Float? = null,
) {
    companion object {
        fun nullObject(): RouteInfo = RouteInfo(
            routeId = null,
            routeType = null,
            fareType = FareType.Normal,
            isSelected = false,
            isLowestRoute = false,
            routeList = emptyList(),
            predeterminedFare = 0,
            discountInfo = DiscountInfo(),
            estimatedFare = 0,
            routeDistance = 0,
            requireTime = 0,
        )
    }

    private val isSettingJapanese: Boolean = TaxiApplication.applicationContext.isJapaneseLocale

    /**
     * Example: a predeterminedFare of 3000 with a distancedDiscountFee of 500 is formatted as
     * Currency(2500).
     */
    fun getPredeterminedFare(): String =
        jp.soldario.userapp.domain.model.Currency(predeterminedFare - discountInfo.distancedDiscountFee)
        .toString()

    fun hasTollRoad() = routeList.any { it.tollFlag }

    /**
     * Scales by percent in tenths and rounds up to a multiple of ten: 1234 with 120 gives 148.08,
     * which is ceiled to 149 and returned as 1490.
     */
    private fun ceil(value: Int, percent: Int): Int = ceil(value * percent / 1000.0).toInt() * 10

    private fun getEstimatedMeterFareIncludingNightCharge(reserveDateTime: ZonedDateTime, requireTime: Long) =
        if (isNightOrShift(reserveDateTime, requireTime)) {
            // When isNightOrShift is true for the reserve time and duration, the estimate is
            // raised 20% and rounded up to ten; otherwise it is returned unchanged.
            ceil(estimatedFare, 120)
        } else estimatedFare

    private fun makeMeterFareRangeIncludingNightCharge(
        zonedDateTime: ZonedDateTime,
        prefecture: String?,
        area: LegalServiceAreaData.ServiceArea?,
        companies: List<Company>
    ): Currency {
        val fare = getEstimatedMeterFareIncludingNightCharge(zonedDateTime, requireTime.toLong())
        var min = Currency(fare)
        // The company floor applies only when both prefecture and area are known; a null from
        // maxInitialFeeOrNull leaves the fare as it is.
        if (prefecture != null && area != null) {
            val fromCity = companies.maxInitialFeeOrNull(prefecture, area.name)
            min = maxOf(min, fromCity ?: min)
        }
        return min
    }

    fun getMeterFare(
        zonedDateTime: ZonedDateTime,
        prefecture: String?,
        serviceArea: LegalServiceAreaData.ServiceArea?,
        companies: List<Company>
    ): Pair<Currency, Currency> {
        val miniMum = makeMeterFareRangeIncludingNightCharge(zonedDateTime, prefecture, serviceArea, companies)
        // Both ends of the range are the same value.
        return miniMum to miniMum
    }

    fun getDiscountHelpText(): String =
        TaxiApplication.applicationContext.getString(ResourceIds.predetermined_use_discount)

    /**
     * 経路の全座標からハッシュを生成
     */
    fun routeHash(): String {
        val builder = StringBuilder()
        routeList.forEach { route ->
            route.latLngList.forEach { latLng ->
                builder.append(latLng.latitude.toString() + latLng.longitude.toString())
            }
        }
        // Each point adds its latitude and longitude text with no separator, so the MD5 depends on
        // point order and on the Double.toString output.
        return TextUtils2.md5Hex(builder.toString())
    }

    /**
     * first() throws on an empty list or an empty first segment, so isEmptyData must be false
     * here.
     */
    fun getDeparture(): LatLng = routeList.first().latLngList.first()

    fun getDestination(): LatLng = routeList.last().latLngList.last()

    fun toCoordinates(): List<LatLng> {
        val coordinates = mutableListOf<LatLng>()
        routeList.forEach { route ->
            coordinates.addAll(route.latLngList)
        }
        return coordinates
    }

    /**
     * For segments flagged free, toll, toll, free, the two toll segments merge into one run and
     * that run's first and last points are returned; a one-point run yields that point twice.
     */
    fun toInterChanges(): List<LatLng> {
        val interChange = mutableListOf<Route>()
        val sorted = routeList.separateTollRoadList()
        sorted.forEach { route ->
            if (route.tollFlag) interChange.add(route)
        }
        return interChange.map { ir -> listOfNotNull(ir.latLngList.firstOrNull(), ir.latLngList.lastOrNull()) }
            .flatten()
    }

    fun isEmptyData() = routeList.isNullOrEmpty()

    /**
     * With tolls present, the merged runs are stable-sorted so that free runs come before toll
     * runs, and each group keeps its route order.
     */
    fun sortedRoutes(): List<Route> = if (!hasTollRoad()) this.routeList else this.routeList.separateTollRoadList().sortedBy { it.tollFlag }

    fun getRouteLabelPrefix(): Int? {
        return if (isEmptyData()) null
        else if (fareType.isPredetermined.not()) null
        else if (hasTollRoad()) ResourceIds.toll_route_label_prefix
        else ResourceIds.route_label_prefix
    }
}
