/*
 * Lets the user pick a point by panning a map under a fixed pin in the middle of the screen. Once
 * the hosted map is ready, camera move and idle listeners refresh the suggested-place markers,
 * highlight the nearest visible one, re-check the service area for the order's date-time and snap
 * the camera to a nearby favourite. Location-icon clicks and location updates pass through Rx
 * processors and are joined with the latest map to recenter the camera. The snap, the listeners
 * and a delayed reset task share isCameraMoveSuppressed, so the snap's own movement is not treated
 * as the user's.
 */
package jp.soldario.userapp.view.edit_area

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.adapter.ProjectionExtensions
import app.databinding.EditAreaBinding2
import app.map.style.MarkerIconProvider
import app.map.state.CameraAction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import dagger.hilt.android.AndroidEntryPoint
import function.ThrowingConsumer
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import autodispose2.androidx.lifecycle.autoDispose
import javax.inject.Inject
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.ui.ImageBinding
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import jp.soldario.userapp.viewmodel.edit_area.SearchMapPointViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.binding.adapter.applyMapStyle
import app.binding.adapter.toLatLng
import org.threeten.bp.ZonedDateTime
import places.SuggestedPlaces
import viewbinding.viewBinding
import resource.ResourceIds
import app.model.status.TextSource

@AndroidEntryPoint
class SearchMapPointFragment : SearchMapBaseFragment(R.layout.search_map_point_fragment) {

    companion object {
        /**
         * Length of the snap animation, and also the delay before CameraMoveResetTask clears the
         * suppression, so the two end together.
         */
        private const val CAMERA_ANIMATION_DURATION_MS = 300
        /**
         * Suggested markers are translucent except the single highlighted nearest one, which is
         * opaque.
         */
        private const val MARKER_TRANSPARENT_ALPHA = 0.5f
        private const val MARKER_OPAQUE_ALPHA = 1f
        private const val DEFAULT_ZOOM = 18f

        private const val ARGS_ORDER_TYPE = "ARGS_ORDER_TYPE"
        private const val ARGS_LOCATION = "ARGS_LOCATION"
        private const val ARGS_DATE_TIME = "ARGS_DATE_TIME"
        private const val ARGS_IS_CURRENT_TIME = "ARGS_IS_CURRENT_TIME"
        /**
         * Tag used to find a map fragment restored after recreation, so a second one is not added.
         */
        private const val FRAGMENT_TAG_MAP = "FRAGMENT_TAG_MAP"

        /**
         * The map opens on [location]; restricted areas are those in force at [dateTime].
         */
        fun createWithCoordinate(orderType: OrderType, location: LatLng, dateTime: ZonedDateTime) =
            SearchMapPointFragment().apply {
                // orderType is read back with getSerializable and location with getParcelable, so
                // the stored types must match those reads.
                arguments = bundleOf(
                    ARGS_ORDER_TYPE to orderType,
                    ARGS_LOCATION to location,
                    ARGS_DATE_TIME to dateTime,
                )
            }

        /**
         * The map opens where the camera already is (the current location); with no date-time of
         * its own, restricted areas are those in force now.
         */
        fun createWithoutCoordinate(orderType: OrderType, isCurrentTime: Boolean) =
            SearchMapPointFragment().apply {
                // No location or date-time is stored here, so location reads null and the camera
                // is not moved in onMapReady.
                arguments = bundleOf(
                    ARGS_ORDER_TYPE to orderType,
                    ARGS_IS_CURRENT_TIME to isCurrentTime,
                )
            }
    }

    @Inject
    lateinit var markerIconProvider: MarkerIconProvider

    val binding: EditAreaBinding2 by viewBinding()

    val viewModel: SearchMapPointViewModel by viewModels()

    /**
     * The edit screen's view model, shared with the other pages.
     */
    val activityViewModel: EditAreaActivityViewModel by activityViewModels()

    /**
     * Read lazily from the arguments; a fragment built without an order type fails on the first
     * read because of the non-null cast.
     */
    val orderType: OrderType by lazy {
        requireArguments().getSerializable(ARGS_ORDER_TYPE) as OrderType
    }

    /**
     * Null when the fragment came from createWithoutCoordinate.
     */
    private val location: LatLng? by lazy {
        requireArguments().getParcelable(ARGS_LOCATION)
    }

