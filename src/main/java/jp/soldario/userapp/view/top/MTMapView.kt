/*
 * Wraps a Google map for the taxi booking screens. When the map arrives it is published through a
 * state flow, and the view then draws cars, departure and destination pins, favourite and
 * suggested places, route lines and labels, restricted-area polygons and a search circle, each in
 * a collection named after an enum constant. Camera moves are measured against the target of the
 * last idle, and every idle steers the camera toward the nearest visible favourite or suggested
 * marker. Touches pass a gate that drops them while touch is prevented or the zoom-out animation
 * runs, and that consumes taps on route labels. Many helpers need the map to be ready, because the
 * marker, polyline and polygon managers bind to it on first use.
 */
package jp.soldario.userapp.view.top

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import app.booking.CompanyRadio
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject
import jp.soldario.userapp.domain.model.CarAnimationType
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.place.findNearest
import jp.soldario.userapp.domain.model.ui.map.TouchState
import jp.soldario.userapp.infra.autoDisposeObservableByView
import jp.soldario.userapp.infra.autoDisposeMaybe
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData
import jp.soldario.userapp.model.datastore.local.config.Route
import jp.soldario.userapp.model.datastore.local.config.RouteInfo
import jp.soldario.userapp.model.repository.route.RouteRepository
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.boundsAround
import jp.soldario.userapp.util.extentions.isWithinUnitDistance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import kotlin.math.pow
import mapdata.MapVdfiData
import places.SuggestedPlaces
import app.binding.adapter.applyMapStyle
import app.binding.adapter.distanceTo
import app.binding.adapter.ProjectionExtensions
import app.map.state.CameraAction
import app.map.state.CameraUpdateRequest
import app.map.state.RoutePolyline as RouteResult
import app.ride.map.CarMarkerAnimator
import app.ride.map.HiltMapView
import app.ride.map.PlaceInfoWindowAdapter
import mapview.RoutePolylineDrawer
import mapview.isReady
import mapview.setTouching
import app.map.pin.MapPin
import app.map.pin.MarkerDataList
import app.map.pin.MarkerOptionsKt
import app.map.style.MarkerIconProvider
import app.maps.polygon.RestrictedAreaShape
import app.maps.polygon.PolygonOptionsKt
import res.Dimens
import app.core.dp
import jp.soldario.userapp.util.extentions.toPx
import android.view.View
import android.widget.RelativeLayout
import app.binding.util.SuggestedPlaceMarkerClickListener
import io.reactivex.functions.Consumer
import app.model.status.TextSource
import app.ride.map.MapCircleUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.flow.update
import places.HasCoordinate

/**
 * タクシーサービス用MapViewクラス
 *
 * Map view whose GoogleMap is published through googleMapFlow once ready; map-dependent helpers
 * below throw if used before that.
 */
class MTMapView : HiltMapView, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMarkerClickListener {
    companion object {
        /**
         * Duration in milliseconds of the camera animations started by focusNearestPlaceMarker,
         * onMarkerClick and recenter.
         */
        private const val MAP_ANIMATE_DURATION_MS = 300
        /**
         * Screen padding, in dp, passed to ProjectionExtensions.isMarkerVisible when deciding
         * whether a favourite or suggested marker counts as on screen.
         */
        private const val MAP_MOVE_TO_WAITING_PADDING_DP = 32
        /**
         * The insets listener searches for a view with this tag to find the watermark whose bottom
         * margin it sets.
         */
        private const val WATERMARK_TAG = "GoogleWatermark"
    }

    /**
     * Each constant's name is the key of a MarkerManager collection, created on first access by
     * the get operator below, so renaming a constant changes which collection it reaches.
     */
    enum class MarkerCollectionId {
        CARS,
        DEPARTURE,
        DESTINATION,
        FILTER,
        ROUTE,
        FAVORITES,
        SUGGESTED,
        DEPARTURE_PIN_INFO,
        SPOT
    }

    /**
     * The names are polyline collection keys, resolved by polylineCollection with the same
     * get-or-create rule.
     */
    enum class PolylineCollectionId {
        NEAR_ROUTE,
        ROUTE
    }

    /**
     * The name is the key of the polygon collection that holds restricted areas.
     */
    enum class PolygonCollectionId {
        RESTRICTED_AREA
    }

    /**
     * Sent to the registered listeners when animateWrappingCarCircle starts and again when its two
     * zoom steps have ended.
     */
    enum class WrappingCarAnimationState {
        ANIMATING,
        STOPPED
    }

    fun interface WrappingCarAnimationStateListener {
        fun onStateChanged(state: WrappingCarAnimationState)
    }

    fun interface OnCustomCameraMoveListener {
        fun onCameraMove()
    }

    fun interface SuggestedPlaceInfoWindowClickListener {
        fun onSuggestedPlaceInfoWindowClick(suggestedPlace: SuggestedPlace)
    }

    /**
     * Returning true stops onMarkerClick from handing the same data to listeners registered later.
     */
    fun interface VdfiInfoWindowClickListener {
        fun onVdfiInfoWindowClick(data: MapVdfiData): Boolean
    }

    /**
     * The outer camera listeners. The onCameraMove and onCameraIdle methods of this view forward
     * to them, and each holds one listener, so setting a second replaces the first.
     */
    private var onCameraMoveListener: GoogleMap.OnCameraMoveListener? = null
    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null
    /**
     * Run by startInitialZoomAnimation when its zoom finishes, is cancelled or is skipped, and by
     * CancelableCameraCallback.
     */
    private var onMapInitialAnimationEndCallback: (() -> Unit)? = null
    /**
     * Invoked once when the map becomes ready. It must be set before then, because the setter only
     * stores it and does not call it.
     */
    private var onMapCreatedCallback: (() -> Unit)? = null

    /**
     * カメラの移動量を判定するための、カメラ停止時の中心座標
     */
    private var lastCameraTarget: LatLng? = null

    /**
     * 検索範囲を表す円
     */
    private var wrappingCarCircle: Circle? = null

    /**
     * 出発地を中心としたズームアニメーション中フラグ
     */
    private var isFavoriteVisible = false

    /**
     * タッチイベント処理抑制フラグ
     */
    private var preventTouchEvent = false

    /**
     * 一定距離以上のカメラ移動を通知するリスナー
     */
    private var onCustomCameraMoveListener: OnCustomCameraMoveListener? = null

    /**
     * Read for the state of the normal order, which decides how the camera follows cars, whether
     * the initial zoom runs and how route labels are chosen.
     */
    @Inject
    internal lateinit var appState: AppState

    /**
     * マーカー画像を生成するファクトリ
     */
    @Inject
    internal lateinit var markerIconProvider: MarkerIconProvider

    /**
     * Supplies the last known location that the first camera move and recenter use.
     */
    @Inject
    internal lateinit var userRepository: UserRepository

    /**
     * Holds the route data that selectRoute reads, changes and saves back.
     */
    @Inject
    internal lateinit var routeRepository: RouteRepository

    /**
     * 地図のパディング
     */
    private var insetTop = 0
    /**
     * Two writers set this value: the watermark insets listener stores the bottom system-bar
     * inset, and the padding stream in onAttachedToWindow stores the difference of two dimensions.
     * Whichever runs last wins, and the value feeds map padding, the WAITING camera framing and
     * routeBoundsSize.
     */
    private var insetBottom = 0

    /**
     * 準備完了したGoogleMap
     */
    private val googleMapFlow = MutableStateFlow<GoogleMap?>(null)

    /**
     * Created on first use with whatever googleMap is at that moment. Touching it before the map
     * is ready binds it to null (the polyline manager fails).
     */
    private val markerManager by lazy { MarkerManager(googleMap) }
    /**
     * Unlike the other two managers this one calls checkNotNull, so first use before the map is
     * ready throws IllegalStateException; because the lazy initializer failed, nothing is stored
     * and the next access tries again.
     */
    private val polylineManager by lazy { PolylineManager(checkNotNull(googleMap)) }
    private val polygonManager by lazy { PolygonManager(googleMap) }

