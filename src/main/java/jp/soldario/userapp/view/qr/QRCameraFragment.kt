package jp.soldario.userapp.view.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.barcode.BarcodeTracker
import app.databinding.QrScannerBinding
import app.payment.list.BaseQRCameraFragment
import app.payment.list.CameraPermissionsKt
import com.google.mlkit.vision.barcode.common.Barcode
import jp.soldario.userapp.R
import jp.soldario.userapp.model.datastore.remote.api.v1.payment.GeneralQrData
import jp.soldario.userapp.viewmodel.qr.QRCameraActivityViewModel
import permissions.dispatcher.PermissionRequest
import viewbinding.viewBinding

/**
 * QRコード読み取り画面（QRCameraActivity が "FRAGMENT_TAG_CAMERA" で container_layout に追加する）
 *
 * The camera starts once the camera permission is granted (CameraPermissionsKt); the code the preview's detector
 * reads goes to the activity's view model, which pays with it as with a launch link's code.
 */
class QRCameraFragment : BaseQRCameraFragment(R.layout.qr_camera_fragment), BarcodeTracker.BarcodeListener {

    private val binding: QrScannerBinding by viewBinding()

    // The activity's own view model (QRCameraActivity created it with its factory).
    private val activityViewModel: QRCameraActivityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CameraPermissionsKt.requestCameraPermission(this)
    }

    @Deprecated("Fragment's permission result, as CameraPermissionsKt asks through requestPermissions")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraPermissionsKt.onPermissionResult(this, requestCode, grantResults)
    }

    fun startCamera() {
        binding.cameraPreview.setListener(this)
    }

    fun showCameraPermissionRationale(request: PermissionRequest) {
        request.proceed()
    }

    fun onCameraPermissionDenied() {
        requireActivity().finish()
    }

    fun onCameraPermissionNeverAskAgain() {
        requireActivity().finish()
    }

    /** A code that doesn't parse is paid as one with no terminal id, which the view model reports as invalid. */
    override fun onBarcode(barcode: Barcode) {
        activityViewModel.onQrCodeScanned(GeneralQrData.convertData(barcode) ?: GeneralQrData())
    }
}
