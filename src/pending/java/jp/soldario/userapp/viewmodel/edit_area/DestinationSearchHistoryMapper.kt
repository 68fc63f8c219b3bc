/*
 * Turns a reverse-geocoded place into a search-history cell for the favorite-area list and always
 * wraps it as a present option. The cell's text is the place's display names formatted for the
 * view model's loading state and then passed through stringOrEmpty. Its coordinate is taken from
 * the car model's actual destination point, not from the place itself.
 */
package jp.soldario.userapp.viewmodel.edit_area

import app.core.stringOrEmpty
import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import com.google.android.gms.maps.model.LatLng
import function.ThrowingFunction
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import jp.soldario.userapp.view.edit_area.FavoriteAreaRecyclerAdapterViewType

class DestinationSearchHistoryMapper(
    private val carModel: CarModel,
    private val viewModel: EditAreaActivityViewModel,
) : ThrowingFunction<ReverseGeocodePlace, Option<FavoriteAreaRecyclerAdapterData>> {

    override fun apply(t: ReverseGeocodePlace): Option<FavoriteAreaRecyclerAdapterData> {
        return toCell(t)
    }


    fun toCell(place: ReverseGeocodePlace): Option<FavoriteAreaRecyclerAdapterData> {
        // The point is read again on each call, so every cell made at the same moment shares the
        // same coordinate, whatever place it shows.
        val latLng: LatLng = carModel.actualDestinationPoint
        return Optionals.of(
            FavoriteAreaRecyclerAdapterData(
                type = FavoriteAreaRecyclerAdapterViewType.SEARCH_HISTORY_CELL,
                text = place.displayNames.formatFor(viewModel.isLoading).toString().stringOrEmpty(),
                latLng = latLng
            )
        )
    }
}