    /**
     * A PublishSubject, so a top inset emitted before onAttachedToWindow subscribes is not
     * replayed to the padding stream.
     */
    private val insetTopSubject = PublishSubject.create<Int>().toSerialized()
    /**
     * Bridges the non-null values of googleMapFlow to an RxJava 2 Observable. The source is a
     * StateFlow, so each new subscriber gets the map at once when it is already ready.
     */
    private val googleMapSubject = RxJavaBridge.toV2Observable(googleMapFlow.filterNotNull().asObservable())
    /**
     * Gesture flags sent before onAttachedToWindow subscribes are lost, since this is a
     * PublishSubject.
     */
    private val mapGestureEnabledSubject = PublishSubject.create<Boolean>().toSerialized()
    /**
     * A BehaviorSubject keeps the latest location, so a value set before attach or before the map
     * is ready still reaches the first camera move.
     */
    private val initialLocationSubject = BehaviorSubject.create<LatLng>().toSerialized()

    /**
     * Visibility flags. Each visibility setter skips work when the value is unchanged, and
     * setFavoriteMarkers, setSuggestedPlaceMarkers and setRestrictedAreas apply the current flag
     * to the items they build.
     */
    private var isFavoriteMarkerVisible = true

    private var isSuggestedVisible = true

    private var isRestrictedAreaVisible = true

    /**
     * A set, so registering the same listener twice still notifies it only once per state change.
     */
    private val wrappingCarAnimationStateListeners: MutableSet<WrappingCarAnimationStateListener> = mutableSetOf()
    private val carMarkerAnimator = CarMarkerAnimator()
    /**
     * Advanced by nextState on every dispatched event; dispatchTouchEvent compares it with
     * RELEASED before advancing.
     */
    private var touchState: TouchState = TouchState.unknownState()
    private val routePolylineDrawer = RoutePolylineDrawer()

    private val interceptTouchListeners = mutableListOf<Any>()
    /**
     * Both lists are notified in registration order and accept duplicates.
     */
    private val vdfiInfoWindowClickListeners = mutableListOf<VdfiInfoWindowClickListener>()
    private val suggestedPlaceInfoWindowClickListeners = mutableListOf<SuggestedPlaceInfoWindowClickListener>()

    private var isStickyMarkerAnimationSuppressed = true

    /**
     * Told of a tap on a favourite or suggested marker, with the marker's place.
     */
    private var onPlaceMarkerClickListener: ((Any) -> Boolean)? = null

    /**
     * Delegates to the three-argument constructor with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The listener sets the watermark margin and records the bottom system inset in
        // insetBottom.
        ViewCompat.setOnApplyWindowInsetsListener(this, WatermarkInsetsListener(this))
        // When the map arrives it is published to googleMapFlow, which releases awaitGoogleMap and
        // the Rx streams. This view then becomes the camera listener, and only after that does
        // onMapCreatedCallback run.
        getMapAsync { map ->
            googleMapFlow.value = map
            map.setOnCameraIdleListener(this)
            map.setOnCameraMoveListener(this)
            onMapCreatedCallback?.invoke()
        }
    }

    /**
     * The threshold doubles for each zoom level out from 21: at zoom 21 it is 0.1, at zoom 15 it
     * is 0.1 × 2^6 = 6.4 and at zoom 10 it is 204.8. The camera counts as moved far only when
     * from.distanceTo(target) is greater than the threshold.
     */
    private fun isCameraMovedFar(
        from: LatLng,
        to: CameraPosition
    ): Boolean {
        val distanceThreshold = 0.1 * 2.0.pow(21.0 - to.zoom)
        return distanceThreshold < from.distanceTo(to.target)
    }

    /**
     * Collects the car ids of the CARS markers tagged with a CarMarker; markers with any other
     * tag, or none, are skipped.
     */
    private fun getAllMarkerKeys(): List<CompanyRadio> {
        return markerManager[MarkerCollectionId.CARS]
            .markers
            .mapNotNull { (it.tag as? MapPin.CarMarker)?.carId }
    }

    /**
     * The first departure marker, or null when none has been set.
     */
    private fun getDepartureMarker(): Marker? {
        return markerManager[MarkerCollectionId.DEPARTURE]
            .markers
            .firstOrNull()
    }

    /**
     * Null until the map is ready.
     */
    val cameraPosition: CameraPosition?
        get() = googleMap?.cameraPosition

    private val googleMap: GoogleMap?
        get() = googleMapFlow.value

    /**
     * 出発地マーカーの座標を取得する
     * マーカーがない場合は画面中心の座標を返す
     */
    fun getDepartureMarkerLatLng(): LatLng {
        val position = getDepartureMarker()?.position

        if (position != null) {
            return LatLng(position.latitude, position.longitude)
        }

        // With no departure marker this gives the screen centre, which is (0, 0) before the map is
        // ready.
        return getCenterLatLng()
    }

    /**
     * Every move is forwarded first and then compared with the last idle target. The custom
     * listener fires on each move event while the camera is beyond the threshold, not just once.
     * It never fires before the first idle, because lastCameraTarget stays null until then.
     */
    override fun onCameraMove() {
        onCameraMoveListener?.onCameraMove()

        val currentTarget = lastCameraTarget ?: return
        val gm = googleMap ?: return
        val cameraPosition = gm.cameraPosition ?: return
        val moved = isCameraMovedFar(currentTarget, cameraPosition)

        if (moved) {
            onCustomCameraMoveListener?.onCameraMove()
        }
    }

    /**
     * Stores the idle target for later move comparisons and notifies the outer listener. It then
     * calls focusNearestPlaceMarker, which may start an animation whose own idle calls this method
     * again.
     */
    override fun onCameraIdle() {
        val target = googleMap?.cameraPosition?.target
        lastCameraTarget = target
        onCameraIdleListener?.onCameraIdle()
        focusNearestPlaceMarker()
    }

    /**
     * Returns the polygon collection named after id. The collection is created on the first
     * request, and later calls return the same one.
     */
    fun PolygonManager.polygonCollection(
        id: PolygonCollectionId
    ): PolygonManager.Collection {
        var collection = getCollection(id.name)
        if (collection == null) {
            collection = newCollection(id.name)
        }
        return collection
    }

    /**
     * Get-or-create by name. The setup block runs only when a collection is created, so the
     * SUGGESTED info-window adapter and the click listeners are attached once per collection.
     */
    operator fun MarkerManager.get(
        id: MarkerCollectionId
    ): MarkerManager.Collection {
        var collection = getCollection(id.name)
        if (collection == null) {
            collection = newCollection(id.name).apply {
                if (id == MarkerCollectionId.SUGGESTED) {
                    setInfoWindowAdapter(
                        PlaceInfoWindowAdapter(context)
                    )
                    // A tap on the info window of a marker tagged with a SuggestedPlace goes to
                    // every registered listener. The loop runs over a copy, so listeners added
                    // during it are not called in that round.
                    setOnInfoWindowClickListener { marker ->
                        (marker.tag as? SuggestedPlace)?.let {
                            suggestedPlaceInfoWindowClickListeners.toList().forEach { listener ->
                                listener.onSuggestedPlaceInfoWindowClick(
                                    it
                                )
                            }
                        }
                    }
                }

                // Every collection sends marker taps to onMarkerClick of this view.
                setOnMarkerClickListener(this@MTMapView)
            }
        }

        return collection
    }

