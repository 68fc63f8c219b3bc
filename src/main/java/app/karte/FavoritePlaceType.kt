/*
 * Maps a favorite place to one of three cases: home, office, or a named place. Home and office are
 * singletons whose toString returns fixed labels. Named compares and hashes by its name string
 * alone, so two instances with the same name are equal. fromFavorite reads the place's kind and
 * its `ja` name and hands both to create.
 */
package app.karte

import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind

sealed class FavoritePlaceType {
	object Home : FavoritePlaceType() {

		override fun toString(): String {
			return "自宅"
		}
	}

	class Named(
		val rawValue: String,
	) : FavoritePlaceType() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Named) return false

			if (rawValue != other.rawValue) return false

			return true
		}

		override fun hashCode(): Int {
			return rawValue.hashCode()
		}

		override fun toString(): String {
			return rawValue
		}
	}

	object Office : FavoritePlaceType() {

		override fun toString(): String {
			return "会社"
		}
	}

	companion object {
		fun fromFavorite(favorite: FavoritePlace): FavoritePlaceType {
			return FavoritePlaceType.create(
				favorite.kind,
				favorite.name.ja
			)
		}

		fun create(kind: FavoritePlaceKind, name: String): FavoritePlaceType {
			return when (kind) {
				FavoritePlaceKind.MY_HOME -> Home
				FavoritePlaceKind.MY_OFFICE -> Office
				// The name is used only for FAVORITES. Home and office ignore it.
				FavoritePlaceKind.FAVORITES -> Named(name)
			}
		}
	}
}
