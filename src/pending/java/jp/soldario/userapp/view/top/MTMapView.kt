package jp.soldario.userapp.view.top

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.binding.adapter.applyMapStyle
import app.binding.util.SuggestedPlaceMarkerClickListener
import app.core.toDp
import app.functional.ValueConsumer
import app.model.status.TextSource
import app.ride.map.MapCircleUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import jp.soldario.userapp.util.extentions.toPx
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import places.HasCoordinate

/**
 * Map view whose GoogleMap is published through googleMapFlow once ready; map-dependent helpers
 * below throw if used before that.
 */
class MTMapView(
  context: Context,
  attrs: AttributeSet
): MapView(context, attrs) {

  data class MarkerWrapper(
    val marker: Marker
  ) : HasCoordinate {
    override val coordinate: LatLng
      get() = marker.position
  }

  // Suspends until the GoogleMap has been published
  suspend fun awaitGoogleMap(): GoogleMap? =
    googleMapFlow.first { it != null }

  inner class OnMapReadyHandler
    : OnMapReadyCallback {
    override fun onMapReady(gm: GoogleMap) {
      gm.apply {
        uiSettings.apply {
          setScrollGesturesEnabledDuringRotateOrZoom(false)
          setScrollGesturesEnabled(false)
          isZoomGesturesEnabled = false
          isMyLocationButtonEnabled = false
          isRotateGesturesEnabled = false
          isTiltGesturesEnabled = false
          isIndoorLevelPickerEnabled = false
          isMapToolbarEnabled = false
        }
        isIndoorEnabled = false
        // Map content is inset by topPadding and bottomPadding only; left and right stay zero.
        setPadding(
          0, topPadding, 0, bottomPadding
        )

        applyMapStyle(context, TextSource.current())

        // Publish the map before wiring listeners and onReady, so awaitGoogleMap callers resume
        // with a configured map; the view then fades in over one second.
        googleMapFlow.update { gm }
        this@MTMapView.animate().alpha(1.0f).setDuration(1000L).start()

        setOnCameraMoveListener(this@MTMapView)
        setOnCameraIdleListener(this@MTMapView)

        setOnMapClickListener(
          SuggestedPlaceMarkerClickListener(
            gm = this,
            suggestedMarkers =
              SuggestedMarkersProvider(this@MTMapView)
          )
        )
        // Runs last, after style, padding, publication and listeners are in place; skipped when
        // onReady is null.
        onReady?.invoke()
      }
    }

    inner class SuggestedMarkersProvider(
      private val view: MTMapView
    ): Function0<List<Marker>> {
      /**
       * Returns a snapshot copy of the SUGGESTED collection, so later marker changes do not alter
       * a list already handed out.
       */
      override fun invoke(): List<Marker> {
        val suggestedCollection = view.run {
          markerManager[MarkerCollectionId.SUGGESTED]
        }
        return suggestedCollection.markers.toList()
      }
    }
  }

  inner class CancelableCameraCallback
    : GoogleMap.CancelableCallback {
    // Both finish and cancel run the same cameraCallback, so callers get one notification either
    // way.
    override fun onFinish() {
      cameraCallback?.invoke()
    }

    override fun onCancel() {
      cameraCallback?.invoke()
    }
  }

  class MapReadyCallback(
    private val callback: (GoogleMap) -> Unit
  ) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
      callback(map)
    }
  }

  class MarkerManagerProvider(
    private val view: MTMapView
  ) : Function0<MarkerManager> {
    override fun invoke(): MarkerManager {
      // Each call builds a new MarkerManager; throws IllegalStateException while googleMap is
      // still null.
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use MarkerManager before GoogleMap is ready.")
      return MarkerManager(googleMap)
    }
  }

  class PolylineManagerProvider(
    private val view: MTMapView
  ) : Function0<PolylineManager> {
    override fun invoke(): PolylineManager {
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use PolylineManager before GoogleMap is ready.")
      return PolylineManager(googleMap)
    }
  }

  class PolygonManagerProvider(
    private val view: MTMapView
  ) : Function0<PolygonManager> {
    override fun invoke(): PolygonManager {
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use PolygonManager before GoogleMap is ready.")
      return PolygonManager(googleMap)
    }
  }

  /**
   * Forwards the flag to MapCircleUtils.setScrollEnabled for the paired map; no state is kept
   * here.
   */
  object MapEnabledConsumer
    : ValueConsumer<Pair<Boolean, GoogleMap>> {
    override fun accept(value: Pair<Boolean, GoogleMap>) {
      val (isEnabled, googleMap) = value
      MapCircleUtils.setScrollEnabled(googleMap, isEnabled)
    }
  }

  inner class WatermarkInsetsListener
    : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
      // Insets are returned unchanged, so they are not consumed here.
      return insets.apply {
        // Nothing changes when no child carries the watermark tag, and the bottom inset is then
        // not forwarded.
        val watermark = view
          .findViewWithTag<View>(WATERMARK_TAG)

        // Lift the Google watermark and pass the bottom system inset on
        if (watermark != null) {
          val length = getInsets(systemBars()).bottom
          // Assumes the watermark sits in a RelativeLayout; any other parent makes this cast throw
          // ClassCastException.
          val layoutParams = watermark.layoutParams
            as RelativeLayout
            .LayoutParams

          // Fixed 48dp margin, independent of the inset; the inset size goes to insetsSetter
          // instead.
          layoutParams.bottomMargin =
            watermark.toPx()
              .invoke(48.toDp())
              .toInt()
          watermark.layoutParams = layoutParams
          insetsSetter
            .setBottomInset(length)
        }
      }
    }
  }

  private companion object {
    const val WATERMARK_TAG = "GoogleWatermark"
  }
}
