/*
 * Shows a spot map and links it to VtsActivityViewModel in both directions. Once the map fragment
 * delivers its GoogleMap, onMapReady configures it and builds a ClusterManager with a
 * SpotMarkerRenderer. It then forwards marker clicks, camera-idle centres, camera moves and map
 * taps to the view model. The view model answers through eventFlow, which is collected while the
 * activity is at least STARTED. Those events open links, dialogs or the premium screen, move the
 * camera, or replace the clustered markers. The map, cluster manager and renderer sit in nullable
 * fields set only in onMapReady, so earlier events skip map work through safe calls.
 */
package jp.soldario.userapp.view.vts

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.wada811.databinding.dataBinding

import base.VtsBaseActivity
import app.databinding.VtsActivityBinding
import app.binding.adapter.applyMapStyle
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import app.map.style.MarkerIconProvider
import jp.soldario.userapp.R
import app.model.status.TextSource
import marker.VtsSpotMarkerItem as SpotMarker
import vtsmap.SpotMarkerRenderer

import javax.inject.Inject

import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TOKYO
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.premium.PremiumActivity
import jp.soldario.userapp.view.vts.dialog.VtsFilterDialogFragment
import jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel
import jp.soldario.userapp.viewmodel.vts.VtsActivityViewModel.ViewEvent

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VtsActivity : VtsBaseActivity(R.layout.vts_activity) {

    companion object

    /**
     * Passed into SpotMarkerRenderer inside onMapReady, so it must be injected before the map
     * becomes ready.
     */
    @Inject
    lateinit var markerIconFactoryProvider: MarkerIconProvider


    private val binding: VtsActivityBinding by dataBinding()

    private val viewModel: VtsActivityViewModel by viewModels()

    /**
     * Null until onMapReady assigns it, so CameraMove events that arrive earlier do nothing.
     */
    private var googleMap: GoogleMap? = null

    /**
     * clusterManager and markerManager are assigned together in onMapReady. Until then,
     * ShowSpotMarkers and marker deselection are skipped.
     */
    private var clusterManager: ClusterManager<SpotMarker>? = null
    private var markerManager: SpotMarkerRenderer? = null

    /**
     * Every finish plays the POP animation, including the one from the toolbar home button.
     */
    override fun finish() {
        super.finish()
        overrideAnim(ActivityAnimType.POP, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        // The black bar is paired with setLightStatusBar(false) for its icon style.
        window.statusBarColor = Color.BLACK
        setLightStatusBar(false)

        // Activityが持ち上がるようなアニメーション
        overrideAnim(ActivityAnimType.POP, false)

        binding.viewModel = viewModel

        // Requires the layout's fragment container to already hold a SupportMapFragment when
        // onCreate runs, since the cast is not null-checked.
        val supportMapFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as SupportMapFragment

        lifecycleScope.launch {
            // Collection restarts on every STARTED and is cancelled on STOP, so events are handled
            // only while the activity is visible. launchIn(this) ties the inner job to this block.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow
                    .onEach { event ->
                        when (event) {
                            ViewEvent.ShowVtsInformation -> {
                                // Opens the usage-guide URL taken from string resources.
                                openUrl(getString(R.string.vts_usage_guide_link))
                            }

                            ViewEvent.ShowFilter -> {
                                VtsFilterDialogFragment.newInstance().show(
                                    supportFragmentManager,
                                    "VTS_ACTIVITY_DIALOG_TAG_FILTER"
                                )
                            }

                            ViewEvent.ShowSoldarioPremium -> {
                                val intent = Intent(this@VtsActivity, PremiumActivity::class.java)
                                startActivity(intent)
                            }

                            is ViewEvent.ShowErrorDialog -> {
                                // Builds an error dialog with the event's message and a single
                                // quit button. After it is shown, any selected marker is cleared.
                                SimpleDialogFragment.newBuilder(this@VtsActivity)
                                    .setMessageRes(event.messageId)
                                    .setPositiveButton(R.string.quit)
                                    .build().apply {
                                        showDialog(
                                            supportFragmentManager,
                                            "VTS_ACTIVITY_DIALOG_TAG_ERROR"
                                        )
                                    }

                                // マーカー選択を解除
                                markerManager?.selectMarker(null)
                            }

                            is ViewEvent.CameraMove -> {
                                // When isAnimate is false the camera jumps; when true it animates.
                                // Both branches use zoom 18, the same as the initial TOKYO
                                // position.
                                if (event.isAnimate.not()) {
                                    googleMap?.moveCamera(
                                        CameraUpdateFactory.newLatLngZoom(event.location, 18f)
                                    )
                                } else {
                                    googleMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(event.location, 18f)
                                    )
                                }
                            }

                            is ViewEvent.ShowSpotMarkers -> {
                                // Replaces the whole set: clear, add, then cluster() to redraw. An
                                // empty itemList leaves the map with no spot markers.
                                clusterManager?.clearItems()
                                clusterManager?.addItems(event.itemList)
                                clusterManager?.cluster()
                            }

                            ViewEvent.ClearSpotDetail -> {
                                // Passing null to the renderer removes the current selection.
                                markerManager?.selectMarker(null)
                            }
                        }
                    }
                    .launchIn(this)
            }
        }

        // 表示するテキストを加工
        val vtsMapInfo = getString(R.string.TEXT_VTS_PREMIUM_GUIDE_PREFIX)
        // The prefix and the guide are shown as one string, and only the prefix is coloured. For
        // example, a 5-character prefix and a 10-character guide give characters 0–4 in
        // premium_highlight and 5–14 in the default colour. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge uncoloured.
        val vtsMapGuid = getString(R.string.TEXT_VTS_PREMIUM_GUIDE)
        with(binding.textFour) {
            text = SpannableStringBuilder(vtsMapInfo + vtsMapGuid).apply {
                val color = ContextCompat.getColor(this@VtsActivity, R.color.premium_highlight)
                val foregroundColor = ForegroundColorSpan(color)
                setSpan(foregroundColor, 0, vtsMapInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // All map setup happens here because the GoogleMap is delivered only asynchronously.
        supportMapFragment.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                // The my-location layer is turned on when either fine or coarse location is
                // granted. The Maps SDK throws a SecurityException if it is enabled without one of
                // them.
                if (PermissionChecker.checkSelfPermission(
                        this@VtsActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PermissionChecker.PERMISSION_GRANTED
                    || PermissionChecker.checkSelfPermission(
                        this@VtsActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PermissionChecker.PERMISSION_GRANTED
                ) {
                    googleMap.isMyLocationEnabled = true
                }

                // 地下の有無
                googleMap.isIndoorEnabled = false

                // マップのUIを設定する
                googleMap.uiSettings.apply {
                    // コンパスを有効にする
                    isCompassEnabled = true
                    // 現在位置ボタンを無効にする
                    isMyLocationButtonEnabled = false
                    // 2本指でマップを回転を無効にする
                    isRotateGesturesEnabled = false
                    // 2本指でマップの傾きを無効にする
                    isTiltGesturesEnabled = false
                    // フロアピッカーの表示を無効にする
                    isIndoorLevelPickerEnabled = false
                    // マップをタップ時に表示するツールバーを無効にする
                    isMapToolbarEnabled = false
                }

                // Mapのスタイルを変更
                googleMap.applyMapStyle(
                    context = this@VtsActivity,
                    style = TextSource.DEFAULT.default
                )

                // 利用するマップを設定
                binding.mapView.setGoogleMap(googleMap)

                // スポット案内マップ設定
                val clusterManager = ClusterManager<SpotMarker>(
                    this@VtsActivity,
                    googleMap
                )

                // The renderer receives the same map and cluster manager and is installed by
                // setRenderer below, before any items are added.
                val markerManager = SpotMarkerRenderer(
                    context = this@VtsActivity,
                    map = googleMap,
                    clusterManager = clusterManager,
                    markerIconFactoryProvider = markerIconFactoryProvider
                )
                clusterManager.setRenderer(markerManager)

                // マーカーを選択したら、選択状態にしてViewModelに通知
                clusterManager.setOnClusterItemClickListener(object :
                    ClusterManager.OnClusterItemClickListener<SpotMarker> {
                    // Marks the tapped marker as selected, then reports it. Returning true
                    // consumes the click, so the map's default marker handling does not run.
                    override fun onClusterItemClick(spotMarker: SpotMarker): Boolean {
                        markerManager.selectMarker(spotMarker)
                        viewModel.onClickSpotMarker(item = spotMarker)
                        return true
                    }
                })

                // カメラ移動が終了したら中心座標をViewModelに渡す
                googleMap.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                    override fun onCameraIdle() {
                        // Sends the camera's centre each time movement stops. This includes
                        // programmatic moves such as the initial TOKYO move and CameraMove events.
                        viewModel.updateSpotLocation(location = googleMap.cameraPosition.target)
                    }
                })

                // カメラ移動中はViewModelに通知
                googleMap.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {
                    override fun onCameraMove() {
                        // Any camera movement reports the same action as a tap, via onMapActioned.
                        viewModel.onMapActioned()
                    }
                })

                // Mapをタップしたら操作をViewModelに通知
                googleMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                    override fun onMapClick(latLong: LatLng) {
                        // The tapped coordinate is ignored; only the fact that the user acted is
                        // reported.
                        viewModel.onMapActioned()
                    }
                })

                // The fields are assigned only after all listeners are wired, so handlers that
                // find them non-null use a fully configured map.
                this@VtsActivity.googleMap = googleMap
                this@VtsActivity.clusterManager = clusterManager
                this@VtsActivity.markerManager = markerManager

                // Starts at TOKYO with zoom 18. Once this move settles, onCameraIdle reports that
                // centre.
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        TOKYO, 18f
                    )
                )
                // Called last, so events the view model emits in response already find the map
                // fields set.
                viewModel.onMapReady()
            }
        })
    }

    /**
     * The toolbar home button finishes the activity, which plays the POP animation in finish.
     * Other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
