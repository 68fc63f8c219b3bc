/*
 * Drives the map screen: it forwards camera, gesture, marker and layout events from the map view
 * to a MapViewModel shared with the host activity, and applies that view model's LiveData and
 * flows back to the map as routes, markers, spots, camera moves and pin images. A Lottie pin rises
 * when a custom camera move starts and drops when the camera goes idle or a scale gesture fires,
 * and pinAnimationIdle pairs each rise with at most one drop. Once the map and the screen both
 * report ready while the fragment is started, location permission is checked or requested and any
 * pending initial action runs. The fragment's lifecycle callbacks are relayed to the map view.
 */
package jp.soldario.userapp.view.top

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.gms.maps.GoogleMap
import dagger.hilt.android.AndroidEntryPoint
import app.binding.adapter.toLatLng
import javax.inject.Inject
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.SuggestedPlaceInteractionType
import app.databinding.MapScreenBinding as MapViewFragmentBinding
import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.domain.model.place.FavoritePlace
import jp.soldario.userapp.domain.model.place.SuggestedPlace
import jp.soldario.userapp.domain.model.ui.ImageBinding
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.util.extentions.showListDialog
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.permission.LocatoinInitStatus
import jp.soldario.userapp.viewmodel.top.map.MapViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.map.state.AnimationResource
import app.map.state.CameraAction
import app.map.state.CameraUpdateRequest
import app.map.state.PinAnimations
import app.map.pin.MapPin
import mapmodel.SpotState
import app.model.status.MarkerState
import ui.fragment.requestLocationPermission
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import viewbinding.viewBinding

@AndroidEntryPoint
class MapViewFragment : jp.soldario.userapp.view.top.BaseTopFragment(R.layout.map_view_fragment) {