    /**
     * The date-time the order is for; without one (or when [createWithoutCoordinate] was asked for
     * the current time) it is now.
     */
    val dateTime: ZonedDateTime
        get() = requireArguments().getSerializable(ARGS_DATE_TIME) as ZonedDateTime? ?: ZonedDateTime.now()

    /**
     * Set in onMapReady; until then the helpers that need the map return without doing anything.
     */
    var googleMap: GoogleMap? = null
        private set

    /**
     * Lazy, so the view model is first touched when onBindObserver starts collecting.
     */
    val mapStyle: Flow<TextSource> by lazy { viewModel.getCustomMapStyle() }

    /**
     * Markers now on the map; updateSuggestedPlaces removes them before adding the replacements.
     */
    var suggestedPlaceMarkers: List<Marker> = emptyList()
        private set

    var serviceAreaPolygons: List<Polygon> = emptyList()

    /**
     * Set while the camera is being moved to a favourite by [moveCameraToNearestPlace], so that
     * move is not taken for the user's.
     */
    var isCameraMoveSuppressed = false

    /**
     * Where the camera goes once the map has loaded; cleared by [MapLoadedCallback].
     */
    var pendingTarget: CameraAction? = null

    /**
     * Publish processors emit only values that arrive after subscription, so a click passes
     * through only once a location has come after onViewCreated.
     */
    private val locationProcessor = PublishProcessor.create<Location>()
    private val currentLocationClicks = PublishProcessor.create<Unit>()
    /**
     * A behavior processor replays the latest map to late subscribers, which keeps withLatestFrom
     * supplied with it.
     */
    private val mapProcessor = BehaviorProcessor.create<GoogleMap>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(activityViewModel.currentRoot)
        binding.confirmButton.setOnClickListener { RootSelectionAction(this).invoke() }
        binding.locationIcon.setOnClickListener(VisualTrackingClickListener(currentLocationClicks))
        // withLatestFrom drops a click until both a map and a location have been emitted;
        // autoDispose ends the subscription with the view's lifecycle.
        currentLocationClicks.withLatestFrom(mapProcessor, locationProcessor) { click, map, location -> Triple(click, map, location) }
            .autoDispose(viewLifecycleOwner)
            .subscribe { CurrentLocationConsumer().accept(it) }

