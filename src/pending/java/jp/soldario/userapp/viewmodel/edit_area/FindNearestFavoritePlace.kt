/*
 * Fills the search text with the nearest favorite's pickup-location name; a null point or no match
 * leaves it unchanged.
 */
package jp.soldario.userapp.viewmodel.edit_area

import com.google.android.gms.maps.model.LatLng

suspend fun EditAreaActivityViewModel.findNearestFavoritePlace(latLng: LatLng?) {
    // 与えられた地点に最も近いお気に入り地点を検索する
    val place = (latLng ?: return).let {
        menu.findNearestFavorite(it.latitude, it.longitude, 1)
    }

    if (place.isSome()) {
        searchText.value = place.unwrap().pickupLocation.name.toString()
    }
}
