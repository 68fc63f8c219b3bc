/*
 * Serves the map screen by gathering orders, favorite places, place suggestions and drive-car
 * state from several repositories behind one use-case interface. Most methods hand a call straight
 * to one repository. The real logic sits in three places. suggest matches a position against
 * landmark polygons and checks stored past choices. convertDriveCarMetadata adds icons and
 * animation types only in Limited dispatch mode. observeDriveData merges six streams into the
 * single drive state the map should show. The two save methods write the per-landmark records that
 * suggest reads later.
 */
package jp.soldario.userapp.domain.usecase.map

import android.content.Context
import app.booking.DriveCarData
import app.booking.WrappingCarContentsUtilsKt.findAnimationType
import app.booking.WrappingCarContentsUtilsKt.loadCarIcon
import app.datasource.FavoritePlaceSource
import app.datasource.OrderDbRepository
import app.datasource.LaunchTaskRepository as PreviouslyUsedSuggestPlaceDbRepository
import datasource.NormalDriveDataDbRepository
import datasource.ReserveDriveDataDbRepository
import app.datasource.SuggestPlaceDbRepository
import app.datasource.SuggestPlacesSource
import app.drivedata.DriveCarState
import app.entity.LandmarkEntity
import app.entity.PreviouslyUsedSuggestPlaceEntity
import rx.toV3
import app.search.PlaceSelection
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import usecase.MapViewFragmentUseCase
import drivecar.DriveCarMetadata
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.CarAnimationType
import jp.soldario.userapp.domain.model.LandmarkId
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.SuggestedPlaceId
import jp.soldario.userapp.domain.model.place.isSet
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow
import places.SuggestedPlaces