    fun PolylineManager.polylineCollection(
        id: PolylineCollectionId
    ): PolylineManager.Collection {
        var collection = getCollection(id.name)
        if (collection == null) {
            collection = newCollection(id.name)
        }
        return collection
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        interceptTouchListeners.toList().forEach { _ ->
            TODO()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Car animations are cancelled and the drawn route pieces cleared before the map view itself
     * is destroyed.
     */
    override fun onDestroy() {
        carMarkerAnimator.cancelAll()
        routePolylineDrawer.clear()
        super.onDestroy()
    }

    /**
     * Does nothing before the map is ready. Without a duration the default animation runs and
     * cancelCallback is not used.
     */
    private fun animateCameraUpdate(
        cameraUpdate: CameraUpdate,
        duration: Int? = null,
        cancelCallback: GoogleMap.CancelableCallback? = null
    ) {
        googleMap?.run {
            if (duration != null) {
                animateCamera(cameraUpdate, duration, cancelCallback)
            } else {
                animateCamera(cameraUpdate)
            }
        }
    }

    /**
     * 出発地を中心にズームアウトしてから元のズームに戻すアニメーション
     */
    fun animateWrappingCarCircle(departure: LatLng) {
        // Runs on the main dispatcher so that map calls and delays stay on the UI thread. Nothing
        // happens when the map is not ready or when zoom is below 13.
        GlobalScope.launch(Dispatchers.Main) {
            val map = googleMap ?: return@launch
            val cameraPosition = map.cameraPosition ?: return@launch
            if (cameraPosition.zoom < 13f) return@launch

            // This flag stays set for the whole run. While it is true, dispatchTouchEvent drops
            // touches and focusNearestPlaceMarker does nothing.
            isFavoriteVisible = true
            notifyWrappingCarAnimationState(WrappingCarAnimationState.ANIMATING)

            // Timeline: zoom to 10 over 1000 ms and hold until 2500 ms, then zoom to 13 over 1000
            // ms and clear the flag at 4000 ms. The camera ends at zoom 13 whatever zoom, 13 or
            // more, it started from.
            val zoomOutCamera = CameraUpdateFactory.newLatLngZoom(departure, 10f)
            animateCameraUpdate(zoomOutCamera, 1000)
            delay(2500L)

            val zoomInCamera = CameraUpdateFactory.newLatLngZoom(departure, 13f)
            animateCameraUpdate(zoomInCamera, 1000)
            delay(1500L)

            isFavoriteVisible = false
            notifyWrappingCarAnimationState(WrappingCarAnimationState.STOPPED)
        }
    }

    /**
     * When touch is prevented and the state is RELEASED, the event is dropped before touchState
     * advances. The state therefore stays RELEASED, and every later event is dropped until
     * setPreventTouchEvent(false).
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // タッチイベント制御
        if (preventTouchEvent && touchState == TouchState.RELEASED) {
            return false
        }
        touchState = touchState.nextState(ev)

        val googleMap = googleMap
        // The map is marked as touched only once isReady holds for it.
        if (googleMap.isReady()) {
            googleMap.setTouching(true)
        }

        // ズームアニメーション中はタッチイベントを伝播させない
        if (isFavoriteVisible) {
            return false
        }

        // ルートラベルがタップされた場合はイベントを消費する
        val isInteractionTouched = ev != null && ev.action == MotionEvent.ACTION_UP && handleRouteLabelTouch(PointF(ev.x, ev.y))
        // A finger release inside a route label is consumed here and never reaches the map; every
        // other event goes to the map view as usual.
        return isInteractionTouched || super.dispatchTouchEvent(ev)
    }

    /**
     * 画面中心点を取得する
     */
    fun getCenterLatLng(): LatLng {
        val center = googleMap?.cameraPosition?.target
            ?: return LatLng(0.0, 0.0)

        return LatLng(center.latitude, center.longitude)
    }

    /**
     * Suspends until the flow holds a map. The predicate only lets a non-null value through, so
     * the assertion holds.
     */
    suspend fun awaitGoogleMap(): GoogleMap = googleMapFlow.first { it != null }!!

    fun createCarCameraMovement(
        orderState: OrderState,
        coordinate: LatLng,
        anim: Boolean
    ): CameraAction? {
        // Returns null when the map is not ready or when the order is neither WAITING nor RIDING;
        // moveCameraToCar then leaves the camera alone.
        if (!googleMap.isReady()) return null
        val movement = when (orderState) {
            OrderState.BEFORE,
            OrderState.UNKNOWN,
            OrderState.RESERVING,
            OrderState.SEARCHING -> return null

            OrderState.WAITING -> {
                val departurePos = getDepartureMarkerLatLng()

                // Animated WAITING framing: width = screen width − 2 × (route padding + side
                // margin), height = screen height − (108dp + insetTop + insetBottom). For example,
                // a 1080 px wide screen with 40 + 24 px of padding gives 1080 − 128 = 952.
                // routeBoundsSize computes the same two sizes.
                if (anim) {
                    // 画面に表示されたMapViewのサイズから求める
                    val widthPadding = (resources.displayMetrics.widthPixels - ((resources.getDimensionPixelSize(
                        Dimens.mapRoutePadding
                    ) + resources.getDimensionPixelSize(Dimens.mapRouteSideMargin)) * 2))
                    val heightPadding =
                        (resources.displayMetrics.heightPixels - (toPx()(108.dp).roundToInt() + insetTop + insetBottom))
                    CameraUpdateRequest.ByLatLngBounds(
                        departurePos.boundsAround(
                            coordinate
                        ),
                        widthPadding,
                        heightPadding,
                        0
                    )
                } else {
                    // Without animation the bounds around departure and car get only the route
                    // padding.
                    CameraUpdateRequest.ByLatLngBounds(
                        departurePos.boundsAround(
                            coordinate
                        ),
                        padding = resources.getDimensionPixelSize(Dimens.mapRoutePadding)
                    )
                }
            }

            // While riding, the camera centres on the car at a fixed zoom of 16.5.
            OrderState.RIDING -> {
                CameraUpdateRequest.ByLatLngZoom(
                    coordinate,
                    16.5f
                )
            }
        }

        // The anim flag picks both the WAITING framing above and whether the result animates or
        // moves.
        return if (anim) {
            CameraAction.Animate(movement)
        } else {
            CameraAction.Move(movement)
        }
    }

    /**
     * 検索範囲の円を描画する
     */
    fun drawSearchCircle(
        centerLatLng: LatLng,
        searchRadius: Int,
        isCarExist: Boolean,
        updated: (Boolean) -> Unit
    ) {
        // 前のオーバーレイと設定が同じなら処理を行わない
        if (wrappingCarCircle?.center == centerLatLng &&
            wrappingCarCircle?.tag == isCarExist
        ) {
            // Same center and same isCarExist tag keep the old circle, even when searchRadius
            // differs, and updated is not called.
            return
        }

        removeSearchCircle()
        wrappingCarCircle = googleMap?.let {
            MapCircleUtils.createCircle(
                it,
                context,
                centerLatLng,
                isCarExist,
                searchRadius
            )
        }
        // The flag is stored in the tag for the next comparison. With no map the circle stays
        // null, but updated still runs.
        wrappingCarCircle?.tag = isCarExist
        updated(isCarExist)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Padding is set only once both a top inset and the map have arrived, and again for each
        // new inset. Each time, insetBottom is recomputed as mapBottomPadding minus
        // mapBottomPaddingOffset.
        Observables
            .combineLatest(insetTopSubject, googleMapSubject)
            .doOnNext { (edgeInsetTop, googleMap) ->
                insetTop = edgeInsetTop
                insetBottom =
                    resources.getDimensionPixelSize(Dimens.mapBottomPadding) -
                        resources.getDimensionPixelSize(Dimens.mapBottomPaddingOffset)
                googleMap.setPadding(0, insetTop, 0, insetBottom)
            }
            .autoDisposeObservableByView(this)
            .subscribe()

        // Each gesture flag turns all map gestures on or off together once a map exists.
        Observables
            .combineLatest(mapGestureEnabledSubject, googleMapSubject)
            .doOnNext { (isEnabled, googleMap) ->
                googleMap.uiSettings.setAllGesturesEnabled(isEnabled)
            }
            .autoDisposeObservableByView(this)
            .subscribe()

        // Only the first location–map pair moves the camera, at zoom 15. The repository's last
        // location takes precedence over the location that was passed in.
        Observables
            .combineLatest(initialLocationSubject, googleMapSubject)
            .firstElement()
            .doOnSuccess { (lastLocation, googleMap) ->
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    userRepository.getLastLocation()?.let { LatLng(it.latitude, it.longitude) }
                        ?: lastLocation,
                    15f
                )
                googleMap.moveCamera(cameraUpdate)
            }
            .autoDisposeMaybe(this)
            .subscribe()
    }

    /**
     * 指定座標へカメラをアニメーション移動する
     * @param lat 緯度
     * @param lon 経度
     */
    fun animateCameraTo(
        lat: Double,
        lon: Double,
        duration: Int? = null
    ) {
        // An animated move to the point that keeps the current zoom; a null duration uses the
        // default animation.
        this.animateCameraMovement(
            CameraAction.Animate(
                CameraUpdateRequest.ByLatLng(LatLng(lat, lon)),
                duration
            )
        )
    }

    /**
     * カメラをアニメーション移動する
     * @param movement move
     */
    fun animateCameraMovement(movement: CameraAction.Animate) {
        // The request is turned into a CameraUpdate and animated with no cancel callback.
        this.animateCameraUpdate(movement.source.toCameraUpdate(), movement.durationMillis, null)
    }

    /**
     * 場所を指定してカメラを移す
     * @param lat 緯度
     * @param lon 経度
     */
    fun moveCameraTo(
        lat: Double,
        lon: Double,
        zoom: Float? = null
    ) {
        // With a zoom the request becomes ByLatLngZoom; without one only the target changes.
        val movement = if (zoom != null) {
            CameraUpdateRequest.ByLatLngZoom(LatLng(lat, lon), zoom)
        } else {
            CameraUpdateRequest.ByLatLng(
                LatLng(lat, lon)
            )
        }

        applyCameraMovement(CameraAction.Move(movement))
    }

    /**
     * 場所を指定してカメラを移す
     * @param movement move
     */
    fun applyCameraMovement(movement: CameraAction.Move) {
        moveCamera(movement.source.toCameraUpdate())
    }

    /**
     * カメラを移動する
     * @param cameraUpdate update
     */
    fun moveCamera(cameraUpdate: CameraUpdate) {
        // Ignored before the map is ready.
        googleMap?.moveCamera(cameraUpdate)
    }

    /**
     * Every call dims each suggested marker to alpha 0.5 and hides its info window. A visible
     * nearest favourite wins: the camera animates to it unless it is already within unit distance,
     * and the suggested markers stay dimmed. Otherwise the camera animates to a visible nearest
     * suggested marker, and once it rests within unit distance, the next idle raises that marker
     * to alpha 1 and opens its info window. Markers outside the screen, with 32dp of padding, are
     * ignored.
     */
    fun focusNearestPlaceMarker() {
        if (isFavoriteVisible) {
            return
        }

        val gm = googleMap ?: return
        val cameraTarget = gm.cameraPosition.target
        val proj = gm.projection

        val suggestedMarkers = markerManager[MarkerCollectionId.SUGGESTED].markers

        suggestedMarkers.forEach {
            it.alpha = 0.5f
            it.hideInfoWindow()
        }

        // MarkerWrapper lets findNearest work on markers; the result is cast back so its marker
        // can be reached.
        val nearestFavoriteMarker = markerManager[MarkerCollectionId.FAVORITES]
            .markers
            .map { MarkerWrapper(it) }
            .let { it.findNearest(cameraTarget) as MarkerWrapper? }
            ?.marker
        if (nearestFavoriteMarker != null) {
            if (ProjectionExtensions.isMarkerVisible(
                    proj,
                    nearestFavoriteMarker,
                    MAP_MOVE_TO_WAITING_PADDING_DP.dp.toPx(resources.displayMetrics).roundToInt()
                )
            ) {
                if (!cameraTarget.isWithinUnitDistance(nearestFavoriteMarker.position)) {
                    animateCameraTo(
                        nearestFavoriteMarker.position.latitude,
                        nearestFavoriteMarker.position.longitude,
                        MAP_ANIMATE_DURATION_MS
                    )
                }
                return
            }
        }

        val nearestSuggestedMarker = suggestedMarkers.map { MarkerWrapper(it) }
            .let { it.findNearest(cameraTarget) as MarkerWrapper? }?.marker
        if (nearestSuggestedMarker != null) {
            if (ProjectionExtensions.isMarkerVisible(
                    proj,
                    nearestSuggestedMarker,
                    MAP_MOVE_TO_WAITING_PADDING_DP.dp.toPx(resources.displayMetrics).roundToInt()
                )
            ) {
                if (!cameraTarget.isWithinUnitDistance(nearestSuggestedMarker.position)) {
                    animateCameraTo(
                        nearestSuggestedMarker.position.latitude,
                        nearestSuggestedMarker.position.longitude,
                        MAP_ANIMATE_DURATION_MS
                    )
                } else if (nearestSuggestedMarker.tag is SuggestedPlace) {
                    nearestSuggestedMarker.alpha = 1f
                    nearestSuggestedMarker.showInfoWindow()
                }
            }
        }
    }

    /**
     * Does nothing when the value is unchanged; otherwise it shows or hides the whole SUGGESTED
     * collection.
     */
    fun setSuggestedPlaceMarkerVisibility(isVisible: Boolean) {
        if (isSuggestedVisible == isVisible) {
            return
        }

        isSuggestedVisible = isVisible
        if (isVisible) {
            markerManager[MarkerCollectionId.SUGGESTED].showAll()
        } else {
            markerManager[MarkerCollectionId.SUGGESTED].hideAll()
        }
    }

    /**
     * Same rule for the FAVORITES collection.
     */
    fun setFavoriteMarkerVisibility(isVisible: Boolean) {
        if (isFavoriteMarkerVisible == isVisible) {
            return
        }

        isFavoriteMarkerVisible = isVisible
        if (isVisible) {
            markerManager[MarkerCollectionId.FAVORITES]
                .showAll()
        } else {
            markerManager[MarkerCollectionId.FAVORITES]
                .hideAll()
        }
    }

    /**
     * Same rule for the restricted-area polygons. Going through polygonManager makes the map a
     * requirement on first use.
     */
    fun setRestrictedAreaVisibility(isVisible: Boolean) {
        if (isRestrictedAreaVisible == isVisible) {
            return
        }

        isRestrictedAreaVisible = isVisible
        if (isVisible) {
            polygonManager.polygonCollection(PolygonCollectionId.RESTRICTED_AREA)
                .showAll()
        } else {
            polygonManager.polygonCollection(PolygonCollectionId.RESTRICTED_AREA)
                .hideAll()
        }
    }

    /**
     * Returns the first CARS marker whose CarMarker tag carries this carId, or null.
     */
    fun getMarkerKey(carId: CompanyRadio): Marker? {
        return markerManager[MarkerCollectionId.CARS]
            .markers
            .firstOrNull {
                (it.tag as? MapPin.CarMarker)?.carId == carId
            }
    }

    /**
     * Only the first marker with this carId is removed from the CARS collection.
     */
    fun removeCarMarker(carId: CompanyRadio) {
        val collection = markerManager[MarkerCollectionId.CARS]

        val marker = collection.markers.firstOrNull {
            (it.tag as? MapPin.CarMarker)?.carId == carId
        }
        marker?.let {
            collection.remove(it)
        }
    }

    /**
     * Also works when no circle exists. The reference is cleared so that the next drawSearchCircle
     * call draws again.
     */
    fun removeSearchCircle() {
        wrappingCarCircle?.remove()
        wrappingCarCircle = null
    }

    /**
     * Tagging with the data lets getMarkerKey and getAllMarkerKeys find the marker by its carId.
     */
    fun addCarMarker(data: MapPin) {
        val markerOptions = MarkerOptionsKt.toMarkerOptions(data, markerIconProvider)
        markerManager[MarkerCollectionId.CARS]
            .addMarker(markerOptions)
            .tag = data
    }

    fun handleDriverCarList(
        // 車データリスト
        cars: List<MapPin.CarMarker>,
        // Mapをリセットかそのまま更新するか
        shouldForceUpdate: Boolean
    ) {
        val receivedCarKeys = mutableListOf<CompanyRadio>()

        // Camera following only happens for exactly one car; with more cars moveCameraToCar
        // returns at once.
        val isAloneReservation = cars.size == 1

        if (cars.isEmpty()) {
            // 車が見つからないときはマーカーを全削除
            clearCarMarkers()
            return
        }

        // A forced update drops all car markers, so every car is added anew and, for a single car,
        // the camera moves with animation.
        if (shouldForceUpdate) {
            clearCarMarkers()
        }

        cars.forEach {
            receivedCarKeys.add(it.carId)

            // Cars with NoRotation keep bearing 0; Normal cars take their own rotation.
            val bearing = when (it.animationType) {
                CarAnimationType.NoRotation -> 0f
                CarAnimationType.Normal -> it.rotation
            }

            val currentMarker = getMarkerKey(it.carId)
            if (currentMarker == null) {
                addCarMarker(it)
                moveCameraToCar(isAloneReservation, it.position, true)
            } else {
                // The first callback moves the camera to each position it is given. The second
                // re-centres only while the normal order is RIDING and both latitude and longitude
                // differ from the screen centre.
                this.carMarkerAnimator.animateMarker(
                    currentMarker,
                    it.position,
                    bearing,
                    it.animationDuration.toMillis(),
                    { newLatlng: LatLng ->
                        moveCameraToCar(
                            isAloneReservation,
                            newLatlng
                        )
                    },
                    { carLatLng: LatLng ->
                        // 乗車中は車の位置が画面中心と異なればカメラを移動させる
                        if (appState.getViewState(OrderType.NORMAL)
                                .orderState == OrderState.RIDING
                        ) {
                            val center = getCenterLatLng()
                            if (center.latitude != carLatLng.latitude && center.longitude != carLatLng.longitude) {
                                moveCameraToCar(
                                    isAloneReservation,
                                    carLatLng
                                )
                            }
                        }
                    }
                )
            }
        }
        // After the loop, markers whose carId was not in this list are removed.
        getAllMarkerKeys()
            .filter { !receivedCarKeys.contains(it) }
            .forEach { invalidCarKey ->
                removeCarMarker(invalidCarKey)
            }
    }

    fun selectRoute(index: Int) {
        // ルート変更
        val info = routeRepository.routeData
        // The first argument is true unless the saved fare type is Auto.
        val changedInfo = info.setSelectedRoute(info.fareType != FareTypeSelection.Auto, index)
        routeRepository.saveRouteData(changedInfo)
    }

    /**
     * 車の座標にカメラを移す
     * @param isDeliveryCarFlag 対象の車が1台のときtrue
     * @param carLatLng 車の座標
     * @param anim animation
     */
    fun moveCameraToCar(
        isDeliveryCarFlag: Boolean,
        carLatLng: LatLng,
        anim: Boolean = false
    ) {
        if (!isDeliveryCarFlag) {
            return
        }
        // The framing depends on the state of the normal order and on anim; a null result moves
        // nothing.
        val movement =
            createCarCameraMovement(appState.getViewState(OrderType.NORMAL).orderState, carLatLng, anim)
        if (movement is CameraAction.Animate) {
            this.animateCameraMovement(movement)
        } else if (movement is CameraAction.Move) {
            this.applyCameraMovement(movement)
        }
    }

    /**
     * Keeps the filter marker but hides it through setFilterMarker.
     */
    fun hideFilterMarker(latLng: LatLng) {
        setFilterMarker(latLng, false)
    }

    fun handleRouteLabelTouch(touchPoint: PointF): Boolean {
        // Returns false before the map is ready, so the touch then goes to the map.
        val gm = googleMapFlow.value ?: return false
        val projection = gm.projection

        val routePushPins = markerManager[MarkerCollectionId.ROUTE].markers
        // Only markers tagged with a Route label are tested; start and end pins, interchange pins
        // and other labels are skipped.
        val pushPinMarker = routePushPins.firstOrNull { marker ->
            val label = marker.tag as? MapPin.SpotMarker.Route ?: return@firstOrNull false
            touchPoint.isInsideRouteLabel(projection, label)
        }

        pushPinMarker?.also {
            // 選択中でないルートのラベルがタップされたらルートを切り替える
            val newIndex = routePushPins
                .filter { it.tag is MapPin.SpotMarker.Route }
                .indexOf(it)
            val route = (it.tag as MapPin.SpotMarker.Route).routeData

            // The index is the hit marker's position among the Route-tagged markers and is used as
            // an index into routeLines. A new route is selected only when there are several routes
            // and that one is not already selected.
            if (route.hasMultipleRoutes && route.routeLines[newIndex] != route.selectedRoute) {
                selectRoute(newIndex)
            }
        }

        // True whenever any label was hit, including the already selected one, so the tap is
        // consumed.
        return pushPinMarker != null
    }

    /**
     * Iterates over a copy of the listener set.
     */
    fun notifyWrappingCarAnimationState(state: WrappingCarAnimationState) {
        wrappingCarAnimationStateListeners.toList().forEach { it.onStateChanged(state) }
    }

    /**
     * Icon sizes come from the spot-marker icon flow, and a label with no size throws
     * IllegalArgumentException. The box is placed by the anchor: a 200×80 icon anchored at (0.5,
     * 1.0) and drawn at (500, 800) spans left 400, right 600, top 720 and bottom 800. Points on
     * the edges count as inside.
     */
    fun PointF.isInsideRouteLabel(
        proj: Projection,
        routeLabel: MapPin.SpotMarker.Route
    ): Boolean {
        val markerSizes = markerIconProvider
            .factoryForType(MapPin.SpotMarker::class.java)
            .iconsFlow()
        val size = (markerSizes.value as Map<*, *>)[routeLabel] as Size?
            ?: throw IllegalArgumentException("markerSizes should have value for key: $routeLabel")

        val point = proj.toScreenLocation(routeLabel.position)
        // タップ範囲を求める
        val anchorU = routeLabel.anchorX
        val anchorV = routeLabel.anchorY

        val width = size.width
        val height = size.height
        val left = point.x - width * anchorU
        val right = point.x + width * (1 - anchorU)
        val top = point.y - height * anchorV
        val bottom = point.y - height * (anchorV - 1)

        if (left <= this.x && this.x <= right && top <= this.y && this.y <= bottom) {
            return true
        }
        return false
    }

    /**
     * ルート全体を表示する領域のサイズを計算する
     *
     * @return 表示領域のサイズ
     */
    fun routeBoundsSize(): Size {
        // Same formula as the animated WAITING framing, using the latest inset values.
        val width = resources.displayMetrics.widthPixels - (
            resources.getDimensionPixelSize(Dimens.mapRoutePadding) +
                resources.getDimensionPixelSize(Dimens.mapRouteSideMargin)
            ) * 2
        val height = resources.displayMetrics.heightPixels -
            (toPx()(108.dp).roundToInt() + insetTop + insetBottom)
        return Size(width, height)
    }

    /**
     * 位置情報の権限がある場合に現在地表示を切り替える
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(isShow: Boolean) {
        // Either the fine or the coarse location permission is enough.
        val hasPerm = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (!hasPerm) return

        try {
            // Before the map is ready nothing changes; a SecurityException is only logged as a
            // warning.
            googleMap?.isMyLocationEnabled = isShow
        } catch (exception: SecurityException) {
            timber.log.Timber.w(
                exception.toString()
            )
        }
    }

    fun setGetMapAsyncCallback(callback: (GoogleMap) -> Unit) {
        // Each call queues its own getMapAsync request; the callback runs once the map is ready,
        // or shortly after if it already is.
        getMapAsync { callback(it) }
    }

    fun setInitialLocation(coordinate: LatLng) {
        // Only the first value paired with a map moves the camera; later values are kept but not
        // used.
        initialLocationSubject
            .onNext(coordinate)
    }

    fun setMapGestureEnabled(enabled: Boolean) {
        // Has an effect only after onAttachedToWindow has subscribed.
        mapGestureEnabledSubject
            .onNext(enabled)
    }

    fun setMapStyle(mapStyle: TextSource) {
        // Each call queues a separate style change that runs when the map is ready.
        getMapAsync {
            it.applyMapStyle(context, mapStyle)
        }
    }

    fun setOnCameraIdleListener(listener: GoogleMap.OnCameraIdleListener) {
        onCameraIdleListener = listener
    }

    fun setOnCameraMoveListener(listener: GoogleMap.OnCameraMoveListener) {
        onCameraMoveListener = listener
    }

    fun setOnCustomCameraMoveListener(listener: OnCustomCameraMoveListener) {
        onCustomCameraMoveListener = listener
    }

    fun setOnMapCreatedCallback(listener: () -> Unit) {
        onMapCreatedCallback = listener
    }

    fun setOnMapInitialAnimationEndCallback(listener: () -> Unit) {
        onMapInitialAnimationEndCallback = listener
    }

    fun setPreventTouchEvent(shouldPrevent: Boolean) {
        preventTouchEvent = shouldPrevent
    }

    fun setStickyMarkerAnimationSuppressed(suppressed: Boolean) {
        isStickyMarkerAnimationSuppressed = suppressed
    }

    /**
     * 注文状態に応じて検索範囲の円を削除する
     *
     * @param orderState 注文状態
     */
    fun setWrappingCarCircleState(orderState: OrderState) {
        // Every state except BEFORE removes the search circle.
        when (orderState) {
            OrderState.UNKNOWN,
            OrderState.RESERVING,
            OrderState.SEARCHING,
            OrderState.WAITING,
            OrderState.RIDING -> {
                removeSearchCircle()
            }

            OrderState.BEFORE -> {
                // 処理なし
            }
        }
    }

    /**
     * 初回表示時にズームインする
     */
    fun startInitialZoomAnimation() {
        // Outside BEFORE the end callback fires at once. In BEFORE it fires after the 700 ms zoom
        // to 18 either finishes or is cancelled, so it runs once per call in every case.
        getMapAsync { gm ->
            if (appState.getViewState(OrderType.NORMAL).orderState != OrderState.BEFORE) {
                onMapInitialAnimationEndCallback?.invoke()
                return@getMapAsync
            }
            gm.animateCamera(
                CameraUpdateFactory.zoomTo(18f),
                700,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        onMapInitialAnimationEndCallback?.invoke()
                    }

                    override fun onCancel() {
                        onMapInitialAnimationEndCallback?.invoke()
                    }
                }
            )
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Taps on favourite or suggested markers move the camera to the marker.
        if (markerManager[MarkerCollectionId.FAVORITES].markers.contains(marker)) {
            animateCameraTo(marker.position.latitude, marker.position.longitude, MAP_ANIMATE_DURATION_MS)
        } else if (markerManager[MarkerCollectionId.SUGGESTED].markers.contains(marker)) {
            animateCameraTo(marker.position.latitude, marker.position.longitude, MAP_ANIMATE_DURATION_MS)
        }

        if (markerManager[MarkerCollectionId.FAVORITES].markers.contains(marker) || markerManager[MarkerCollectionId.SUGGESTED].markers.contains(marker)) {
            // The listener's Boolean result is not used here.
            marker.tag?.let { onPlaceMarkerClickListener?.invoke(it) }
        }

        // Vdfi data goes to the listeners in order until one of them returns true.
        val data = marker.tag as? MapVdfiData
        if (data != null) {
            // いずれかのリスナーが処理したらそれ以降には通知しない
            for (listener in vdfiInfoWindowClickListeners.toList()) {
                if (listener.onVdfiInfoWindowClick(data)) {
                    break
                }
            }
        }
        // The tap is always consumed, so the map's default marker behaviour, centring and opening
        // the info window, never runs.
        return true
    }

