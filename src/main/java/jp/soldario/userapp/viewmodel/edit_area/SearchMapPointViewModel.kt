/*
 * Backs a map screen where the user picks a point by moving the camera. From construction it
 * pushes device locations into a LiveData and favorite places into a replaying stream. It answers
 * camera queries: suggested places, the nearest point, and a favorite marker near the target. It
 * checks the target against restricted polygons read synchronously from a cache. When that cache
 * is empty, getRestrictedAreas starts a load and returns no polygons, and updateServiceArea keeps
 * the old flag, so callers need to ask again later.
 */
package jp.soldario.userapp.viewmodel.edit_area

import app.data.repository.SearchMapPointUseCase
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.autoDispose
import app.drivedata.RestrictedAreaCache
import app.maps.polygon.RestrictedAreaShape
import app.maps.polygon.PolygonOptionsKt
import app.model.status.TextSource
import rx.toV3
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.model.PolygonOptions
import base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.filterByDistance
import jp.soldario.userapp.domain.model.place.findNearestInRange
import jp.soldario.userapp.util.extentions.isWithin
import places.CoordinatePlace
import places.SuggestedPlaces
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import kotlin.math.pow
import jp.soldario.userapp.domain.service.LocationDomainService
import org.threeten.bp.ZonedDateTime

