package app.map.pin

import android.graphics.Typeface
import app.res.StringIds
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor
import jp.soldario.userapp.model.datastore.local.config.RouteInfo

/**
 * One route's row of the route label (`map_route_label`): its fare text, label and badge, and how they are drawn.
 */
data class RouteInfo2(
    val text: Text,
    val textRes: Int,
    val labelRes: Int,
    val badgeRes: Int?,
    val textColor: TextColor?,
    val iconTint: TextColor?,
    val typeface: Typeface?,
) {
    companion object {
        /**
         * The row of the [index]th route of a route label (`MapPin.SpotMarker.Route` carries all of the label's
         * routes): a predetermined fare shows its label prefix (toll road or not) and the predetermined-fare badge, a
         * meter fare its estimated fare alone. The locale changes nothing that the label's readers show.
         */
        @Suppress("UNUSED_PARAMETER")
        fun createFromRoute(routes: List<RouteInfo>, index: Int, isJapaneseLocale: Boolean): RouteInfo2 {
            val route = routes[index]
            val labelRes = route.getRouteLabelPrefix() ?: StringIds.route_label_default
            return if (route.fareType.isPredetermined) {
                RouteInfo2(Text.formatResource(R.string.predetermined_fare_text_format, route.getPredeterminedFare()),
                    labelRes, labelRes, R.drawable.ic_fare_predetermined, null, null, null)
            } else {
                RouteInfo2(Text.formatResource(R.string.meter_fare_text_format, Currency(route.estimatedFare)),
                    labelRes, labelRes, null, null, null, null)
            }
        }
    }
}
