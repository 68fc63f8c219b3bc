/*
 * Binds its fragment-scoped view model to the layout and listens for cameraStart while the view
 * exists. Each emission replaces this page in container_layout with a new QRCameraFragment tagged
 * "FRAGMENT_TAG_CAMERA".
 */
package jp.soldario.userapp.view.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.QRIntroBinding
import app.payment.list.BaseQRIntroFragment
import jp.soldario.userapp.R
import jp.soldario.userapp.view.qr.view_model.QRIntroViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewbinding.viewBinding

/**
 * QR決済の案内画面（QRCameraActivity が container_layout に追加する）
 *
 * Its start button opens the camera page in its place.
 */
class QRIntroFragment : BaseQRIntroFragment(R.layout.qr_intro_fragment) {

    private val binding: QRIntroBinding by viewBinding()

    private val viewModel: QRIntroViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The commit uses no back stack, so back does not return to this page, and every emission
        // makes its own replacement.
        viewModel.cameraStart.onEach {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container_layout, QRCameraFragment(), "FRAGMENT_TAG_CAMERA")
                .commit()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