    /**
     * Scoped to the activity, so this fragment shares one MapViewModel instance with any other
     * fragment of the same activity that requests it the same way.
     */
    private val viewModel: MapViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        })
    private val binding: MapViewFragmentBinding by viewBinding()

    @Inject
    lateinit var appState: AppState

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * True while no pin rise is in progress. startPinUpAnimation clears it and
     * startPinDownAnimation sets it back, so each rise is matched by at most one drop.
     */
    private var pinAnimationIdle = true
    /**
     * Set from pinImage: true exactly when the image is ImageSource.NoImage, which is also when
     * locationAnimation is gone. Both pin animations skip Lottie playback while this is true.
     */
    private var pinVisible = false

    /**
     * Loads the composition synchronously from the raw resource and throws IllegalStateException
     * when the result carries no composition, for example when loading failed.
     */
    private fun createPinComposition(resource: AnimationResource): LottieComposition {
        return checkNotNull(LottieCompositionFactory.fromRawResSync(context, resource.source).value)
    }

    /**
     * Runs block once, on the first end or cancel after registration. The listener is removed in a
     * finally, so it is gone even if block throws. Calling this twice before playback finishes
     * runs both blocks.
     */
    private fun LottieAnimationView.runAfterAnimation(block: () -> Unit) {
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) = animationFinished()
            override fun onAnimationCancel(animation: Animator) = animationFinished()
            override fun onAnimationRepeat(animation: Animator) {}

            private fun animationFinished() {
                try {
                    block()
                } finally {
                    removeAnimatorListener(this)
                }
            }
        })
    }

    /**
     * My-location is turned off while riding. Tracking is switched off while searching and on in
     * BEFORE, RIDING and WAITING. Any other state leaves tracking unchanged.
     */
    private fun updateForOrderState(state: OrderState) {
        binding.mapView.setMyLocationEnabled(state.isRiding.not())
        binding.mapView.setWrappingCarCircleState(state)
        when (state) {
            // Tool buttons stay disabled from SEARCHING until BEFORE, RIDING or WAITING enables
            // them; any other state keeps whatever was set last.
            OrderState.SEARCHING -> {
                viewModel.setToolButtonsEnabled(false)
                // 配車リクエスト時、CameraView中央とDeparture Markerが異なる場合に、CameraViewを移動させる
                val latLng = binding.mapView.getDepartureMarkerLatLng()
                if (latLng != binding.mapView.getCenterLatLng()) {
                    binding.mapView.moveCameraTo(latLng.latitude, latLng.longitude)
                }
            }
            OrderState.BEFORE,
            OrderState.RIDING,
            OrderState.WAITING ->
                viewModel.setToolButtonsEnabled(true)
            else -> {}
        }
    }

    /**
     * This only acts after a matching startPinUpAnimation has cleared pinAnimationIdle, so a
     * camera idle event or scale gesture without a preceding move does nothing. Both branches end
     * in onPinDown, either right away or when playback finishes or is cancelled.
     */
    private fun startPinDownAnimation() {
        // The flag is set before anything else, so a second idle or scale event that arrives
        // before playback ends returns at once.
        if (pinAnimationIdle.not()) {
            pinAnimationIdle = true
            // The tag holds the PinAnimations stored by startPinUpAnimation. It stays null until a
            // rise has played, and then onPinDown is reported without animating.
            val resource = binding.locationAnimation.tag as PinAnimations?
            if (pinVisible.not() && resource != null) {
                val progress = binding.locationAnimation.progress
                binding.locationAnimation.setComposition(
                    createPinComposition(resource.downAnimation),
                )
                // 上昇アニメーションの進み具合に合わせて下降アニメーションの開始位置を決める
                binding.locationAnimation.progress = 0.83472455f - progress
                // resumeAnimation continues from the progress set just above.
                binding.locationAnimation.resumeAnimation()
                // The listener is added after playback starts. When the drop ends or is cancelled,
                // the frame is pinned to the last one, the static centerIcon returns, and only
                // then is onPinDown reported.
                binding.locationAnimation.runAfterAnimation {
                    binding.locationAnimation.progress = 1F
                    binding.centerIcon.visibility = View.VISIBLE
                    viewModel.onPinDown()
                }
            } else {
                viewModel.onPinDown()
            }
        }
    }

    /**
     * The idle flag means repeated custom camera move events start the up animation only once per
     * gesture. onPinUp is still reported on every event. This throws if
     * departurePinAnimations has no value yet.
     */
    private fun startPinUpAnimation() {
        // This is read before the idle check, so it throws on every call without a value, not only
        // on the first call of a gesture.
        val resource = checkNotNull(viewModel.departurePinAnimations.value)
        if (pinAnimationIdle) {
            pinAnimationIdle = false
            if (pinVisible.not()) {
                binding.locationAnimation.setComposition(
                    createPinComposition(resource.upAnimation),
                )
                binding.locationAnimation.progress = 0F
                binding.locationAnimation.resumeAnimation()
                // Stored so that startPinDownAnimation drops with the same PinAnimations set, even
                // if departurePinAnimations changes mid-gesture.
                binding.locationAnimation.tag = resource
                // The static centre icon is hidden while the animated pin plays. The drop callback
                // makes it visible again.
                binding.centerIcon.visibility = View.GONE
            }
        }
        viewModel.onPinUp()
    }

    //GoogleMap関連の設定
    private fun initGoogleMap() = with(binding) {
        // The map view gets an empty Bundle rather than the fragment's saved state, so it restores
        // nothing from earlier state.
        mapView.onCreate(Bundle())
        // On idle the pin drop starts before the position is reported. The report is skipped when
        // cameraPosition is null.
        mapView.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                startPinDownAnimation()
                binding.mapView.cameraPosition?.let { position ->
                    viewModel.onCameraIdle(position)
                }
            }
        })
        mapView.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
            override fun onCameraMove() {
                binding.mapView.cameraPosition?.let { position ->
                    viewModel.onCameraMove(position)
                }
            }
        })
        mapView.setOnMapInitialAnimationEndCallback { viewModel.onMapInitialAnimComplete() }
        // The callback order is onMapCreated, then the current NORMAL order state is applied to
        // the map, then appState.notifyViewStateUpdated is called.
        mapView.setOnMapCreatedCallback {
            viewModel.onMapCreated()
            updateForOrderState(appState.getViewState(OrderType.NORMAL).orderState)
            appState.notifyViewStateUpdated()
        }
        // Only this custom move listener starts the pin rise; the plain camera move listener above
        // only reports positions.
        mapView.setOnCustomCameraMoveListener(object : MTMapView.OnCustomCameraMoveListener {
            override fun onCameraMove() {
                startPinUpAnimation()
            }
        })
        // The gesture view receives the GoogleMap once it is available. Its scale listener below
        // feeds back into the pin drop.
        mapView.setGetMapAsyncCallback {
            binding.gestureView.setGoogleMap(it)
        }
        // A scale gesture ends the pin rise the same way camera idle does.
        gestureView.setOnScaleListener {
            startPinDownAnimation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ピンアニメーションの初期化
        PinAnimations.preload(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector restarts each time the fragment reaches STARTED. The permission check and
        // the pending initial action are therefore evaluated again after each stop and start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mapReadyState.onEach {
                    // Both flags must be true; if either is false, the emission does nothing.
                    if (it.isMapReady && it.isScreenReady) {
                        val fineLocation =
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED

                        val coarseLocation =
                            ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ) == PackageManager.PERMISSION_GRANTED

                        // Either fine or coarse permission is enough to start the location
                        // connection as ACTIVE. With neither, a permission request is made
                        // instead.
                        if (fineLocation.not() && coarseLocation.not()) {
                            requestLocationPermission()
                        } else {
                            locationConnectStart(LocatoinInitStatus.ACTIVE)
                        }
                        // This runs whether or not permission was granted. Whether it repeats on
                        // later emissions depends on isInitialActionPending.
                        if (viewModel.isInitialActionPending())
                            viewModel.runInitialAction()
                    }
                }.launchIn(this)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        observeViewModel()
        // The observers registered in observeViewModel deliver only once the view lifecycle is
        // started, so a pinImage value can still change this flag after the reset.
        pinVisible = false
        setUpMapListeners()
    }
    override fun onLocationStatusChanged() {
        // Each location update first seeds the map's initial location and then acts on initStatus.
        viewModel.currentLocation.observe(viewLifecycleOwner, Observer {
            binding.mapView.setInitialLocation(it.toLatLng())

            when (initStatus) {
                // These statuses only log; the camera is not moved here.
                LocatoinInitStatus.PERMISSION_CHECK, LocatoinInitStatus.INIT_MAP_SYNC -> {
                    ErrorLogger.log("Location permission check.")
                }
                // A first fix from history switches the status to ACTIVE, so this branch runs only
                // until initStatus is set back. The camera follows only when the order is not
                // SEARCHING, WAITING or RIDING.
                LocatoinInitStatus.FAST_LOCATION_FROM_HISTORY -> {
                    binding.mapView.setMyLocationEnabled(appState.getViewState(OrderType.NORMAL).orderState != OrderState.RIDING)
                    initStatus = LocatoinInitStatus.ACTIVE
                    val orderState = appState.getViewState(OrderType.NORMAL).orderState
                    if (orderState != OrderState.SEARCHING &&
                        orderState != OrderState.WAITING &&
                        orderState != OrderState.RIDING
                    ) {
                        binding.mapView.animateCameraTo(lat = it.latitude, lon = it.longitude)
                    }
                }
                else -> {

                }
            }
            // Regardless of initStatus, the camera also follows each location while no last
            // position is stored and the order is BEFORE. With FAST_LOCATION_FROM_HISTORY and
            // BEFORE, both moves can fire for one update.
            if (userRepository.getLastLatLng() == null && appState.getViewState(OrderType.NORMAL).orderState == OrderState.BEFORE) {
                binding.mapView.animateCameraTo(lat = it.latitude, lon = it.longitude)
            }
        })
    }

    private fun setUpMapListeners() {
        initGoogleMap()

        // Only the top status-bar inset is used, to offset rightGuide. The insets are returned
        // unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
        ) { _: View, insets: WindowInsetsCompat ->
            val statusBarSize = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            binding.rightGuide.setGuidelineBegin(statusBarSize)

            insets
        }

        // Fires on every layout pass that changes bounds and reports the map view's route bounds
        // size. The cast requires mapView to be an MTMapView.
        binding.mapView.addOnLayoutChangeListener { view: View, _, _, _, _, _, _, _, _ ->
            viewModel.onSizeChanged((view as MTMapView).routeBoundsSize())
        }

        // Only ANIMATING and STOPPED are forwarded; any other state is ignored.
        binding.mapView.addWrappingCarAnimationStateListener {
            when (it) {
                MTMapView.WrappingCarAnimationState.ANIMATING -> viewModel.onWrappingCarAnimationStart()
                MTMapView.WrappingCarAnimationState.STOPPED -> viewModel.onWrappingCarAnimationStop()
                else -> {}
            }
        }

        // click on the marker
        binding.mapView.setOnPlaceMarkerClickListener { place ->
            when (place) {
                is FavoritePlace -> {
                    // Favorite and suggested places return true after selection. Any other place
                    // returns false.
                    viewModel.selectFavoriteMarker(place)
                    true
                }
                is SuggestedPlace -> {
                    viewModel.selectSuggestedPlacesMarker(place)
                    true
                }
                else -> false
            }
        }

        // Info window clicks go through mapClickEvent, whose observer below looks up places for
        // each landmark of the clicked place.
        binding.mapView.addSuggestedPlaceInfoWindowClickListener {
            viewModel.mapClickEvent.value = it
        }
    }

    private fun observeViewModel() {
        // For each active view state, this updates the binding, reapplies the order-state map
        // settings and clears the route for a Normal fare order that is RIDING.
        viewModel.activeViewStateData.observe(viewLifecycleOwner) { state ->
            binding.mapState = state

            updateForOrderState(state.orderState)

            // routePolyline may hold no value or an empty result. Then fareType is null and no
            // reset happens here.
            val routeDataHolder = viewModel.routePolyline.value?.getOrNull()
            val fareType = routeDataHolder?.routeData?.fareType

            if (fareType == FareType.Normal && state.orderState == OrderState.RIDING) {
                binding.mapView.resetRoute()
            }
        }

        viewModel.markerListUpdate.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            val landmarks = it.first as List<MapPin.CarMarker>
            val replace = it.second

            //アプリがフォアグラウンドの状態の場合
            if(TaxiApplication.applicationStatus == ApplicationStatus.FOREGROUND) {
                // Updates that arrive while not in the foreground are dropped, not queued. The
                // next update after returning decides what is shown.
                binding.mapView.handleDriverCarList(landmarks, replace)
            }

        }

        viewModel.routePolyline.observe(viewLifecycleOwner) {
            // A present holder with no route lines counts as absent, so the route is reset.
            val state = it.isPresent()
            val routeData =
                if (state && it.unwrap().routeData.routeLines.isNotEmpty()) it.unwrap() else null

            val orderState = viewModel.activeViewStateData.value?.orderState
            val isRiding = orderState == OrderState.RIDING

            val fareType = routeData?.routeData?.fareType

            // Auto counts as predetermined only when the route data says so. Predetermined is
            // always true, and Normal or null is false. Example: Auto with hasPredetermined false
            // resets the route while RIDING, but the same route is drawn before riding.
            val hasPredetermined = when (fareType) {
                is FareTypeSelection.Auto -> routeData?.routeData?.hasPredetermined == true
                FareType.Predetermined -> true
                FareType.Normal -> false
                null -> false
            }

            // 乗車中は確定運賃の場合のみルートを地図に描画する
            if (routeData != null && (hasPredetermined || isRiding.not())) {
                // The third argument is true only for Auto fares.
                binding.mapView.drawRoute(
                    routeData,
                    hasPredetermined,
                    routeData.routeData.fareType == FareTypeSelection.Auto
                )
            } else {
                binding.mapView.resetRoute()
            }
        }

        viewModel.mapStyle.observe(viewLifecycleOwner) { mapStyle ->
            binding.mapView.setMapStyle(mapStyle)
        }

        // Acts only on true values. It reapplies the order state, then checks whether the map
        // centre is a pickup point, passing 100 as timeoutMills.
        viewModel.mapReady.observe(viewLifecycleOwner) { isAnimationEnd ->
            if (isAnimationEnd) {
                updateForOrderState(appState.getViewState(OrderType.NORMAL).orderState)
                // Launched in the fragment's lifecycleScope rather than the view's, so this
                // coroutine is tied to the fragment's lifecycle.
                lifecycleScope.launch {
                    val latLng = binding.mapView.getCenterLatLng()

                    val pickupCheckResponse = viewModel.checkPickup(
                        latitude = latLng.latitude, longitude = latLng.longitude,
                        timeoutMills = 100
                    )
                    // Each path below calls setStickyMarkerAnimationSuppressed(false). It is
                    // called directly when a pickup is found or no places come back, after the
                    // camera move for a single place, or from either dialog callback.
                    if (pickupCheckResponse.isPresent()) {
                        binding.mapView.setStickyMarkerAnimationSuppressed(false)
                    } else {
                        viewModel.getSuggestedPlaces(latLng) { places ->
                            if (places.isNotEmpty()) {
                                // Two or more places open a chooser dialog. Exactly one place is
                                // selected directly, with 300 passed as the third argument to
                                // animateCameraTo.
                                if (places.size > 1) {
                                    // With no attached activity, the dialog is skipped and
                                    // suppression is not released on this path.
                                    activity?.let {
                                        it.showListDialog(places,
                                            selectedSuggestedPlace = { place ->
                                                binding.mapView.animateCameraTo(
                                                    place.coordinate.latitude,
                                                    place.coordinate.longitude,
                                                    300
                                                )
                                                viewModel.selectSuggestedPlacesMarker(place)
                                                binding.mapView.setStickyMarkerAnimationSuppressed(
                                                    false
                                                )
                                            },
                                            onButtonClick = {
                                                for (place in places) {
                                                    // Declining marks every listed place not to be
                                                    // suggested again, then sends one
                                                    // PICKUP_SUGGEST_FAIL event per distinct landmark
                                                    // id. Example: places with landmarkIds [1, 2] and
                                                    // [2, 3] yield events for 1, 2 and 3.
                                                    viewModel.doNotSuggestAgain(place)
                                                }
                                                // Firebase Analytics 通信
                                                val ids = places.map { place -> place.landmarkIds }.flatten().distinct()
                                                for (id in ids) {
                                                    AnalyticsTracker2.track(
                                                        AnalyticsData(
                                                            AnalyticsEventType.PICKUP_SUGGEST_FAIL,
                                                            mapOf(
                                                                EventParamsKey.ID to id.toString(),
                                                                EventParamsKey.TYPE to SuggestedPlaceInteractionType.SUGGEST_DIALOG.value
                                                            )
                                                        )
                                                    )
                                                }
                                                binding.mapView.setStickyMarkerAnimationSuppressed(
                                                    false
                                                )
                                            }
                                        )
                                    }
                                } else {
                                    val place = places.first()
                                    binding.mapView.animateCameraTo(
                                        place.coordinate.latitude,
                                        place.coordinate.longitude,
                                        300
                                    )
                                    viewModel.selectSuggestedPlacesMarker(place)
                                    binding.mapView.setStickyMarkerAnimationSuppressed(false)
                                }
                            } else {
                                binding.mapView.setStickyMarkerAnimationSuppressed(false)
                            }
                        }
                    }
                }
            }
        }

        // 推奨地点のランドマークごとに候補を取得する
        viewModel.mapClickEvent.observe(viewLifecycleOwner) { clicked ->
            val suggestedPlace = clicked as SuggestedPlace
            // A place with several landmarks issues one lookup per landmark, so one click can open
            // several dialogs.
            for (landmarkId in suggestedPlace.landmarkIds) {
                viewModel.getSuggestedPlacesByLandMark(landmarkId) { places ->
                    // 2件以上の場合、ダイアログを使って選択させる
                    if (places.isNotEmpty() && places.size >= 2) {
                        // Unlike the map-ready path, a single result here does nothing.
                        activity?.let {
                            it.showListDialog(places,
                                selectedSuggestedPlace = { place ->
                                    binding.mapView.animateCameraTo(
                                        place.coordinate.latitude,
                                        place.coordinate.longitude, 300
                                    )
                                    viewModel.selectSuggestedPlacesMarker(place)
                                },
                                onButtonClick = {
                                    for (place in places) {
                                        // Declining works as in the dialog opened after map load,
                                        // except that sticky marker suppression is not touched.
                                        viewModel.doNotSuggestAgain(place)
                                    }
                                    // Firebase Analytics 通信
                                    val ids = places.map { place -> place.landmarkIds }.flatten().distinct()
                                    for (id in ids) {
                                        AnalyticsTracker2.track(
                                            AnalyticsData(
                                                AnalyticsEventType.PICKUP_SUGGEST_FAIL,
                                                mapOf(
                                                    EventParamsKey.ID to id.toString(),
                                                    EventParamsKey.TYPE to SuggestedPlaceInteractionType.SUGGEST_DIALOG.value
                                                )
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

        viewModel.spotChange.observe(viewLifecycleOwner) { result ->
            val previous = result.previous
            val current = result.current
            // The spot is shown when it appears and hidden when it disappears. A present spot also
            // shows its balloon while selected; an unselected one is shown again without it.
            if (previous.isNone() && current.isPresent()) {
                // showSpot can run twice for one change: once here on appearance and again below
                // when the new spot is Unselected.
                binding.mapView.showSpot(current.unwrap().latLng)
            }
            current.ifSome { spot ->
                if (spot is SpotState.Selected) {
                    // The callback's value is passed back to the view model through
                    // onSpotBalloonResult.
                    binding.mapView.showSpotBalloon(spot.latLng, spot.title, spot.subtitle) { shown ->
                        viewModel.onSpotBalloonResult(shown)
                    }
                } else if (spot is SpotState.Unselected) {
                    binding.mapView.showSpot(spot.latLng)
                }
            }
            if (previous.isPresent() && current.isNone()) {
                binding.mapView.hideSpot()
            }
        }

        viewModel.recenterEvent.observe(viewLifecycleOwner) {
            // Only true recenters the map; false is ignored.
            if (it) binding.mapView.recenter()
        }

        viewModel.displayDeparturePinInfo.observe(viewLifecycleOwner) {
            when (it) {
                is MarkerState.Appear -> {
                    // A null lowerInfo hides the lower part, empties the fare and additional texts
                    // and falls back to R.color.fare_text_default. The coupon is shown only when
                    // applyCoupon is true.
                    binding.mapView.setDeparturePinInfo(
                        latLng = it.latLng,
                        upperBackgroundRes = it.iconRes,
                        upperText = it.upperInfo.toText(requireContext()),
                        lowerVisibility = visibilityOrGone(it.lowerInfo != null),
                        fareInfo = it.lowerInfo?.fareInfo?.toText(requireContext()).orEmpty(),
                        fareInfoTextColor = it.lowerInfo?.fareInfo?.colorRes
                            ?: R.color.fare_text_default,
                        additionalInfo = it.lowerInfo?.additionalInfo.orEmpty(),
                        applyCouponVisibility = visibilityOrGone(
                            it.lowerInfo?.applyCoupon == true
                        )
                    )
                }

                is MarkerState.Empty -> {
                    binding.mapView.clearDeparturePinInfo()
                }
            }
        }

        viewModel.favoritePlaces.observe(viewLifecycleOwner) {
            binding.mapView.setFavoriteMarkers(it)
        }

        // showsSuggestionOnMove has two observers. This one sets favorite marker visibility, and
        // the one below sets suggested place marker visibility from the same value.
        viewModel.showsSuggestionOnMove.observe(viewLifecycleOwner) {
            binding.mapView.setFavoriteMarkerVisibility(it)
        }

        viewModel.suggestedPlaces.observe(viewLifecycleOwner) {
            binding.mapView.setSuggestedPlaceMarkers(it)
        }

        viewModel.showsSuggestionOnMove.observe(viewLifecycleOwner) {
            binding.mapView.setSuggestedPlaceMarkerVisibility(it)
        }

        // Adds or removes one favorite marker without rebuilding the whole set that favoritePlaces
        // supplies.
        viewModel.favoriteToggle.observe(viewLifecycleOwner) { (favoritePlace, isFavorite) ->
            if (isFavorite) {
                binding.mapView.addFavoriteMarker(favoritePlace)
            } else {
                binding.mapView.removeFavoriteMarker(favoritePlace)
            }
        }

        viewModel.cameraMovement.observe(viewLifecycleOwner) { cameraAction ->
            if ((cameraAction.source as? CameraUpdateRequest.ByCameraPosition)
                    ?.cameraPosition == binding.mapView.cameraPosition
            ) {
                // A request built from a camera position equal to the map's current one is
                // skipped, so echoing the map's own position back does not move the camera again.
                return@observe
            }
            when (cameraAction) {
                is CameraAction.Animate -> binding.mapView.animateCameraMovement(cameraAction)
                is CameraAction.Move -> binding.mapView.applyCameraMovement(cameraAction)
            }
        }

        // No value clears the marker. A non-null value that is not a Departure throws at the cast.
        viewModel.departureMarker.observe(viewLifecycleOwner) { markerData ->
            (markerData.getOrNull() as MapPin.Departure?)?.let { depatureMarker ->
                binding.mapView.setDepartureMarker(depatureMarker)
            } ?: binding.mapView.clearDepartureMarker()
        }

        viewModel.destinationMarker.observe(viewLifecycleOwner) { markerData ->
            val destinationMarker = markerData.getOrNull() as MapPin.Destination?
            if (destinationMarker != null) {
                binding.mapView.setDestinationMarker(destinationMarker)
            } else {
                binding.mapView.clearDestinationMarker()
            }
        }

        viewModel.pinImage.observe(viewLifecycleOwner) { image ->
            val isVisible = image !is ImageSource.NoImage

            // Example: NoImage hides locationAnimation and sets pinVisible to true, so later
            // camera moves skip the Lottie rise. Any other image shows the animation view and is
            // loaded into centerIcon.
            pinVisible = isVisible.not()

            binding.locationAnimation.visibility = visibilityOrGone(isVisible)
            ImageBinding.loadImage(binding.centerIcon, image)
        }

        // 制限エリアの設定
        viewModel.restrictedAreas.observe(viewLifecycleOwner) { items ->
            binding.mapView.setRestrictedAreas(items)
        }

        val deferredFlow = viewModel.restrictedAreaState
        // flowWithLifecycle stops collection below STARTED and restarts it on return.
        // awaitGoogleMap suspends each emission until the map exists, so visibility is never
        // applied before then.
        deferredFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            val mapView = binding.mapView
            mapView.awaitGoogleMap()
            mapView.setRestrictedAreaVisibility(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each new resource resets locationAnimation to its rise composition at progress zero,
        // ready for the next startPinUpAnimation. The tag read by a drop in progress is left
        // unchanged.
        viewModel.departurePinAnimations.observe(viewLifecycleOwner) { resource ->
            binding.locationAnimation.apply {
                setComposition(createPinComposition(resource.upAnimation))
                progress = 0f
            }
        }

        viewModel.preventTouchEvent.observe(viewLifecycleOwner) { isEnabled ->
            binding.mapView.setPreventTouchEvent(isEnabled)
        }

        viewModel.mapGestureEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.mapView.setMapGestureEnabled(enabled)
        }

        viewModel.spotBalloonEnabled.observe(viewLifecycleOwner) {
            // Any value other than true, including null, hides the spot.
            if (it != true)
                binding.mapView.hideSpot()
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view's lifecycle calls follow the fragment's callbacks one for one.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        // onDestroy runs before super.onDestroyView, while the binding is still reachable.
        binding.mapView.onDestroy()
        super.onDestroyView()

    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

}
