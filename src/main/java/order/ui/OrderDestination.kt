package order.ui

import app.resources2.Strings
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.ui.HeaderState
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.PlaceUiMapper
import jp.soldario.userapp.domain.model.ui.Text

/**
 * What the destination row of the on-order panel shows: a flat-rate spot's two names, a place,
 * a prompt to set a destination (Fixed) or nothing (Hidden).
 */
sealed interface OrderDestination {
    data class Bilingual(val japanese: MultilingualString, val english: MultilingualString) : OrderDestination
    data class Place(val place: DestinationPlace) : OrderDestination
    data object Fixed : OrderDestination
    data object Hidden : OrderDestination

    /**
     * The destination row's text ([HeaderState.subtitle]), hint ([HeaderState.titleHint]) and hint
     * colour ([HeaderState.icon]), as `on_order_mode_order_item` shows them: the spot's name with
     * its pickup location, the place, the prompt to set a destination, or nothing.
     */
    val header: HeaderState
        get() = when (this) {
            is Bilingual -> HeaderState.AirPortFlatRate(japanese, english)
            is Place -> PlaceUiMapper.toPlaceUiModel(place)
            Fixed -> HeaderState.Initial(Text.fromResource(Strings.order_info_destination_hint))
            Hidden -> HeaderState.BlankState
        }

    /** The destination row's background: none, as for the car-type row by default. */
    val background: Icon2?
        get() = null
}
