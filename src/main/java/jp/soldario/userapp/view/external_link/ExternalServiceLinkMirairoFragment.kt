/*
 * Shows the screen for a linked Mirairo account and wires its controls to a ViewModel shared with
 * the host activity. The controls are toolbar back navigation, a web-navigation button, and an
 * unlink button guarded by a yes/no confirmation. The subtitle is a formatted string with an
 * embedded FAQ anchor that is made tappable. Errors arrive through the ViewModel's errorEvent
 * LiveData. At most one error dialog is open at a time, and each handled event is cleared.
 */
package jp.soldario.userapp.view.external_link

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import jp.soldario.userapp.R
import app.databinding.ExternalServiceLinkBinding2 as ExternalServiceLinkMirairoFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel
import externallink.ExternalServiceLinkMirairoFragmentBase
import viewbinding.viewBinding

class ExternalServiceLinkMirairoFragment : ExternalServiceLinkMirairoFragmentBase(R.layout.external_service_link_mirairo_fragment) {

    /**
     * activityViewModels scopes this instance to the host activity, so its state is shared with
     * other fragments of that activity.
     */
    private val viewModel: ExternalServiceLinkViewModel by activityViewModels()
    private val binding: ExternalServiceLinkMirairoFragmentBinding by viewBinding()
    /**
     * Holds the open error dialog; while non-null, further errors open no new dialog, and it
     * returns to null only when that dialog's close button is pressed.
     */
    private var dialog: MaterialDialog? = null

    private fun initBinding() {
        binding.mToolbarInclude.setTitle(resources.getString(R.string.TEXT_MIRAIRO_LINK_TITLE))

        binding.mToolbarInclude.headerIconView.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.mSecondaryButton.setSafeClickListener { _, _ ->
            viewModel.navigateToWeb()
        }

        // completion runs on either answer, while deleteMirairoUser runs only on yes; with no
        // activity attached, no dialog appears and completion is never called.
        binding.mLinkButton.setSafeClickListener { _, completion ->
            activity?.let {
                it.showCustomDialog(
                    title = "",
                    message = getString(R.string.TEXT_COMMON_CONFIRM_CANCEL_LINK),
                    positiveText = getString(R.string.TEXT_COMMON_YES),
                    button2Text = getString(R.string.TEXT_COMMON_NO),
                    onPositive = {
                        viewModel.deleteMirairoUser()
                        completion()
                    },
                    onButton2Click = {
                        completion()
                    })
            }
        }

        binding.mSubtitleText.apply {
            activity?.let {
                // Embed the FAQ link into the message as an HTML anchor
                val text = String.format(
                    getString(R.string.TEXT_MIRAIRO_LINKED_FAQ),
                    "<a href='${getString(R.string.URL_MIRAIRO_FAQ)}'>${getString(R.string.TEXT_MIRAIRO_LINKED_FAQ_LINK)}</a>"
                )
                setText(viewModel.fromHtml(text))
                // Without LinkMovementMethod the anchor text is displayed but taps on it do
                // nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.setViewModel(viewModel)
    }

    private fun initViewModel() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                // Events carrying id 0 have no message resource; they show nothing and are not
                // cleared.
                if (it.errorMessageId != 0) {
                    if (dialog == null) {
                        dialog = activity?.let { activity ->
                            activity.showCustomDialog(
                                title = getString(R.string.TEXT_COMMON_ERROR),
                                message = getString(it.errorMessageId),
                                positiveText = getString(R.string.TEXT_COMMON_CLOSE),
                                onPositive = {
                                    dialog = null
                                }
                            )
                        }
                    }
                    // Clearing the value keeps a re-attached observer from showing the same error
                    // again; the null it emits is skipped by the event?.let check.
                    viewModel.errorEvent.value = null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding runs before observing, so the view is set up before any error dialog can be
        // shown.
        initBinding()
        initViewModel()
    }
}
