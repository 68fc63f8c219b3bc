/*
 * Wraps a Google map so that two-finger gestures hold the camera target and come back as pinch
 * events instead of being handled by the map. dispatchTouchEvent sees every touch first. It keeps
 * the camera on the position captured when a second finger lands, then feeds the event to a scale
 * detector and a gesture detector. The two detectors share lastEventTime and the active flags.
 * setGoogleMap turns off the map's own zoom gestures, and the end of a pinch is reported through
 * setOnScaleListener, so the caller decides how to zoom.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**　地図のドラッグ移動、ピンチイン/ピンチアウトの操作をできるようにするFrameLayout
 */
class MapGestureDetectorView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object

    interface ZoomFinishedListener {
        fun onScale()
    }

    private var gestureDetector: GestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var scaleListener: ZoomFinishedListener? = null
    private val scaleGestureListener = object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // A pinch is refused if it starts within 1000 ms of the last tap, fling or pinch end.
            // Example: a pinch beginning 600 ms after a double tap returns false here, so no
            // onScaleEnd and no listener call follow for it.
            if ((System.currentTimeMillis().also { }) - lastEventTime < 1000) return false
            zoomGestureActive = true
            if (googleMap == null) return false
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return true
        }

        // Only an accepted pinch gets here. The flag keeps the listener to one call per pinch, and
        // the new timestamp restarts the 1000 ms cooldown.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (zoomGestureActive) {
                scaleListener?.onScale()
                zoomGestureActive = false
                lastEventTime = System.currentTimeMillis()
            }
        }
    }
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown makes GestureDetector deliver the scroll, fling and tap
        // events that follow.
        override fun onDown(p0: MotionEvent): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            lastEventTime = System.currentTimeMillis()
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Scrolls are ignored during a pinch or within 1000 ms of the last tap, fling or pinch
            // end. dispatchTouchEvent does not use the returned value, so the event still reaches
            // the map.
            if ((System.currentTimeMillis().also { }) - lastEventTime < 1000 || zoomGestureActive) return false
            scrollGestureActive = true
            if (pinnedCenter != null) {
                pinnedCenter = null
                googleMap?.let { setMapScrollEnabled(it, true) }
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            lastEventTime = System.currentTimeMillis()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            lastEventTime = System.currentTimeMillis()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            lastEventTime = System.currentTimeMillis()
            return true
        }
    }

    private fun initDetectors() {
        // Must run before the detectors are built, so their configuration lookup returns the
        // replacement whose minimum scaling span is 0.
        ScaledViewConfiguration.installScaledCache(context)
        // ジェスチャー検出クラスを準備
        gestureDetector = GestureDetector(context, gestureListener)
        // ScaleGestureDetector(ピンチ。ズームイン、ズームアウト）操作検出クラスを準備
        val scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)
        // ScaleGestureDetectorの感度を最大にする
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android Q the detector's private minimum-span field is set to zero by
            // reflection, so small pinches register. Any failure leaves the default span in place.
            try {
                val mMinSpan = scaleGestureDetector.javaClass.getDeclaredField("mMinSpan")
                mMinSpan.isAccessible = true
                mMinSpan[scaleGestureDetector] = 0
            } catch (e: Exception) {
            }
        }
        scaleDetector = scaleGestureDetector
    }

    private var googleMap: GoogleMap? = null
    private var startCenter: LatLng? = null
    private var pinnedCenter: LatLng? = null
    private var scrollGestureActive = false
    private var zoomGestureActive = false

    /**
     * Runs for every touch before the map sees it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val isTwoFingers = 1 < ev.pointerCount
        val map = googleMap


        if (map != null) {
            if (isTwoFingers && null != pinnedCenter) {
                pinnedCenter = null
                setMapScrollEnabled(map, true)
            }
            // 2本指なら
            if (isTwoFingers && null == startCenter) {
                // The target at the moment a second finger lands is kept. Each later event moves
                // the camera back to it, so pinching cannot pan the map.
                startCenter = map.cameraPosition.target
                setMapScrollEnabled(map, false)
            }

            // Lifting back to one finger releases the hold and turns map scrolling back on.
            if (!isTwoFingers && null != startCenter && null == pinnedCenter) {
                startCenter = null
                setMapScrollEnabled(map, true)
            }
            startCenter?.let {
                map.moveCamera(CameraUpdateFactory.newLatLng(it))
            }
            pinnedCenter?.let {
                map.moveCamera(CameraUpdateFactory.newLatLng(it))
            }
        }

        // Both detectors receive every event, and super.dispatchTouchEvent still passes the event
        // on to the map.
        scaleDetector?.onTouchEvent(ev)
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun setMapScrollEnabled(googleMap: GoogleMap, enabled: Boolean) {
        googleMap.uiSettings.isScrollGesturesEnabled = enabled
    }

    private var lastEventTime: Long = 0

    /**
     * This init block sits below every property it depends on. If it were moved above them, the
     * listener fields would still be unset when initDetectors runs, and the null initializers of
     * the detector fields would overwrite the detectors it creates.
     */
    init {
        initDetectors()
    }

    /**
     * Turns off the map's own pinch zoom and its scrolling during zoom, leaving zoom to the scale
     * listener.
     */
    fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.apply {
            uiSettings.apply {
                isZoomGesturesEnabled = false
                isScrollGesturesEnabledDuringRotateOrZoom = false
            }
        }
    }

    fun setOnScaleListener(listener: () -> Unit){
        this.scaleListener = object : ZoomFinishedListener {
            override fun onScale() {
                listener()
            }
        }
    }

}
