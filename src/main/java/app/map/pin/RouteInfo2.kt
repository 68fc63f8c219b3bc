package app.map.pin

import android.graphics.Typeface
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor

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
)