    /**
     * 地図上のルートをクリア
     */
    fun resetRoute() {
        // All three route layers are cleared together. polylineManager must be usable, so the map
        // has to be ready.
        markerManager[MarkerCollectionId.ROUTE].clear()
        polylineManager.polylineCollection(PolylineCollectionId.ROUTE).clear()
        routePolylineDrawer.clear()
    }

    /**
     * 車のマーカーを全て消去
     */
    fun clearCarMarkers() {
        // Does nothing before the map is ready.
        googleMap ?: return
        markerManager[MarkerCollectionId.CARS].clear()
    }

    /**
     * Styles a route using its own toll flag.
     */
    fun Route.toRoutePolylineOptions(
        fareType: FareType,
        isSelected: Boolean
    ): PolylineOptions = latLngList.toPolylineOptions(
        fareType,
        tollFlag,
        isSelected
    )

    fun List<LatLng>.toPolylineOptions(
        fareType: FareType,
        isTollRoad: Boolean,
        isSelected: Boolean
    ): PolylineOptions {
        val width = toPx()(3.dp).toFloat()
        // Normal fare is always black at zIndex 1. Otherwise selected toll routes are green, other
        // selected routes black, and unselected routes grey at zIndex 0, so they lie beneath the
        // selected ones.
        val (color, zIndex) = if (fareType.isNormal) {
            Color.BLACK to 1f
        } else if (isSelected && isTollRoad) {
            Color.rgb(51, 138, 57) to 1f
        } else if (isSelected) {
            Color.BLACK to 1f
        } else {
            Color.rgb(170, 170, 170) to 0f
        }
        val options = PolylineOptions()
            .width(width)
            .color(color)
            .zIndex(zIndex)
        options.addAll(this)
        return options
    }