class SearchMapPointViewModel @Inject constructor(
    private val useCase: SearchMapPointUseCase,
    private val appState: AppState,
    private val wrappingCarRepository: WrappingCarRepository,
    private val restrictedAreaRepository: RestrictedAreaCache,
    private val normalOrderRepository: NormalOrderRepository2,
    locationDomainService: LocationDomainService,
) : BaseViewModel() {

    /**
     * The AppState view-state stream is turned into a Flow and then a LiveData, so observers get
     * the same states as getCustomMapStyle reads.
     */
    val stateLiveData = appState.observeCurrentViewState().asFlow().asLiveData()

    private val mutableLocationData = MutableLiveData<Location>()

    /**
     * Replays the latest favorite list to each new subscriber; it is fed only by the collector
     * started in init.
     */
    private val favoritePlacesProcessor = BehaviorProcessor.create<List<FavoritePlace>>()

    private val locationData: LiveData<Location> = mutableLocationData

    /**
     * Starts true, so the target counts as inside the service area until an update runs with
     * loaded areas.
     */
    private val serviceAreaData = MutableLiveData(true)

    /**
     * Whether the camera target lies outside every area restricted at the order's time (see
     * [updateServiceArea]).
     */
    val serviceArea: LiveData<Boolean> = serviceAreaData
    /**
     * distinctUntilChanged drops a list equal to the previous one, and hide stops callers from
     * casting back to the processor and emitting.
     */
    private val favoritePlaces: Flowable<List<FavoritePlace>> =
        favoritePlacesProcessor.distinctUntilChanged()
            .hide()

    init {
        // Locations are received on the io scheduler and set on the main thread, which
        // LiveData.value requires; autoDispose ends the subscription with this view model.
        locationDomainService.observeLocation()
            .toV3()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mutableLocationData.value = it
            }
            .autoDispose(this)
            .subscribe()

        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        useCase.observeFavoritePlaces()
            .onEach { favoritePlacesProcessor.onNext(it) }
            .launchIn(viewModelScope)
    }

    suspend fun fetchAreasForCamera(cameraPosition: CameraPosition): SuggestedPlaces {
        if (cameraPosition.zoom < 13.7f) {
            // ズームが13.7未満の時は取得せずに空の結果を返す
            return SuggestedPlaces(emptyList())
        }
        // At zoom 13.7 or more the camera target is passed on to the use case unchanged.
        return useCase.findSuggestedPlaces(cameraPosition.target)
    }

    fun nearestLatLng(
        list: Iterable<LatLng>,
        base: LatLng,
        zoom: Float,
    ): LatLng? {
        // The search range is 0 to 2^(21 − zoom), so it doubles for each zoom level out: zoom 20
        // gives 2, zoom 17 gives 16. The result is null when no point falls in range.
        return list.map(::CoordinatePlace).findNearestInRange(base, 0.0, 2.0.pow(21.0 - zoom))?.coordinate
    }

    fun getRestrictedAreas(dateTime: ZonedDateTime): List<PolygonOptions> {
        val areas = restrictedAreaRepository.getRestrictedAreas()
        return if (areas != null) {
            areas.filterRestrictedAreas(dateTime)
        } else {
            // The load is started but its result is not awaited, so this call returns an empty
            // list and a later call sees the loaded areas.
            restrictedAreaRepository.loadRestrictedAreas()
            mutableListOf()
        }
    }

    /**
     * The target is in the service area unless an area restricted at [dateTime] holds it (inside its
     * outer ring and in none of its holes). Before the areas are loaded it stays as it was.
     */
    fun updateServiceArea(target: LatLng, dateTime: ZonedDateTime) {
        val areas = restrictedAreaRepository.getRestrictedAreas() ?: return
        // The cast holds because toRestrictedAreaShape always builds a Polygon. Containment is
        // geodesic. A target inside an outer ring but also inside one of its holes does not count
        // for that area, so the flag can still be true.
        serviceAreaData.value = areas.filter { it.isRestricted(dateTime) }
            .map { it.toRestrictedAreaShape() as RestrictedAreaShape.Polygon }
            .none { shape ->
                PolyUtil.containsLocation(target, shape.vertices, true) &&
                    shape.holes.none { PolyUtil.containsLocation(target, it, true) }
            }
    }

    /**
     * This is declared as a member extension, so it can only be called with this view model in
     * scope.
     */
    fun List<RestrictedAreaData>.filterRestrictedAreas(dateTime: ZonedDateTime): List<PolygonOptions> {
        return filter { it.isRestricted(dateTime) }
            .map { PolygonOptionsKt.toPolygonOptions(it.toRestrictedAreaShape()) }
    }

    fun getCustomMapStyle(): Flow<TextSource> {
        // combine emits only after all three flows have emitted once, and then again on every
        // emission. The transform suspends while a wrapping-car style is awaited.
        return combine(
            wrappingCarRepository.contentIdFlow.toV3().asFlow(),
            normalOrderRepository.dispatchModeFlow(),
            appState.observeCurrentViewState().asFlow(),
        ) { currentContentId, dispatchMode, orderStatus ->
            when (orderStatus.orderType) {
                OrderType.NORMAL -> {
                    // Only Limited dispatch mode with a non-empty content id gets the wrapping-car
                    // style; every other normal order gets the default.
                    if (dispatchMode is AppMode.NormalDispatchMode.Limited && !currentContentId.isEmpty) {
                        wrappingCarRepository.getMapStyle(currentContentId)
                            .toV3()
                            .await()
                    } else {
                        TextSource.DEFAULT.default
                    }
                }

                OrderType.RESERVATION -> {
                    TextSource.DEFAULT.default
                }
            }
        }
    }

    /**
     * Returns the deduplicated, hidden stream, not the processor.
     */
    fun getFavoritePlaces() = favoritePlaces

    suspend fun getInsideFavMarker(target: LatLng, zoom: Float): LatLng? {
        val item = useCase.loadNearbyFavoritePlaces(target.latitude, target.longitude)
        if (item.isSome()) {
            val latLng = item.unwrap().coordinate
            val areas = 2.0.pow(21.0 - zoom)
            // The distance must be above 0.2 and at most 2^(21 − zoom). A target sitting almost
            // exactly on the favorite therefore gives null. That case is what
            // getJustInsideFavMarker accepts.
            val isNearBy = target.filterByDistance(latLng) { 0.2 < it && it <= areas }
            return if (isNearBy) {
                latLng
            } else {
                null
            }
        }

        return null
    }

    suspend fun getJustInsideFavMarker(target: LatLng, zoom: Float): FavoritePlace? {
        val item = useCase.loadNearbyFavoritePlaces(target.latitude, target.longitude)
        // Unlike getInsideFavMarker, this passes a lower bound of 0.0 to isWithin instead of
        // excluding distances up to 0.2. It returns the whole FavoritePlace, not just its
        // coordinate.
        if (item.isSome() && target.isWithin(
                item.unwrap().coordinate,
                0.0,
                2.0.pow(21.0 - zoom)
            )
        ) {
            return item.unwrap()
        }
        return null
    }

    fun getLocationData(): LiveData<Location> = locationData

    companion object {
        fun RestrictedAreaData.toRestrictedAreaShape(): RestrictedAreaShape {
            // Each pair is read as (latitude, longitude). The outer ring and every hole ring are
            // converted the same way.
            val polygon = polygon.map { coordinate -> LatLng(coordinate.first, coordinate.second) }
            val holes = holes.map { hole ->
                hole.map { coordinate ->
                    LatLng(coordinate.first, coordinate.second)
                }
            }
            return RestrictedAreaShape.Polygon(polygon, holes)
        }
    }
}
