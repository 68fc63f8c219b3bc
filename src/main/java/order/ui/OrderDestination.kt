package order.ui

import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.place.DestinationPlace

/**
 * What the destination row of the on-order panel shows: a flat-rate spot's two names, a place,
 * a prompt to set a destination (Fixed) or nothing (Hidden).
 */
sealed interface OrderDestination {
    data class Bilingual(val japanese: MultilingualString, val english: MultilingualString) : OrderDestination
    data class Place(val place: DestinationPlace) : OrderDestination
    data object Fixed : OrderDestination
    data object Hidden : OrderDestination
}
