/*
 * Registers a place as a favorite. The coordinate is reverse geocoded into an address, and a
 * FavoritePlace is built from that address and the optional label. The place is stored through
 * FavoritePlaceStore and logged to analytics before the caller's success callback runs. The Rx
 * chain drives the loading indicator and is bound to this view model by autoDispose, while the
 * store call runs in a viewModelScope coroutine.
 */
package jp.soldario.userapp.viewmodel.top_favorite

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import com.google.android.gms.maps.model.LatLng
import autodispose2.autoDispose
import app.favorite.FavoritePlaceStore
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FavoriteSettingTypeValue
import jp.soldario.userapp.data.repository.LocationRepository
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

internal class RideFavoriteRegistrationViewModel(
    private val useCase: FavoritePlaceStore,
    private val reverseGeoRepository: LocationRepository
) : BaseViewModel() {

    /**
     * success is called only after the store call returns without throwing. Every error in the
     * chain ends in onErrorComplete, so subscribe needs no error handler.
     */
    fun saveFavorite(
        registerPlace: RegisterFavoritePlace,
        favoriteKind: FavoritePlaceKind,
        success: () -> Unit,
        label: String? = null
    ) {
        // It is paired with hideLoading in doFinally, which runs whether the chain completes,
        // fails or is disposed.
        this.showLoading()
        val latLng = LatLng(registerPlace.latitude, registerPlace.longitude)
        // rxSingle wraps the suspending fetch in a Single so the fallback, scheduling and disposal
        // can use Rx operators.
        rxSingle { reverseGeoRepository.fetchAddressByLocation(latLng) }
            // A failed reverse geocode keeps the address the page shows, so the favorite is still saved.
            .onErrorReturn { ReverseGeocodePlace(DisplayNames(registerPlace.address, registerPlace.address), "", latLng) }
            .observeOn(Schedulers.io())
            .doOnSuccess { place ->
                viewModelScope.launch {
                    // The id is LocationId(0) and the third names are blank. The label fills both
                    // languages, so a label of "Home" gives DisplayNames("Home", "Home"), and a
                    // null label gives blanks.
                    val favorite = FavoritePlace(
                        LocationId(0),
                        favoriteKind,
                        latLng,
                        DisplayNames(label ?: "", label?: ""),
                        DisplayNames(place.displayNames.ja, place.displayNames.en),
                        DisplayNames("", "")
                    )
                    // A failed save leaves the page open, without the analytics call or success.
                    try {
                        useCase.saveFavorite(favorite)
                    } catch (e: Throwable) {
                        // Returning here skips both the analytics call and success.
                        return@launch
                    }
                    // The location type is taken from the kind's rawValue, so the event records
                    // which kind of favorite was saved.
                    AnalyticsTracker2.track(
                        AnalyticsData(
                            AnalyticsEventType.FAVORITE_SETTING_REGISTRATION,
                            mapOf(
                                EventParamsKey.SETTING_TYPE to FavoriteSettingTypeValue.FAVORITE_DIALOG,
                                EventParamsKey.LOCATION_TYPE to favorite.kind.rawValue
                            )
                        )
                    )
                    // This runs inside the viewModelScope coroutine, on its main-thread
                    // dispatcher, rather than on the io scheduler used above.
                    success()
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .doFinally { this.hideLoading() }
            .autoDispose(this)
            .subscribe()
    }
}
