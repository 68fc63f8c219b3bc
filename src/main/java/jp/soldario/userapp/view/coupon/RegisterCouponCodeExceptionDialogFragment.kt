/*
 * Shows a non-cancelable dialog whose title is the string resource given to newInstance. The
 * shared layout is reduced to a single close button. The width and background match the other
 * coupon dialogs.
 */
package jp.soldario.userapp.view.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.DialogButtonsBinding2
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.R

/**
 * クーポンコード登録でエラーした際のダイアログ
 */
class RegisterCouponCodeExceptionDialogFragment : DialogFragment() {

    /**
     * Resolved on first use from the arguments set by newInstance; reading it without those
     * arguments throws.
     */
    private val messageId by lazy { requireArguments().getInt(ARGS_MESSAGE_RES_ID) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(messageId)
    }

    private fun createDialog(@StringRes resId: Int): Dialog {
        val b = DialogButtonsBinding2.inflate(requireActivity().layoutInflater)
        b.titleText.text = Text.create(resId).resolve(resources)
        b.closeButton.setOnClickListener {
            dismiss()
        }
        // Only the close button is shown. Invisible rather than gone keeps the space of the
        // confirm and action buttons in the layout.
        b.closeButton.isVisible = true
        b.confirmButton.isInvisible = true
        b.actionButton.isInvisible = true
        return Dialog(requireContext()).also {
            it.setContentView(b.root)
            it.window?.apply {
                // The width is 75 percent of the display width, for example 720 px gives 540 px.
                attributes.width = (resources.displayMetrics.widthPixels * 0.75).toInt()
                setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_base, null))
            }
        }.also {
            // The dialog is not cancelable, so the close button is the only way out.
            this.isCancelable = false
        }
    }

    companion object {
        private const val ARGS_MESSAGE_RES_ID = "ARGS_MESSAGE_RES_ID"

        fun newInstance(@StringRes messageId: Int): DialogFragment {
            return RegisterCouponCodeExceptionDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_MESSAGE_RES_ID to messageId
                )
            }
        }
    }
}
