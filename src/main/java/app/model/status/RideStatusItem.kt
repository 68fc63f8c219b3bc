package app.model.status

/**
 * One of the map's tool buttons in [ToolButtons]: its visibility (VISIBLE 0, INVISIBLE 4, GONE 8), which
 * `map_view_fragment`'s binding gives the button's icon.
 */
data class RideStatusItem(val visibility: Int)
