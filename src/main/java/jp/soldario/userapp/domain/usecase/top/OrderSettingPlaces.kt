package jp.soldario.userapp.domain.usecase.top

import app.launch.SoldarioLaunchState as LaunchStateModel
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.domain.usecase.top.TopViewActivityUseCaseImpl.DepartureSource
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.rx2.await
import places.PlaceTarget

/**
 * The place a link names: its coordinate, or the user's stored home, office or favourite of that number (the named
 * favourites counted from 1 in their stored order, as the shortcuts' links number them); none where the link names
 * none or the user has no such place.
 */
internal suspend fun TopViewActivityUseCaseImpl.resolvePlace(target: PlaceTarget?): DepartureSource? = when (target) {
    is PlaceTarget.LatLngPlace -> DepartureSource.Coordinate(LatLng(target.latitude, target.longitude))
    PlaceTarget.HomePlace -> favoritePlaceDbRepository.findHome().orNull()?.let(DepartureSource::Place)
    PlaceTarget.OfficePlace -> favoritePlaceDbRepository.findOffice().orNull()?.let(DepartureSource::Place)
    is PlaceTarget.FavoritePlace ->
        favoritePlaceDbRepository.findFavorite().filter { !it.name.isEmpty() }.getOrNull(target.id - 1)
            ?.let(DepartureSource::Place)
    null -> null
}

/**
 * The pickup's place (see [resolvePlace]), empty where there is none.
 */
internal suspend fun TopViewActivityUseCaseImpl.departurePlaceFromSource(
    orderSetting: LaunchStateModel.OrderSettingState,
): Option<DepartureSource> = Optionals.of(CreateDeparturePlace3_2(this, orderSetting).invokeSuspend())

/**
 * The address at a coordinate, as the map's pin and the destination search look it up.
 */
internal suspend fun TopViewActivityUseCaseImpl.reverseGeocode(latLng: LatLng): ReverseGeocodePlace =
    locationRepository.fetchAddressByLocation(latLng)

/**
 * The departure an order setting makes ([DeparturePlaceCreator]) around the user's last location; with none known,
 * around the pickup's own coordinate, so only a pickup that is found gives one. None where its address can't be had.
 */
internal suspend fun TopViewActivityUseCaseImpl.createDeparturePlace(
    orderSetting: LaunchStateModel.OrderSettingState,
): DeparturePlace? {
    val userLocation = localUserRepository.getLastLocation()?.let { LatLng(it.latitude, it.longitude) }
        ?: departurePlaceFromSource(orderSetting).orNull()?.coordinate ?: return null
    return runCatching { DeparturePlaceCreator(orderSetting, this).apply(userLocation).await() }.getOrNull()?.orNull()
}

/**
 * The destination an order setting names: the address at its place ([destinationPlaceLookup]); none where it names
 * none, the user has no such place, or its address can't be had.
 */
internal suspend fun TopViewActivityUseCaseImpl.createDestinationPlace(
    orderSetting: LaunchStateModel.OrderSettingState,
): DestinationPlace? {
    val source = resolvePlace(orderSetting.dropoff) ?: return null
    return runCatching { destinationPlaceLookup(source) }.getOrNull()
}
