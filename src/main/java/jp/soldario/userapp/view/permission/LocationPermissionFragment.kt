/*
 * Guards location features behind a permission rationale dialog and starts the location flow for
 * subclasses. Both denial paths and the permission library's rationale callback go through
 * showRationaleDialog, which builds one three-button dialog and uses rationaleShown to block
 * repeats. Its positive button runs the caller's action, either opening the app's settings screen
 * or proceeding with a pending PermissionRequest, while the other button opens the QR camera and
 * logs an analytics event. locationConnectStart stores the stage in initStatus, refreshes the view
 * model and then calls the subclass hook onLocationStatusChanged.
 */
package jp.soldario.userapp.view.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import ui.fragment.HiltFragmentBase
import ui.fragment.onRequestLocationPermissionsResult
import ui.fragment.requestLocationPermission
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.util.extentions.DialogQueue
import jp.soldario.userapp.util.extentions.show3buttonDialog
import jp.soldario.userapp.view.qr.QRCameraActivity
import jp.soldario.userapp.viewmodel.permission.LocationViewModel
import permissions.dispatcher.PermissionRequest
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

/**
 * Abstract base fragment for location-related features.
 *
 * Handles the location permission results and the rationale dialog,
 * and leaves the reaction to status changes to subclasses.
 */
abstract class LocationPermissionFragment : HiltFragmentBase {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(
        contentLayoutId
    )

    /**
     * True while a rationale dialog is open; only the two button handlers below set it back to
     * false.
     */
    var rationaleShown = false
    /**
     * Holds the last dialog built, or null when the fragment had no activity at the time.
     */
    var rationaleDialog: MaterialDialog? = null

    /**
     * Lazily created view model scoped to this fragment, used only to refresh when location
     * connection starts.
     */
    private val viewModel by viewModels<LocationViewModel>()

    fun showPermissionSettingsDialog() {
        // Opens the app's details screen in the system settings on the positive action.
        showRationaleDialog {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${activity?.packageName}")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun showRationaleDialog(onPositive: () -> Unit) {
        // Skips the call entirely while a previous dialog is still marked as shown, so repeated
        // denials do not stack dialogs.
        if (!rationaleShown) {
            rationaleDialog = activity?.let { activity ->
                activity.show3buttonDialog(
                    title = getString(R.string.TEXT_CONFIRM_USING_LOCATION),
                    icon = R.drawable.icon_current_trip,
                    message = getString(R.string.CAUTION_NOT_USE_WITHOUT_LOCATION),
                    button2Text = getString(R.string.TEXT_BUTTON_USE_ONLY_WALLET),
                    button1Text = getString(R.string.TEXT_COMMON_SET),
                    onButton2Click = {
                        startActivityForResult(
                            Intent(
                                TaxiApplication.applicationContext,
                                QRCameraActivity::class.java
                            ),
                            1020
                        )
                        rationaleShown = false
                        AnalyticsTracker2.track(
                            AnalyticsData(
                                AnalyticsEventType.QR_WITHOUT_LOCATION,
                                mapOf(EventParamsKey.VALUE to "")
                            )
                        )

                    },
                    onButton1Click = {
                        onPositive()
                        rationaleShown = false
                    },
                    onAutoDismiss = {},
                    dialogType = DialogQueue.DialogType.Permission
                )
            }
            // Marked right after the dialog is requested; clicking either button resets it.
            rationaleShown = true
        }
    }

    // Base class location flow state
    var initStatus = LocatoinInitStatus.PERMISSION_CHECK

    fun showRationaleForLocation(request: PermissionRequest) {
        // Only the positive button lets the permission request continue.
        showRationaleDialog {
            request.proceed()
        }
    }

    @CallSuper
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Runs the base handling before the request-code check below.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Request 1001 came back with RESULT_OK: request the location permission again.
            requestLocationPermission()
        }
    }

    @CallSuper
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the request code and grant results to the location permission result handler.
        onRequestLocationPermissionsResult(requestCode, grantResults)
    }

    @CallSuper
    fun locationConnectStart(
        initStatus: LocatoinInitStatus = LocatoinInitStatus.FAST_LOCATION_FROM_HISTORY
    ) {
        // Stored before the hook runs, so onLocationStatusChanged sees the new stage.
        this.initStatus = initStatus
        viewModel.refresh()

        onLocationStatusChanged()
    }


    /**
     * Starts at FAST_LOCATION_FROM_HISTORY, the default stage of locationConnectStart.
     */
    @CallSuper
    fun startLocationConnect() {
        locationConnectStart()
    }

    /**
     * Denied and permanently denied both lead to the same settings dialog.
     */
    @CallSuper
    fun onPermissionDenied() {
        showPermissionSettingsDialog()
    }

    @CallSuper
    fun onPermissionPermanentlyDenied() {
        showPermissionSettingsDialog()
    }

    /**
     * Called at the end of locationConnectStart, after initStatus is set and the view model is
     * refreshed.
     */
    abstract fun onLocationStatusChanged()

    companion object
}