class MapViewFragmentUseCaseImpl(
    private val context: Context,
    private val appState: AppState,
    private val orderDbRepository: OrderDbRepository,
    private val suggestPlaceDbRepository: SuggestPlaceDbRepository,
    private val landmarkDbRepository: SuggestPlacesSource,
    private val previouslyUsedSuggestPlaceDbRepository: PreviouslyUsedSuggestPlaceDbRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val normalDriveDataDbRepository: NormalDriveDataDbRepository,
    private val reserveDriveDataDbRepository: ReserveDriveDataDbRepository,
    private val placeRepository: PlaceSelection,
    private val wrappingCarRepository: WrappingCarRepository,
    private val favoritePlaceDbRepository: FavoritePlaceSource
) : MapViewFragmentUseCase {

    override fun observeOrders() =
        orderDbRepository.observe()

    override fun observeFavoritePlaces() =
        favoritePlaceDbRepository.observeFavorites()

    override suspend fun findFavoritePlacesNear(
        latitude: Double,
        longitude: Double,
        distance: Int
    ) = favoritePlaceDbRepository.findNearestEntity(latitude, longitude, distance)

    override fun observeNormalOrder(): Flow<Option<DriveCarState>> {
        return normalDriveDataDbRepository.observe()
    }

    /**
     * Looks up suggestions by coordinates; the overload taking a landmark id does the same by id,
     * and both wrap the repository list in SuggestedPlaces unchanged.
     */
    override suspend fun findSuggestedPlaces(latLng: LatLng): SuggestedPlaces {
        val suggestedPlaces = suggestPlaceDbRepository.findByLocation(latLng)
        return SuggestedPlaces(suggestedPlaces)
    }

    override suspend fun savePreviouslyUsedPlace(
        landmarkId: LandmarkId,
        suggestedPlaceId: SuggestedPlaceId
    ) {

        // Both ids are checked before anything is written. require throws IllegalArgumentException
        // with the message, so an unknown landmark or place leaves the store untouched.
        val foundLandmark = landmarkDbRepository.searchPlaces(landmarkId.toString()) as Boolean
        require(foundLandmark) { "Invalid landmark ID ($landmarkId) is given." }

        val suggestedPlace = suggestPlaceDbRepository.exists(suggestedPlaceId.toString())
        require(suggestedPlace) { "Invalid suggested place ID ($suggestedPlaceId) is given." }

        // A place id with the flag false records a real choice, so suggest later offers only this
        // place for the landmark.
        previouslyUsedSuggestPlaceDbRepository.save(
            PreviouslyUsedSuggestPlaceEntity(
                landmarkId.toString(),
                suggestedPlaceId.toString(),
                false
            )
        )
    }

    override fun observeReserveDriveData(): Flow<Option<DriveCarState>> {
        return reserveDriveDataDbRepository.observe()
    }

    override suspend fun findSuggestedPlaces(landmarkId: LandmarkId): SuggestedPlaces {
        val suggestedPlaces = suggestPlaceDbRepository.findByLandmarkId(landmarkId.toString())
        return SuggestedPlaces(suggestedPlaces)
    }

    /**
     * Only polygons are tested, not distance, so a point on no landmark gets nothing. The third
     * argument false makes containsLocation treat polygon edges as straight lines, not geodesic
     * curves.
     */
    override suspend fun suggest(latLng: LatLng): SuggestedPlaces {
        // Landmarks whose polygon contains the given position
        @Suppress("UNCHECKED_CAST")
        val matchedLandmarks = (landmarkDbRepository.clearSuggestions() as List<LandmarkEntity>)
            .filter { landmarkEntity ->
                PolyUtil.containsLocation(latLng, landmarkEntity.polygon as List<LatLng>, false)
            }

        // No containing landmark means no suggestions, without touching the other repositories.
        if (matchedLandmarks.isEmpty()) return SuggestedPlaces(listOf())

        // Where polygons overlap, only the first matched landmark in the list decides the result.
        val matchedLandmarkId = matchedLandmarks.first().landmarkId
        val previousSelection = previouslyUsedSuggestPlaceDbRepository.findByLandmarkId(matchedLandmarkId)

        // There are three outcomes per landmark. With no stored record, every suggestion for the
        // landmark is returned. With an opt-out record, nothing is returned. Otherwise only the
        // place chosen before is returned.
        return when {
            previousSelection == null -> {
                val newSuggestions =
                    suggestPlaceDbRepository.findByLandmarkId(matchedLandmarkId)
                SuggestedPlaces(newSuggestions)
            }
            previousSelection.doNotSuggestAgain -> SuggestedPlaces(listOf())
            else -> {
                // checkNotNull throws IllegalStateException if a non-opt-out record carries no
                // place id. requireNotNull throws IllegalArgumentException if that place can no
                // longer be found.
                val placeId = checkNotNull(previousSelection.suggestPlaceId)
                val placeEntity = requireNotNull(suggestPlaceDbRepository.findById(placeId))
                SuggestedPlaces(listOf(placeEntity))
            }
        }
    }

    /**
     * Saves the landmark with no place id as an opt-out, so suggest offers nothing for it again.
     */
    override suspend fun savePreviouslyUsedLandmark(landmarkId: LandmarkId) {
        previouslyUsedSuggestPlaceDbRepository.save(
            PreviouslyUsedSuggestPlaceEntity(
                landmarkId.toString(),
                null,
                true
            )
        )
    }

    override suspend fun getNormalDispatchMode(): AppMode.NormalDispatchMode {
        return normalOrderRepository.getDispatchMode()
    }

    override suspend fun convertDriveCarMetadata(driveCars: List<DriveCarData>): Collection<DriveCarMetadata> {
        // Returning early here skips both the dispatch-mode query and the wait on the contents
        // flow.
        if (driveCars.isEmpty()) {
            return emptyList()
        }

        val dispatchMode = normalOrderRepository.getDispatchMode()
        // first() suspends until the contents flow emits, then uses only that one value.
        val wrappingCarContents =
            wrappingCarRepository.contentsFlow.toV3().asFlow().first()

        return when (dispatchMode) {
            is AppMode.NormalDispatchMode.Limited -> {
                // The contents value is mapped as an option. When it is absent, getOrNull yields
                // null and the result is an empty list. So three cars in Limited mode with no
                // contents produce no metadata at all, not three plain entries.
                wrappingCarContents.map { wrappingCar ->
                    driveCars.map { driveCar ->
                        val iconBitmap = loadCarIcon(wrappingCar, driveCar.carTypeCode, context)
                        val animationType = findAnimationType(wrappingCar, driveCar.carTypeCode)
                        DriveCarMetadata(
                            driveCar,
                            iconBitmap,
                            animationType
                        )
                    }
                }.getOrNull() ?: emptyList()
            }
            else -> {
                // In every other mode, each car keeps its data but gets an empty icon and the
                // Normal animation.
                driveCars.map { data ->
                    DriveCarMetadata(
                        data,
                        Optionals.empty(),
                        CarAnimationType.Normal
                    )
                }
            }
        }
    }

    /**
     * combine emits only after every source has emitted once, and then again on any later emission
     * from any of them.
     */
    override fun observeDriveData(): Flow<DriveCarState?> {
        // The sources are paired into two Triples of three streams each, then destructured below.
        // The typed combine overloads take at most five flows, and there are six here.
        return combine(
            combine(
                appState.observeActiveViewState(),
                observeNormalOrder(),
                observeReserveDriveData()
            ) { orderStatus, normalOrder, reserveOrder -> Triple(orderStatus, normalOrder, reserveOrder) },
            combine(
                placeRepository.destinationStreamFor(OrderType.NORMAL).asFlow(),
                normalOrderRepository.dispatchModeFlow(),
                wrappingCarRepository.contentsFlow.toV3().asFlow()
            ) { destination, dispatchMode, wrappingCar -> Triple(destination, dispatchMode, wrappingCar) }
        ) { (orderStatus, normalOrder, reserveOrder), (destination, dispatchMode, wrappingCar) ->

            val shouldShowMiveRiaImmediately =
                dispatchMode is AppMode.NormalDispatchMode.Limited && wrappingCar.isSome()

            // For a NORMAL order before it is placed, a set destination shows an empty car unless
            // the mode is Limited with wrapping contents present. Example: state BEFORE,
            // destination set, and a non-Limited mode give EmptyCar. The same inputs in Limited
            // mode with contents show the normal drive state instead.
            when (orderStatus.orderType) {
                OrderType.NORMAL -> {
                    val destinationSetBeforeOrder =
                        orderStatus.orderState == OrderState.BEFORE && destination.isSet

                    if (destinationSetBeforeOrder && shouldShowMiveRiaImmediately.not()) {
                        DriveCarState.EmptyCar()
                    } else {
                        // getOrNull gives null when no normal drive data is stored, so the map
                        // shows no car.
                        normalOrder.getOrNull() as DriveCarState?
                    }
                }
                // Reservations read only the reserve stream. Destination, dispatch mode and
                // wrapping contents still trigger emissions but do not change this branch's value.
                OrderType.RESERVATION -> reserveOrder.getOrNull() as DriveCarState?
            }
        }
    }
}