    fun drawRoute(
        route: RouteResult,
        // trueのときはルートデータの出発地・目的地を使う
        destinationChanged: Boolean,
        isAutoFareRideShare: Boolean
    ) {
        val routeData = route.routeData

        // すべてのルートを取得
        val allRouteInfos = routeData.routeLines
        // 選択ルートのみ取得
        @Suppress("UNUSED_VARIABLE")
        val changedRoutes = if (appState.getViewState(OrderType.NORMAL)
                .orderState == OrderState.BEFORE
        ) {
            allRouteInfos
        } else {
            allRouteInfos.filter { it.isSelected }
        }
        // Polylines for every route, selected or not.
        val routeLineList = allRouteInfos.toRoutePolylines()
        val currentDeparturePin = markerManager[MarkerCollectionId.DEPARTURE]
            .markers
            .firstOrNull()
            ?.position
        val currentDestinationPin =
            markerManager[MarkerCollectionId.DESTINATION]
                .markers
                .firstOrNull()
                ?.position
        // Pins come from the selected route when destinationChanged is true or no pin exists yet;
        // otherwise the current pins keep their places.
        val departure = if (destinationChanged || currentDeparturePin == null) {
            routeData.selectedRoute.getDeparture()
        } else {
            currentDeparturePin
        }
        val destination =
            if (destinationChanged || currentDestinationPin == null) {
                routeData.selectedRoute.getDestination()
            } else {
                currentDestinationPin
            }

        val deprtPushpin = MapPin.RoutePoint(
            departure
        )
        val destPushpin = MapPin.RoutePoint(
            destination
        )
        // One Route label per route, all placed at the destination in route order;
        // handleRouteLabelTouch relies on that order for its index.
        val routeLabels = buildList<MapPin.SpotMarker> {
            allRouteInfos.forEachIndexed { index, _ ->
                add(
                    MapPin.SpotMarker.Route.create(
                        destination,
                        index,
                        allRouteInfos,
                        routeData,
                        isAutoFareRideShare
                    )
                )
            }

            // 相乗り自動運賃で、最後のルートが通常運賃でなければラベルを追加する
            if (isAutoFareRideShare) {
                // With no routes, lastOrNull gives null and isNormalFare is false, so the
                // ride-share label is still added.
                val isNormalFare =
                    allRouteInfos.lastOrNull()?.fareType?.isNormal ?: false
                if (!isNormalFare) {
                    add(MapPin.SpotMarker.OnlyRideShare(destination))
                }
            }
        }
        val routeMarkerOptions =
            MarkerDataList(routeLabels)

        // Only the first toll route is checked, and its interchanges become pins only when it is
        // the selected route.
        val intercityPushPins = allRouteInfos
            .firstOrNull { it.hasTollRoad() }
            ?.let { intercityRoute ->
                if (intercityRoute.isSelected && intercityRoute.hasTollRoad()) {
                    intercityRoute.toInterChanges().map {
                        MapPin.TollRoadIc(it)
                    }
                } else {
                    emptyList()
                }
            }
            ?: emptyList()

        // Handler() binds to the calling thread's looper, so the drawing runs in a later pass of
        // that thread's queue, after this call returns.
        Handler().post {
            // MARK: Marker

            markerManager[MarkerCollectionId.ROUTE].markers.toList().also {
                // Old ROUTE markers are snapshotted first. New pins, labels and interchange
                // markers are added, and only then are the old ones removed, so the collection is
                // never empty in between.
                val departureMarker = MarkerOptionsKt.toMarkerOptions(deprtPushpin, markerIconProvider)
                markerManager[MarkerCollectionId.ROUTE]
                    .addMarker(departureMarker)
                val destinationMarker = MarkerOptionsKt.toMarkerOptions(destPushpin, markerIconProvider)
                markerManager[MarkerCollectionId.ROUTE]
                    .addMarker(destinationMarker)

                // マーカーの生成
                val markerImages = markerIconProvider.factoryForType(
                    MapPin.SpotMarker::class.java
                )
                    .createIcons(routeMarkerOptions)

                // Icons for all labels are created at once and matched to the options by index.
                val markerOptions = routeMarkerOptions
                    .mapIndexed { index, option ->
                        MarkerOptions().apply {
                            if (option is MapPin.Rotatable) {
                                alpha(option.rotation)
                            }
                            if (option is MapPin.Anchor) {
                                anchor(option.anchorX, option.anchorY)
                            }
                            if (option is MapPin.Scaled) {
                                infoWindowAnchor(option.scaleX, option.scaleY)
                            }
                            if (option is MapPin.Tilted) {
                                rotation(option.rotation)
                            }
                            if (option is MapPin.Weighted) {
                                zIndex(option.zIndex)
                            }
                            icon(markerImages[index] as BitmapDescriptor?)
                            position(option.position)
                        }
                    }

                // Each label marker is tagged with its option so route taps can find it; the
                // start, end and interchange pins carry no tag.
                routeMarkerOptions.forEachIndexed { index, option ->
                    markerManager[MarkerCollectionId.ROUTE]
                        .addMarker(markerOptions[index])
                        .tag = option
                }

                val intercityMarkers = intercityPushPins.map {
                    MarkerOptionsKt.toMarkerOptions(it, markerIconProvider)
                }
                markerManager[MarkerCollectionId.ROUTE].addAll(
                    intercityMarkers
                )

                it.forEach { previous ->
                    markerManager[MarkerCollectionId.ROUTE].remove(
                        previous
                    )
                }
            }

            // MARK: Polylines
            polylineManager.polylineCollection(PolylineCollectionId.ROUTE).also { polyline ->
                if (destinationChanged) {
                    // When the destination changed, route polylines are drawn from the route data,
                    // and the new ones are added before the old ones are removed.
                    routePolylineDrawer.clear()
                    polyline.polylines.toList().also {
                        val polylineOptions = routeLineList
                        polyline.addAll(polylineOptions)
                        it.forEach { existingPolyline ->
                            polyline.remove(existingPolyline)
                        }
                    }
                } else {
                    // Otherwise every route polyline is removed, and the drawer draws between the
                    // two pins at 3dp width; checkNotNull throws if the map is gone.
                    polyline.polylines.toList().forEach {
                        polyline.remove(it)
                    }

                    val map = checkNotNull(googleMap)
                    routePolylineDrawer.draw(
                        map,
                        departure,
                        destination,
                        toPx()(3.dp).toFloat()
                    )
                }
            }
        }
    }

