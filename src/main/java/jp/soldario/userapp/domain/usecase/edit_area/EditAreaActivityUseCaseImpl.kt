/*
 * Exposes order and favourite-place data from local repositories and sets a destination through
 * the drive repository. Most methods pass straight through to one repository. Only setDestinations
 * adds logic: it writes the destination first, then reads the stored order back to decide whether
 * to send two analytics events. The class holds no state beyond its injected dependencies.
 */
package jp.soldario.userapp.domain.usecase.edit_area

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.place.NamedPlace
import jp.soldario.userapp.model.repository.drive.DriveRepository
import places.HasCoordinate
import app.datasource.FavoritePlaceSource
import app.datasource.OrderDbRepository
import usecase.EditAreaActivityUseCase

class EditAreaActivityUseCaseImpl(
    private val orderDbRepository: OrderDbRepository,
    private val favoritePlaceDbRepository: FavoritePlaceSource,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val driveRepository: DriveRepository,
) : EditAreaActivityUseCase {

    override fun observeOrder() = orderDbRepository.observe()

    /**
     * Returns the stored favourite places.
     */
    override suspend fun loadFavoritePlaces() = favoritePlaceDbRepository.getAll()

    /**
     * Passes the coordinate and limit unchanged to the nearest-entity lookup. Unlike the map-point
     * search use case, the result is returned without a cast.
     */
    override suspend fun searchFavoritePlaces(lat: Double, lng: Double, limit: Int) =
        favoritePlaceDbRepository.findNearestEntity(lat, lng, limit)

    override suspend fun setDestinations(orderNo: OrderNo, place: HasCoordinate) {
        // Any exception from setting the destination or tracking is passed to timber.log.Timber.w and not
        // rethrown, so callers never see the failure.
        runCatching {
            driveRepository.setDestinations(orderNo, place)

            // This read happens after the drive call returns, so the check sees whatever
            // destination the order store then holds. A missing order yields a null point.
            val latLng = orderDbRepository.get()?.destination?.destinationPoint
            // Only a stored coordinate of exactly 0.0 suppresses tracking; a missing point does not
            if (latLng?.latitude != 0.0 && latLng?.longitude != 0.0) {

                // Only named places are tracked. The late-setting event is sent before the
                // destination event, and the address comes from the Japanese display name.
                if (place is NamedPlace) {
                    trackLateDestinationSetting(orderNo.toString())
                    trackDestinationSetting(place.displayNames.ja.toString())
                }
            }
        }.onFailure {
            timber.log.Timber.w(it)
        }
    }

    private fun trackDestinationSetting(address: String) = analyticsEventProvider.track(
        AnalyticsData(
            AnalyticsEventType.DESTINATION_SETTING,
            mapOf(EventParamsKey.DESTINATION_ADDRESS to address),
        ),
    )

    private fun trackLateDestinationSetting(orderNo: String) = analyticsEventProvider.track(
        AnalyticsData(
            AnalyticsEventType.LATE_DESTINATION_SETTING,
            mapOf(
                EventParamsKey.VALUE to "",
                EventParamsKey.ORDER_NO to orderNo,
            ),
        ),
    )
}
