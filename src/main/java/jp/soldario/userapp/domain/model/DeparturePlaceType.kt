package jp.soldario.userapp.domain.model

/**
 * How the departure place was chosen: snapped to the nearest road, or any other way.
 */
enum class DeparturePlaceType {
    NEAREST_ROAD,
    OTHERS,
}
