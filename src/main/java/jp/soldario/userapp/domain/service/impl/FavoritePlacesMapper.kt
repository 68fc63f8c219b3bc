/*
 * Builds Karte user properties from a pair of user id and favorite place list, recording how many
 * places there are and each place's type.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.FavoritePlaceType
import app.karte.KarteUserProperties
import app.karte.RawValue
import function.ThrowingFunction
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.util.some

object FavoritePlacesMapper : ThrowingFunction<Any, Any> {
    fun toPlaceSummary(userIdAndplaces: Pair<*, *>): KarteUserProperties {
        val userId = userIdAndplaces.first as RawValue
        val places = userIdAndplaces.second as List<FavoritePlace>
        return KarteUserProperties(
            userId,
            numberOfRegisteredFavoritePlaces = some(places.size),
            registeredFavoritePlaceTypes = some(places.map { FavoritePlaceType.fromFavorite(it) })
        )
    }

    override fun apply(t: Any): Any = toPlaceSummary(t as Pair<*, *>)
}