    fun addSuggestedPlaceInfoWindowClickListener(listener: SuggestedPlaceInfoWindowClickListener) {
        // Added listeners are notified in order by the SUGGESTED info-window click handler.
        suggestedPlaceInfoWindowClickListeners.add(listener)
    }

    fun addVdfiInfoWindowClickListener(listener: VdfiInfoWindowClickListener) {
        vdfiInfoWindowClickListeners.add(listener)
    }

    fun addWrappingCarAnimationStateListener(listener: WrappingCarAnimationStateListener) {
        wrappingCarAnimationStateListeners.add(listener)
    }

    fun setOnPlaceMarkerClickListener(listener: (Any) -> Boolean) {
        // Replaces any earlier listener.
        onPlaceMarkerClickListener = listener
    }

    /**
     * The spot's marker; its balloon is the marker's info window. Nothing before the map is ready.
     */
    fun showSpot(latLng: LatLng) {
        // Clearing first keeps at most one spot marker.
        googleMap ?: return
        markerManager[MarkerCollectionId.SPOT].run {
            clear()
            addMarker(MarkerOptions().position(latLng))
        }
    }

    fun showSpotBalloon(latLng: LatLng, title: String, subtitle: String, shown: (Boolean) -> Unit) {
        // Finds the spot marker by an exact position match. shown receives false when nothing
        // matches or the map is not ready, and then title and snippet stay unset.
        val marker = googleMap?.let { markerManager[MarkerCollectionId.SPOT].markers.firstOrNull { it.position == latLng } }
        marker?.title = title
        marker?.snippet = subtitle
        marker?.showInfoWindow()
        shown(marker != null)
    }

