/*
 * Maps each kind of map header to the values a view binds: title, subtitle, icon colour, padding,
 * pickup text and visibility flags. Every property is an exhaustive when over the sealed
 * subclasses, so adding a variant makes each property handle it before the code compiles. Two
 * variants are objects with no data, and the others carry the text or names they show. The
 * textWidth visibility depends on hasPickupFlag, which only a Named state with a filled pickup
 * location can set.
 */
package jp.soldario.userapp.domain.model.ui

import app.di2.ColorIds
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.util.extentions.visibilityOrGone

sealed class HeaderState {

    /**
     * True only for Named, and only when pickupLocation.isFilled(); every other variant gives
     * false.
     */
    val hasPickupFlag: Boolean
        get() = when (this) {
            is Named -> pickupLocation.isFilled()
            else -> false
        }

    /**
     * Only Initial (its own hint) and BlankState (the map placeholder resource) yield a real
     * title; the rest give empty text, which agrees with titleVisibility.
     */
    val title: Text
        get() = when (this) {
            is Initial -> hint
            is PlaceholderState -> Text.empty()
            is BlankState -> Text.fromResource(ResourceIds.placeholder_map)
            is Address -> Text.empty()
            is Named -> Text.empty()
            is NameOnly -> Text.empty()
            is AirPortFlatRate -> Text.empty()
        }

    /**
     * Initial takes its colour from hintColorResId, BlankState has a colour of its own, and the
     * other five variants share header_icon_default.
     */
    val icon: TextColor
        get() = when (this) {

            is Initial -> {
                TextColor.ColorResource(hintColorResId)
            }

            is BlankState -> {
                TextColor.ColorResource(ColorIds.header_icon_blank)
            }

            is PlaceholderState,
            is Address,
            is NameOnly,
            is Named,
            is AirPortFlatRate -> {
                TextColor.ColorResource(ColorIds.header_icon_default)
            }
        }

    /** The title line shows only for the states that have a title (see [title]). */
    val titleVisibility: Int
        get() = visibilityOrGone(this is Initial || this is BlankState)

    /** Initial's hint, the text the title field shows while it is empty. */
    val titleHint: Text?
        get() = (this as? Initial)?.hint

    /** The subtitle line shows for every state whose [subtitle] is not the empty text. */
    val subtitleVisibility: Int
        get() = visibilityOrGone(!(this is Initial || this is BlankState))

    /**
     * AirPortFlatRate joins the two multilingual names with one space, so airport "A" and terminal
     * "B" give "A B".
     */
    val subtitle: Text
        get() = when (this) {

            is Initial -> Text.empty()

            is PlaceholderState -> Text.fromResource(ResourceIds.plase_set_pickup_location_text)

            is BlankState -> Text.empty()

            is Address -> this.address

            is NameOnly -> this.name

            is Named -> this.name

            is AirPortFlatRate -> Text
                .fromMultilingual(this.airportNames)
                .plus(" ")
                .plus(Text.fromMultilingual(this.terminalNames))
        }

    /**
     * PlaceholderState is the only variant with nonzero padding, 8.
     */
    val paddingDp: Int
        get() = when (this) {
            is Address -> 0
            is Initial -> 0
            is PlaceholderState -> 8
            is BlankState -> 0
            is NameOnly -> 0
            is Named -> 0
            is AirPortFlatRate -> 0
        }

    /**
     * Non-null only for Named, and it is built from pickupLocation even when hasPickupFlag is
     * false.
     */
    val pickupLocationText: Text?
        get() = when (this) {

            is Initial,
            is PlaceholderState,
            is BlankState,
            is Address, -> null

            is NameOnly,
            is AirPortFlatRate -> {
                null
            }

            is Named -> this.pickupLocation.toLocalizedText()
        }

    /**
     * Every branch gives the same visibilityOrGone(hasPickupFlag), so the result is visible only
     * for a Named state whose pickup location is filled.
     */
    val textWidth: Int
        get() = when(this) {
            is Address -> visibilityOrGone(hasPickupFlag)
            is AirPortFlatRate -> visibilityOrGone(hasPickupFlag)
            is Initial -> visibilityOrGone(hasPickupFlag)
            is PlaceholderState -> visibilityOrGone(hasPickupFlag)
            is BlankState -> visibilityOrGone(hasPickupFlag)
            is NameOnly -> visibilityOrGone(hasPickupFlag)
            is Named -> visibilityOrGone(hasPickupFlag)
        }

    object PlaceholderState : HeaderState()
    object BlankState : HeaderState()
    /**
     * When no colour is passed, hintColorResId falls back to header_icon_default, so the icon
     * matches the filled states.
     */
    data class Initial(val hint: Text,
                       val hintColorResId: Int = ColorIds.header_icon_default): HeaderState()
    data class Address(val address: Text) : HeaderState()
    data class AirPortFlatRate(val airportNames: MultilingualString, val terminalNames: MultilingualString) : HeaderState()
    data class NameOnly(val name: Text) : HeaderState()
    data class Named(val name: Text, val pickupLocation: MultilingualString) : HeaderState()
}
