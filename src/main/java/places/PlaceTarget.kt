package places

/**
 * A place that a launch link or the saved launch state names for pickup or drop-off: coordinates, the home or office
 * place, or a favourite place by its number.
 */
sealed class PlaceTarget {

    data class LatLngPlace(val latitude: Double, val longitude: Double) : PlaceTarget()

    object HomePlace : PlaceTarget()

    object OfficePlace : PlaceTarget()

    data class FavoritePlace(val id: Int) : PlaceTarget()
}