    fun hideSpot() {
        googleMap ?: return
        markerManager[MarkerCollectionId.SPOT].clear()
    }

    /**
     * Back to the user's last location.
     */
    fun recenter() {
        // Nothing happens when no last location is known.
        val location = userRepository.getLastLocation() ?: return
        animateCameraTo(location.latitude, location.longitude, MAP_ANIMATE_DURATION_MS)
    }

    fun addFavoriteMarker(favorite: FavoritePlace) {
        googleMap ?: return
        // The favourite becomes the tag, so removeFavoriteMarker and place clicks can find it.
        markerManager[MarkerCollectionId.FAVORITES]
            .addMarker(MarkerOptionsKt.toMarkerOptions(favorite.toFavoriteMarkerData(), markerIconProvider)).tag = favorite
    }

    fun removeFavoriteMarker(favorite: FavoritePlace) {
        googleMap ?: return
        val collection = markerManager[MarkerCollectionId.FAVORITES]
        // Matches on tag equality and removes only the first match.
        collection.markers.firstOrNull { it.tag == favorite }?.let { collection.remove(it) }
    }

    fun showFilterMarker(latLng: LatLng) {
        setFilterMarker(latLng, true)
    }

    fun setFilterMarker(latLng: LatLng, shouldShowFilter: Boolean) {
        // With an empty collection a marker is built from MapPin.Filter using this view's width
        // and height, and shouldShowFilter is not applied to it. Later calls move that marker and
        // set alpha 1 and zIndex 99 when shown, or alpha 0 and zIndex 0 when hidden. The
        // collection is shown in both cases.
        markerManager[MarkerCollectionId.FILTER].also { func ->
            val marker = func.markers
            if (marker.isEmpty()) {
                func.addMarker(
                    MarkerOptionsKt.toMarkerOptions(MapPin.Filter(latLng, width, height), markerIconProvider)
                )
            } else {
                marker.first().let {
                    it.position = latLng
                    it.alpha = if (shouldShowFilter) 1f else 0f
                    it.zIndex = if (shouldShowFilter) 99f else 0f
                }
            }

            func.showAll()
        }
    }

    fun setSuggestedPlaceMarkers(places: SuggestedPlaces) {
        val func = markerManager[MarkerCollectionId.SUGGESTED]

        // Clears and rebuilds the collection. Each marker is tagged with its SuggestedPlace for
        // info-window clicks and focusing.
        func.clear()
        places.forEach {
            func.addMarker(
                MarkerOptionsKt.toMarkerOptions(it.toSuggestedMarkerData(), markerIconProvider)
            ).tag = it
        }

        if (isSuggestedVisible) {
            func.showAll()
        } else {
            func.hideAll()
        }
    }

    fun setFavoriteMarkers(favorites: List<FavoritePlace>) {
        markerManager[MarkerCollectionId.FAVORITES]
            .run {
                val markerOptions = favorites.map { it.toFavoriteMarkerData() }
                clear()
                // Tags line up by index, since the options were mapped from favorites in the same
                // order.
                markerOptions.forEachIndexed { index, option ->
                    addMarker(
                        MarkerOptionsKt.toMarkerOptions(option, markerIconProvider)
                    ).tag = favorites[index]
                }

                if (isFavoriteMarkerVisible) {
                    showAll()
                } else {
                    hideAll()
                }
            }
    }

    fun setRestrictedAreas(restrictedArea: List<RestrictedAreaData>) {
        val func = polygonManager.polygonCollection(PolygonCollectionId.RESTRICTED_AREA)

        // Old polygons are snapshotted, new ones are added with the current visibility flag, and
        // then the old ones are removed.
        val previousPolygons = func
            .polygons
            .toList()

        val polygonOptions = restrictedArea.map { it.toPolygonData() }
            .map {
                PolygonOptionsKt.toPolygonOptions(it)
                    .visible(isRestrictedAreaVisible)
            }
        func.addAll(polygonOptions)
        previousPolygons.forEach {
            func.remove(it)
        }
    }

