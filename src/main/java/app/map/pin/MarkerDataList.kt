package app.map.pin

/**
 * The pins of one marker layer, in order; a marker icon factory makes one icon per pin.
 */
class MarkerDataList(private val pins: List<MapPin>) : List<MapPin> by pins
