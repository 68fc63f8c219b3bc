package jp.soldario.userapp.view.edit_area

import android.location.Location
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.map.state.CameraAction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import function.ThrowingConsumer
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.ui.ImageBinding
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import kotlinx.coroutines.launch
import app.binding.adapter.applyMapStyle
import maps.isMarkerVisible
import app.binding.adapter.toLatLng
import resource.ResourceIds
import app.model.status.TextSource

@AndroidEntryPoint
class SearchMapPointFragment : SearchMapBaseFragment() {

    companion object {
        private const val CAMERA_ANIMATION_DURATION_MS = 300
        private const val MARKER_TRANSPARENT_ALPHA = 0.5f
        private const val MARKER_OPAQUE_ALPHA = 1f
    }

    override fun onPointSearchMoved(position: CameraPosition, map: GoogleMap) {
        lifecycleScope.launch {
            refreshSuggestedPlaces(position)
        }
    }

    override fun onIdleSearchPointNotAnimating(position: CameraPosition, map: GoogleMap) {
        lifecycleScope.launch {
            fetchSuggestedPlaces(position, map)
        }
    }

    override fun onIdleSearchPointAnimateEnd(position: CameraPosition, map: GoogleMap) {
        lifecycleScope.launch {
            moveCameraToNearestPlace(position)
        }
    }

    override fun onBindObserver() {
        collect(mapStyle) { collectMapStyle(it) }

        // The root is read once at bind time, so the marker choice keeps that root for the whole
        // view lifecycle.
        getViewModel().serviceAreaUseCase.serviceArea.observe(
            viewLifecycleOwner, ServiceAreaObserver(
                getViewModel().logic.root, this
            )
        )

        getViewModel().bookingInfoUseCase.currentLocation.observe(
            viewLifecycleOwner, LocationObserver(getViewModel().latLng)
        )
    }

    suspend fun fetchSuggestedPlaces(position: CameraPosition, map: GoogleMap) {
        val viewModel = getViewModel()
        val showAreaState = viewModel.fetchAreasForCamera(position)
        // The block runs with the refreshed markers; refreshSuggestedPlaces does the same fetch
        // without the highlight logic.
        updateSuggestedPlaces(showAreaState) {
            // Positions are copied in marker order so nearestLatLng can be compared against each
            // marker's position below.
            val locations = run {
                val sizeValue = suggestedPlaceMarkers.size
                ArrayList<LatLng>(sizeValue).also {
                    for (place in suggestedPlaceMarkers) {
                        it.add(place.position)
                    }
                }
            }

            val index = viewModel.nearestLatLng(locations, position.target, position.zoom)

            // Cancel stays enabled unless a marker is highlighted below.
            binding.apply {
                cancelButton.isEnabled = true
            }

            var centerMarkerFound = false
            suggestedPlaceMarkers.forEach { place ->
                val markerSize = 24 * requireContext().resources.displayMetrics.density
                // Only the first marker at the nearest position that is also on screen is
                // highlighted; later matches and off-screen markers stay translucent.
                if (!centerMarkerFound && place.position == index &&
                    isMarkerVisible(map.projection, place, markerSize.toInt())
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

            // Runs after the marker pass; if a favorite place matches the camera, it overrides the
            // highlight, dims every marker and re-enables cancel.
            lifecycleScope.launch {
                val favoritePlace = viewModel.findFavoritePlace(position.target, position.zoom)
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

    suspend fun moveCameraToNearestPlace(position: CameraPosition) {
        val viewModel = getViewModel()
        val index = viewModel.findCenterLatLng(position.target, position.zoom)
        if (null != index) {
            val update = CameraUpdateFactory.newLatLng(index)
            animateCameraFromListener(update, CAMERA_ANIMATION_DURATION_MS, null)
            // Set right after the camera animation starts and cleared by CameraMoveResetTask after
            // the same 300 ms, so moves caused by this snap are not handled as user moves.
            isCameraMoveSuppressed = true
            // Handler() binds to the calling thread's looper, so the reset runs on that thread
            // once the animation duration has passed.
            Handler().postDelayed(CameraMoveResetTask(this), CAMERA_ANIMATION_DURATION_MS.toLong())
        }
    }

    suspend fun collectMapStyle(style: TextSource) {
        // Skipped when the map is not ready yet.
        getGoogleMap()?.let { it.applyMapStyle(requireContext(), style) }
    }

    suspend fun refreshSuggestedPlaces(position: CameraPosition) {
        val viewModel = getViewModel()
        val showAreaState = viewModel.fetchAreasForCamera(position)
        updateSuggestedPlaces(showAreaState)
    }

    class RefreshSearchState(private val fragment: SearchMapPointFragment) :
        () -> Unit {
        override fun invoke() {
            fragment.startPinDownAnimationOf()
        }

    }

    class ServiceAreaObserver(
        private val root: EditAreaRoot,
        private val fragment: SearchMapPointFragment,
    ) : Observer<Boolean> {
        override fun onChanged(isServiceArea: Boolean) {
            val iconRes = when (root) {
                // Favorite editing shows no marker image.
                EditAreaRoot.FAVORITE -> ImageSource.NoImage
                // Departure shows a marker by order type only inside the service area; outside it,
                // one out-of-area marker is used for both order types.
                EditAreaRoot.DEPARTURE -> if (isServiceArea) when (fragment.orderType) {
                    OrderType.NORMAL -> ImageSource.Res(ResourceIds.departureMarker)
                    OrderType.RESERVATION -> ImageSource.Res(ResourceIds.reservationDepartureMarker)
                } else ImageSource.Res(ResourceIds.outOfAreaDepartureMarker)

                EditAreaRoot.DESTINATION -> ImageSource.Res(ResourceIds.destinationMarker)
            }
            ImageBinding.loadImage(fragment.binding.departureMarkerIcon, iconRes)
            fragment.binding.apply {
                // Tracks isServiceArea directly, so retry is shown only inside the service area.
                showRetry = isServiceArea
            }
        }

    }

    private class LocationObserver(private val processor: PublishProcessor<Location>) :
        Observer<Location> {
        override fun onChanged(it: Location) {
            // Forwards each location update to the view model's processor; PublishProcessor drops
            // it if nothing is subscribed yet.
            processor.onNext(it)
        }
    }

    class MapLoadedCallback(
        private val map: GoogleMap,
        private val cameraAction: CameraAction,
        private val fragment: SearchMapPointFragment,
    ) : GoogleMap.OnMapLoadedCallback {
        override fun onMapLoaded() {
            // The cast assumes this callback is only built with an Animate action; any other
            // CameraAction throws ClassCastException.
            map.animateCamera((cameraAction as CameraAction.Animate).source.toCameraUpdate())
            // Cleared after the animation starts, so the pending target is applied only once.
            fragment.setPendingTarget(null)
        }
    }

    class VisualTrackingClickListener(
        private val processor: PublishProcessor<Unit>,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            processor.onNext(Unit)
        }
    }

    class CurrentLocationConsumer : ThrowingConsumer<Triple<*, GoogleMap, Location>> {
        override fun accept(triple: Triple<*, GoogleMap, Location>) {
            val (_, map, currentLastLocation) = triple
            // Only the map and location are used; the first element of the triple is ignored.
            map.animateCamera(CameraUpdateFactory.newLatLng(currentLastLocation.toLatLng()))
        }
    }

    class CameraMoveResetTask(private val fragment: SearchMapPointFragment) :
        Runnable {
        override fun run() {
            fragment.isCameraMoveSuppressed = false
        }
    }
}
