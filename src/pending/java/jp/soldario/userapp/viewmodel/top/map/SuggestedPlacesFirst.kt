/*
 * Maps a location and zoom pair to a publisher of suggested places, fetching through the view
 * model's use case only when the state allows it.
 */
package jp.soldario.userapp.viewmodel.top.map

import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Flowable
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import places.SuggestedPlaces as Result2

class SuggestedPlacesFirst(
    private val state: MapViewModel.ViewStateAndDestination,
    private val model: MapViewModel
) : Function<Pair<LatLng, Float>, Publisher<Result2>> {
    override fun apply(
        pair: Pair<LatLng, Float>
    ): Publisher<Result2> {
        val location = pair.first
        val zoom = pair.second
        // Suggestions are only loaded from zoom level 13.7 on
        return if (!state.isSuggestEnabled || zoom < 13.7f) {
            Flowable.just(Result2(emptyList()))
        } else {
            rxSingle {
                // Errors become an empty result, so the publisher emits one item and never fails.
                model.mapViewFragmentUseCase.suggestedPlaces(location)
            }.onErrorReturnItem(Result2(emptyList()))
                .toFlowable()
        }
    }
}
