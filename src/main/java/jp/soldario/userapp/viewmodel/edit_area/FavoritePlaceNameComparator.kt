/*
 * Orders favorite places by comparing their kind values with compareValues; the places' names are
 * not read.
 */
package jp.soldario.userapp.viewmodel.edit_area

import java.util.Comparator
import jp.soldario.userapp.domain.model.place.FavoritePlace

class FavoritePlaceNameComparator : Comparator<FavoritePlace> {

    override fun compare(p0: FavoritePlace, p1: FavoritePlace): Int {
        return compareValues(p0.kind, p1.kind)
    }
}
