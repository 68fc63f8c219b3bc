/*
 * Function object that returns true only for a FavoritePlace whose label has at least one
 * character.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.place.FavoritePlace

internal object TopViewActivityUseCaseImplIsFavoriteSuggestionRequired2 : (FavoritePlace) -> Boolean {
    override fun invoke(place: FavoritePlace): Boolean {
        return place.label.length > 0
    }
}
