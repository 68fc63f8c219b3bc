/*
 * Shows a non-cancelable two-button dialog that suggests mail registration and reports the tapped
 * choice as a fragment result. newInstance stores a request key and two string resource ids in the
 * arguments. onCreateDialog reads them back and wires each button to post a
 * MailRegistrationReaction under that key and then dismiss. The receiving side decodes the posted
 * bundle with getResult.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.ActionDialogBinding
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import app.binding.adapter.ResourcesExtensions.isJapaneseLocale
import app.di2.AppStyles
import jp.soldario.userapp.R

class MailRegistrationSuggestDialogFragment : DialogFragment() {

    /**
     * Read on first use. requireNotNull throws IllegalArgumentException when the arguments hold no
     * request key.
     */
    private val requestKey by lazy {
        requireNotNull(requireArguments().getString(REQUEST_KEY_KEY))
    }
    /**
     * getInt returns 0 for a missing entry, and newInstance rules that value out.
     */
    val titleId by lazy {
        requireArguments().getInt(TITLE_ID_KEY)
    }
    private val messageId by lazy {
        requireArguments().getInt(MESSAGE_ID_KEY)
    }

    init {
        // Back press and outside taps cannot close the dialog, so it closes only through the
        // buttons, and each button posts a result first.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)
        val dialogViewBinding = ActionDialogBinding.inflate(layoutInflater)
        dialogViewBinding.titleText.setText(getString(titleId))
        dialogViewBinding.messageText.setText(getString(messageId))
        dialogViewBinding.secondaryButton.setDebouncedClickListener {
            // The result goes to the parent fragment manager, where a listener registered for
            // requestKey receives it.
            setFragmentResult(requestKey, bundleOf(RESULT_KEY to MailRegistrationReaction.CLOSE))
            dismiss()
        }
        if (isJapaneseLocale(resources)) {
            dialogViewBinding.primaryButton.setText(R.string.register_label_ja)
        } else {
            dialogViewBinding.primaryButton.setText(R.string.register_label_def)
        }
        dialogViewBinding.primaryButton.setDebouncedClickListener {
            setFragmentResult(requestKey, bundleOf(RESULT_KEY to MailRegistrationReaction.REGISTER))
            dismiss()
        }
        return dialogBuilder
            .setView(dialogViewBinding.root)
            .create()
    }

    companion object {
        private const val REQUEST_KEY_KEY = "MAIL_REGISTRATION_SUGGEST_DIALOG_REQUEST_KEY"
        private const val TITLE_ID_KEY = "MAIL_REGISTRATION_SUGGEST_DIALOG_TITLE"
        private const val MESSAGE_ID_KEY = "MAIL_REGISTRATION_SUGGEST_DIALOG_MESSAGE"
        private const val RESULT_KEY = "RESULT_KEY"

        fun newInstance(requestKey: String, @StringRes title: Int, @StringRes message: Int): DialogFragment {
            return MailRegistrationSuggestDialogFragment().apply {
                // Zero is not a valid resource id, so it is rejected here rather than failing
                // later in getString.
                if (title == 0) throw IllegalArgumentException("'title' parameter must not be zero.")
                if (message == 0) throw IllegalArgumentException("'message' parameter must not be zero.")

                arguments = Bundle().apply {
                    putString(REQUEST_KEY_KEY, requestKey)
                    putInt(TITLE_ID_KEY, title)
                    putInt(MESSAGE_ID_KEY, message)
                }
            }
        }

        /**
         * Expects the bundle delivered for this dialog's request key. A missing entry throws
         * IllegalArgumentException with the message below, and a value of another type fails the
         * cast.
         */
        fun getResult(result: Bundle): MailRegistrationReaction {
            return requireNotNull(result.getSerializable(RESULT_KEY) as MailRegistrationReaction?) {
                "Required value for \"$RESULT_KEY\" is not contained."
            }
        }
    }
}
