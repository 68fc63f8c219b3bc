package places

import jp.soldario.userapp.domain.model.place.SuggestedPlace

/**
 * The suggested pickup places found around a point; empty when there are none.
 */
data class SuggestedPlaces(val places: List<SuggestedPlace>) : List<SuggestedPlace> by places
