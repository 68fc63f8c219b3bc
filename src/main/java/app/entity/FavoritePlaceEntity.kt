package app.entity

import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

/**
 * 登録済みのよく使う場所のデータ群。
 */
data class FavoritePlaceEntity(
    val id: LocationId,
    val kind: FavoritePlaceKind,
    val coordinate: LatLng,
    val name: String,
    val address: String,
    val pickupLocation: String,
) {
    companion object Factory {
        fun fromFavoritePlace(favoritePlace: FavoritePlace): FavoritePlaceEntity {
            // The name, address and pickup location are stored as plain strings, each value's
            // Japanese text (the mapper reads one stored text back into both languages), so the
            // entity keeps no wrapper types. Address comes from displayNames.
            return FavoritePlaceEntity(
                id = favoritePlace.id,
                kind = favoritePlace.kind,
                coordinate = favoritePlace.coordinate,
                name = favoritePlace.name.ja,
                address = favoritePlace.displayNames.ja,
                pickupLocation = favoritePlace.pickupLocation.ja,
            )
        }
    }
}
