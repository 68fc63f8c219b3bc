/*
 * Shows a row of wrapping car icons from the view model and sends user actions back to it.
 * onViewCreated binds the view model, wires the back button, then subscribes to its LiveData. List
 * updates rebuild the icon views. showDialog opens a WrappingCarDialog whose result returns
 * through the child fragment manager, keyed by the dialog's class name. Each dialog action
 * (external link, close, use) maps to one view model call.
 */
package jp.soldario.userapp.view.top.wrapping_car

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.CommonFragment
import com.wada811.databinding.dataBinding
import dialog.StandardDialogFragment
import image.loadImage
import jp.soldario.userapp.R
import jp.soldario.userapp.databinding.WrappingCarFragmentBinding
import jp.soldario.userapp.databinding.WrappingCarIconBinding
import jp.soldario.userapp.viewmodel.top.wrapping_car.WrappingCarViewModel
import popup.PopupDialog

class WrappingCarFragment :
    CommonFragment(R.layout.wrapping_car_fragment) {

    private val viewModel by viewModels<WrappingCarViewModel>()
    private val binding: WrappingCarFragmentBinding by dataBinding()
    /**
     * Holds only the most recently opened popup, which dismissDialog closes.
     */
    private var dialog: PopupDialog? = null
    /**
     * Icon bindings in list order, cleared together with the container on every list update.
     */
    private var wrappingCarViews = mutableListOf<WrappingCarIconBinding>()

    /**
     * Ties one icon to its item, so a tap passes that exact item to onItemClick through the
     * fragment's private viewModel.
     */
    class ItemClickListener(
        private val fragment: WrappingCarFragment,
        private val item: WrappingCarViewModel.WrappingCarState.WrappingCarIcon
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.viewModel.onItemClick(item)
        }
    }

    private fun observeViewModel() {
        viewModel.dismissDialog.observe(viewLifecycleOwner) { shouldDismiss ->
            if (shouldDismiss) dialog?.dismiss()
        }

        // The list is fully rebuilt: clearing first means a three-item list emitted twice still
        // shows three icons, not six.
        viewModel.wrappingCarList.observe(viewLifecycleOwner) { items ->
            wrappingCarViews.clear()
            binding.wrappingCarIconContainer.removeAllViews()
            for (item in items) {
                // Passing true attaches each frame to the container at once, keeping icons in list
                // order.
                val iconFrameBinding = WrappingCarIconBinding.inflate(
                    layoutInflater,
                    binding.wrappingCarIconContainer,
                    true
                )
                loadImage(iconFrameBinding.wrappingCarIcon, item.wrappingCarImageUrl)
                iconFrameBinding.ivWrappingCar.setOnClickListener(ItemClickListener(this, item))
                wrappingCarViews.add(iconFrameBinding)
            }
            binding.wrappingCarIconContainer.requestLayout()
        }

        // ダイアログfragmentからのresultのlistener
        childFragmentManager.setFragmentResultListener(
            WrappingCarDialog::class.java.name,
            viewLifecycleOwner) { key: String, result: Bundle ->
            if (key == WrappingCarDialog::class.java.name) {
                val dialogResult = WrappingCarDialog.getResult(result)
                when (dialogResult.action) {
                    WrappingCarDialog.DialogAction.EXTERNAL_LINK -> {
                        viewModel.openExternalLink(dialogResult.externalLink)
                    }
                    WrappingCarDialog.DialogAction.CLOSE -> {
                        viewModel.onWrappingCarDialogClose()
                    }
                    WrappingCarDialog.DialogAction.USE -> {
                        viewModel.applyWrappingCar()
                    }
                }
            }
        }

        viewModel.showDialog.observe(viewLifecycleOwner) { dialogInfo ->
            val text = dialogInfo?.text
            // A null dialog info or an empty text opens nothing.
            if (!text.isNullOrEmpty()) {
                // ダイアログ表示
                val dialog = WrappingCarDialog.newInstance(text, true)
                // Overwrites any earlier reference, so only the newest dialog can be dismissed
                // this way.
                this.dialog = dialog
                dialog.show(childFragmentManager, null)
            }
        }

        viewModel.showErrorDialog.observe(viewLifecycleOwner) {
            // False emissions are ignored. True shows a fixed error message with no title.
            if (it) {
                val errorDialog =
                    StandardDialogFragment.newInstance(
                        null, getString(R.string.text_dialog_wrapping_car_error_failed_to_apply))
                errorDialog.show(childFragmentManager, null)
            }
        }
    }

    private fun setupClickListeners() {
        binding.backBtn.setOnClickListener {
            viewModel.onBackButtonClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        setupClickListeners()
        // Observers use viewLifecycleOwner, so they are registered here, once the view exists.
        observeViewModel()
    }
}