    fun RestrictedAreaData.toPolygonData(): RestrictedAreaShape {
        // Coordinate pairs become LatLng in order, and each hole keeps its own list.
        val polygon = polygon
            .map { (lat, lng) -> LatLng(lat, lng) }
        val holes = holes
            .map {
                it.map { (lat, lng) -> LatLng(lat, lng) }
            }

        return RestrictedAreaShape.Polygon(
            polygon,
            holes
        )
    }

    fun FavoritePlace.toFavoriteMarkerData(): MapPin {
        // The pin gets the place's coordinate and the raw value of its kind.
        return MapPin.FavoritePlace(
            coordinate,
            kind
                .rawValue
        )
    }

    fun SuggestedPlace.toSuggestedMarkerData(): MapPin {
        return MapPin.SuggestedPlace(
            coordinate
        )
    }

    fun setDepartureMarker(data: MapPin.Departure) {
        // Reuses the first marker and updates its icon and position, so this path keeps at most
        // one departure marker.
        val func = markerManager[MarkerCollectionId.DEPARTURE]
        val marker = MarkerOptionsKt.toMarkerOptions(data, markerIconProvider)
        when {
            func.markers.isEmpty() -> {
                func.addMarker(marker)
            }

            else -> {
                func.markers.first().run {
                    setIcon(marker.icon)
                    position = marker.position
                }
            }
        }
    }

    fun setDeparturePinInfo(
        latLng: LatLng,
        upperBackgroundRes: Int,
        upperText: String,
        lowerVisibility: Int,
        fareInfo: String,
        fareInfoTextColor: Int,
        additionalInfo: String,
        applyCouponVisibility: Int
    ) {
        val func = markerManager[MarkerCollectionId.DEPARTURE_PIN_INFO]
        // Each call builds a fresh marker and, after adding it, removes only the first of the old
        // ones.
        val lastDeparturePin = func.markers.firstOrNull()
        val pinInfoWindow =
            MapPin.DeparturePinInfo(
                latLng,
                upperBackgroundRes,
                upperText,
                lowerVisibility,
                fareInfo,
                fareInfoTextColor,
                additionalInfo,
                applyCouponVisibility
            )
        val marker = MarkerOptionsKt.toMarkerOptions(pinInfoWindow, markerIconProvider)
        func.addMarker(marker)
        lastDeparturePin?.run {
            func.remove(this)
        }
    }

    fun setDestinationMarker(data: MapPin.Destination) {
        val func = markerManager[MarkerCollectionId.DESTINATION]
        // Reuses the first marker and moves it; the icon comes from data only when the marker is
        // created.
        when {
            func.markers.isEmpty() -> {
                func.addMarker(MarkerOptionsKt.toMarkerOptions(data, markerIconProvider))
            }

            else -> {
                func.markers.first().position = data.position
            }
        }
    }

    fun clearDepartureMarker() {
        markerManager[MarkerCollectionId.DEPARTURE].clear()
    }

    fun clearDeparturePinInfo() {
        markerManager[MarkerCollectionId.DEPARTURE_PIN_INFO].clear()
    }

    fun clearDestinationMarker() {
        markerManager[MarkerCollectionId.DESTINATION].clear()
    }

    fun List<RouteInfo>.toRoutePolylines(): List<PolylineOptions> {
        // Flattens each RouteInfo's sortedRoutes into polyline options, each styled with that
        // RouteInfo's fare type and selection.
        return map { routeInfo ->
            routeInfo.sortedRoutes()
                .map {
                    it.toRoutePolylineOptions(
                        routeInfo.fareType,
                        routeInfo.isSelected
                    )
                }
        }.flatten()
    }

  data class MarkerWrapper(
    val marker: Marker
  ) : HasCoordinate {
    /**
     * Read from the marker on every access, so it follows the marker as it moves.
     */
    override val coordinate: LatLng
      get() = marker.position
  }

  inner class OnMapReadyHandler
    : OnMapReadyCallback {
    // Locks the map: scroll, zoom, rotate and tilt gestures, the location button, the indoor
    // picker and the toolbar are all turned off. Padding then uses the current insets, the default
    // style is applied, the map is published, the view fades to full alpha over 1000 ms, camera
    // events come to this view, and map taps go to SuggestedPlaceMarkerClickListener.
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
        setPadding(
          0, insetTop, 0, insetBottom
        )

        applyMapStyle(context, TextSource.DEFAULT.default)

        // Publishing the map releases awaitGoogleMap and every stream built on googleMapSubject.
        googleMapFlow.update { gm }
        this@MTMapView.animate().alpha(1.0f).setDuration(1000L).start()

        setOnCameraMoveListener(this@MTMapView)
        setOnCameraIdleListener(this@MTMapView)

        setOnMapClickListener(
          SuggestedPlaceMarkerClickListener(
            this,
            SuggestedMarkersProvider(this@MTMapView)
          )
        )
        // Runs last, after style, padding, publication and listeners are in place; skipped when
        // onMapCreatedCallback is null.
        onMapCreatedCallback?.invoke()
      }
    }

    inner class SuggestedMarkersProvider(
      private val view: MTMapView
    ): Function0<List<Marker>> {
      /**
       * Returns a copy of the SUGGESTED markers as they are at the moment of each call.
       */
      override fun invoke(): List<Marker> {
        val suggestedCollection = view.run {
          markerManager[MarkerCollectionId.SUGGESTED]
        }
        return suggestedCollection.markers.toList()
      }
    }
  }

  /**
   * Does nothing when the callback is null.
   */
  inner class CancelableCameraCallback
    : GoogleMap.CancelableCallback {
    // Both finish and cancel run the same onMapInitialAnimationEndCallback, so callers get one notification either
    // way.
    override fun onFinish() {
      onMapInitialAnimationEndCallback?.invoke()
    }

    override fun onCancel() {
      onMapInitialAnimationEndCallback?.invoke()
    }
  }

  /**
   * Adapts a lambda to OnMapReadyCallback.
   */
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
    /**
     * Throws IllegalStateException before the map is ready. Otherwise it builds a new
     * MarkerManager that shares no collections with the view's own markerManager.
     */
    override fun invoke(): MarkerManager {
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use MarkerManager before GoogleMap is ready.")
      return MarkerManager(googleMap)
    }
  }

  class PolylineManagerProvider(
    private val view: MTMapView
  ) : Function0<PolylineManager> {
    /**
     * Same rule as MarkerManagerProvider, for polylines.
     */
    override fun invoke(): PolylineManager {
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use PolylineManager before GoogleMap is ready.")
      return PolylineManager(googleMap)
    }
  }

  class PolygonManagerProvider(
    private val view: MTMapView
  ) : Function0<PolygonManager> {
    /**
     * Same rule as MarkerManagerProvider, for polygons.
     */
    override fun invoke(): PolygonManager {
      val googleMap = view.googleMap
        ?: throw IllegalStateException("DO NOT use PolygonManager before GoogleMap is ready.")
      return PolygonManager(googleMap)
    }
  }

  object MapEnabledConsumer
    : Consumer<Pair<Boolean, GoogleMap>> {
    override fun accept(value: Pair<Boolean, GoogleMap>) {
      // Passes the flag and the map to MapCircleUtils.setScrollEnabled.
      val (isEnabled, googleMap) = value
      MapCircleUtils.setScrollEnabled(googleMap, isEnabled)
    }
  }

  class WatermarkInsetsListener(
    private val mapView: MTMapView
  ) : androidx.core.view.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
      // Returns the insets it received unchanged, so they are not consumed.
      return insets.apply {
        val watermark = view
          .findViewWithTag<View>(WATERMARK_TAG)

        // Lift the Google watermark and pass the bottom system inset on
        if (watermark != null) {
          // insetBottom is updated only when the watermark view is found.
          val length = getInsets(systemBars()).bottom
          val layoutParams = watermark.layoutParams
            as RelativeLayout
            .LayoutParams

          // Fixed 48dp margin, independent of the inset; the inset size becomes the map's
          // bottom inset instead.
          layoutParams.bottomMargin =
            watermark.toPx()
              .invoke(48.dp)
              .toInt()
          watermark.layoutParams = layoutParams
          mapView.insetBottom = length
        }
      }
    }
  }
}