        // Reuses the restored child map fragment if present; otherwise it adds a new one under the
        // tag.
        val mapFragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG_MAP) as SupportMapFragment?
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.rootMapView, it, FRAGMENT_TAG_MAP).commit()
            }
        // The callback runs later, so the observers bound below are already active before
        // googleMap is set.
        mapFragment.getMapAsync { map -> onMapReady(map) }
        onBindObserver()
    }

    private fun onMapReady(map: GoogleMap) {
        googleMap = map
        mapProcessor.onNext(map)
        binding.mapView.setGoogleMap(map)
        // Only a fragment created with a coordinate starts on that point at DEFAULT_ZOOM.
        location?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, DEFAULT_ZOOM)) }
        // pendingTarget is checked only here, so a value set after the map is ready is not picked
        // up by this callback.
        pendingTarget?.let { map.setOnMapLoadedCallback(MapLoadedCallback(map, it, this)) }
        // Fires repeatedly while the camera moves, and each call launches its own refresh; moves
        // made during a snap are skipped.
        map.setOnCameraMoveListener {
            if (!isCameraMoveSuppressed) onPointSearchMoved(map.cameraPosition, map)
        }
        map.setOnCameraIdleListener {
            val position = map.cameraPosition
            // dateTime is recomputed on each read, so without a stored date-time each stop is
            // checked against the current time.
            viewModel.updateServiceArea(position.target, dateTime)
            // The suggestions follow every stop; after the user's own move the camera also snaps to
            // a favourite close by (the page's snap suppresses that, so it runs once).
            onIdleSearchPointNotAnimating(position, map)
            if (!isCameraMoveSuppressed) {
                onIdleSearchPointAnimateEnd(position, map)
            }
        }
    }

    override fun onLocationStatusChanged() {
        // The current-location button follows the location updates the observer forwards.
    }

    /**
     * The coroutine belongs to the view lifecycle scope and is cancelled when the view is
     * destroyed.
     */
    fun <T> collect(flow: Flow<T>, block: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { block(it) }
        }
    }

    /**
     * Replaces the suggested-place markers with those of [places] (all translucent), then runs
     * [onUpdated].
     */
    fun updateSuggestedPlaces(places: SuggestedPlaces, onUpdated: () -> Unit = {}) {
        // Without a map this returns before calling onUpdated, so the highlighting work in
        // fetchSuggestedPlaces is skipped.
        val map = googleMap ?: return
        suggestedPlaceMarkers.forEach { it.remove() }
        // mapNotNull leaves out any place whose addMarker returned null, so the list can be
        // shorter than places.
        suggestedPlaceMarkers = places.mapNotNull { place ->
            map.addMarker(
                MarkerOptions().position(place.coordinate)
                    .title(place.pickupLocation.ja)
                    .alpha(MARKER_TRANSPARENT_ALPHA)
            )
        }
        onUpdated()
    }

    /**
     * Does nothing while the map is null.
     */
    fun animateCameraFromListener(update: CameraUpdate, durationMs: Int, callback: GoogleMap.CancelableCallback?) {
        googleMap?.animateCamera(update, durationMs, callback)
    }

    fun startPinDownAnimation() {
        binding.setShowPin(true)
    }

    fun onPointSearchMoved(position: CameraPosition, map: GoogleMap) {
        viewLifecycleOwner.lifecycleScope.launch {
            refreshSuggestedPlaces(position)
        }
    }

    fun onIdleSearchPointNotAnimating(position: CameraPosition, map: GoogleMap) {
        viewLifecycleOwner.lifecycleScope.launch {
            fetchSuggestedPlaces(position, map)
        }
    }

    fun onIdleSearchPointAnimateEnd(position: CameraPosition, map: GoogleMap) {
        viewLifecycleOwner.lifecycleScope.launch {
            moveCameraToNearestPlace(position)
        }
    }

    fun onBindObserver() {
        collect(mapStyle) { collectMapStyle(it) }

        viewModel.serviceArea.observe(
            viewLifecycleOwner, ServiceAreaObserver(
                activityViewModel.currentRoot, this
            )
        )

        viewModel.getLocationData().observe(
            viewLifecycleOwner, LocationObserver(locationProcessor)
        )
    }

    /**
     * Runs on each camera stop: reloads the markers, then highlights at most one marker and sets
     * the cancel button from the result.
     */
    suspend fun fetchSuggestedPlaces(position: CameraPosition, map: GoogleMap) {
        val viewModel = this.viewModel
        val showAreaState = viewModel.fetchAreasForCamera(position)
        updateSuggestedPlaces(showAreaState) {
            // Marker positions are gathered in list order to be passed to nearestLatLng.
            val locations = run {
                val sizeValue = suggestedPlaceMarkers.size
                ArrayList<LatLng>(sizeValue).also {
                    for (place in suggestedPlaceMarkers) {
                        it.add(place.position)
                    }
                }
            }

            // index is a LatLng compared against each marker's position below, not a list
            // position.
            val index = viewModel.nearestLatLng(locations, position.target, position.zoom)

            binding.apply {
                // The button is enabled first, so it ends up disabled only when a marker is
                // actually highlighted.
                cancelButton.isEnabled = true
            }

            var centerMarkerFound = false
            suggestedPlaceMarkers.forEach { place ->
                val markerSize = 24 * requireContext().resources.displayMetrics.density
                // centerMarkerFound keeps the highlight to the first match, even if two markers
                // share the nearest position.
                if (!centerMarkerFound && place.position == index &&
                    ProjectionExtensions.isMarkerVisible(map.projection, place, markerSize.toInt())
                ) {
                    place.alpha = MARKER_OPAQUE_ALPHA
                    place.showInfoWindow()
                    // ちゃんと表示できれば取り消しボタンを押せないようにする
                    binding.apply {
                        cancelButton.isEnabled = false
                    }
                    centerMarkerFound = true
                } else {
                    place.alpha = MARKER_TRANSPARENT_ALPHA
                    place.hideInfoWindow()
                }
            }

            // Launched after the loop; if a favourite lies just inside the view, it re-enables
            // cancel and dims every marker, undoing the highlight.
            viewLifecycleOwner.lifecycleScope.launch {
                val favoritePlace = viewModel.getJustInsideFavMarker(position.target, position.zoom)
                if (favoritePlace == null) {
                    return@launch
                }

                binding.apply {
                    cancelButton.isEnabled = true
                }
                suggestedPlaceMarkers.forEach { place ->
                    place.alpha = MARKER_TRANSPARENT_ALPHA
                    place.hideInfoWindow()
                }
            }
        }
    }

    /**
     * Snaps to a favourite inside the view when getInsideFavMarker finds one; otherwise the camera
     * stays where the user left it.
     */
    suspend fun moveCameraToNearestPlace(position: CameraPosition) {
        val viewModel = this.viewModel
        val index = viewModel.getInsideFavMarker(position.target, position.zoom)
        if (null != index) {
            val update = CameraUpdateFactory.newLatLng(index)
            animateCameraFromListener(update, CAMERA_ANIMATION_DURATION_MS, null)
            // Set right after the animation starts, so the move and idle callbacks it causes do
            // not refresh suggestions or start another snap.
            isCameraMoveSuppressed = true
            // The no-argument Handler posts to the calling thread's looper; the reset runs once
            // the animation's length has passed.
            Handler().postDelayed(CameraMoveResetTask(this), CAMERA_ANIMATION_DURATION_MS.toLong())
        }
    }

    /**
     * Does nothing while googleMap is null; a style collected before the map is ready is not
     * stored.
     */
    suspend fun collectMapStyle(style: TextSource) {
        googleMap?.let { it.applyMapStyle(requireContext(), style) }
    }

    /**
     * Used while moving: it only replaces the markers, without highlighting or any cancel-button
     * change.
     */
    suspend fun refreshSuggestedPlaces(position: CameraPosition) {
        val viewModel = this.viewModel
        val showAreaState = viewModel.fetchAreasForCamera(position)
        updateSuggestedPlaces(showAreaState)
    }

    class RefreshSearchState(private val fragment: SearchMapPointFragment) :
        () -> Unit {
        override fun invoke() {
            fragment.startPinDownAnimation()
        }

    }

    /**
     * Picks the pin icon from the root and the service-area flag; the root is captured when the
     * observer is bound.
     */
    class ServiceAreaObserver(
        private val root: EditAreaRoot,
        private val fragment: SearchMapPointFragment,
    ) : Observer<Boolean> {
        override fun onChanged(isServiceArea: Boolean) {
            // For example, DEPARTURE outside the area gives the out-of-area icon for either order
            // type, and FAVORITE shows no image.
            val iconRes = when (root) {
                EditAreaRoot.FAVORITE -> ImageSource.NoImage
                EditAreaRoot.DEPARTURE -> if (isServiceArea) when (fragment.orderType) {
                    OrderType.NORMAL -> ImageSource.Res(ResourceIds.departureMarker)
                    OrderType.RESERVATION -> ImageSource.Res(ResourceIds.reservationDepartureMarker)
                } else ImageSource.Res(ResourceIds.outOfAreaDepartureMarker)

                EditAreaRoot.DESTINATION -> ImageSource.Res(ResourceIds.destinationMarker)
            }
            ImageBinding.loadImage(fragment.binding.pinIcon, iconRes)
            fragment.binding.apply {
                setShowRetry(isServiceArea)
            }
        }

    }

    /**
     * Bridges the view model's location LiveData into the processor used by the click stream.
     */
    private class LocationObserver(private val processor: PublishProcessor<Location>) :
        Observer<Location> {
        override fun onChanged(it: Location) {
            processor.onNext(it)
        }
    }

    class MapLoadedCallback(
        private val map: GoogleMap,
        private val cameraAction: CameraAction,
        private val fragment: SearchMapPointFragment,
    ) : GoogleMap.OnMapLoadedCallback {
        /**
         * Expects pendingTarget to be a CameraAction.Animate; any other subtype fails the cast.
         */
        override fun onMapLoaded() {
            map.animateCamera((cameraAction as CameraAction.Animate).source.toCameraUpdate())
            fragment.pendingTarget = null
        }
    }

    class VisualTrackingClickListener(
        private val processor: PublishProcessor<Unit>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            processor.onNext(Unit)
        }
    }

    /**
     * The click element is ignored; newLatLng recenters on the last location and keeps the current
     * zoom.
     */
    class CurrentLocationConsumer : ThrowingConsumer<Triple<*, GoogleMap, Location>> {
        override fun accept(triple: Triple<*, GoogleMap, Location>) {
            val (_, map, currentLastLocation) = triple
            map.animateCamera(CameraUpdateFactory.newLatLng(currentLastLocation.toLatLng()))
        }
    }

    /**
     * Posted by moveCameraToNearestPlace; it lets camera moves count as the user's again.
     */
    class CameraMoveResetTask(private val fragment: SearchMapPointFragment) :
        Runnable {
        override fun run() {
            fragment.isCameraMoveSuppressed = false
        }
    }
}
