/*
 * Tells the user that CAB mobile is not supported and reports which of two buttons they pressed. A
 * caller creates the dialog through newInstance with its own request key and listens for a
 * fragment result under that key. It then decodes the returned bundle into a Reaction with
 * parseResult. Both buttons dismiss the dialog and then post their result; the detail text only
 * opens a link and leaves the dialog open.
 */
package jp.soldario.userapp.view.dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.adapter.openUrl
import app.binding.util.setDebouncedClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.databinding.TwoButtonLayoutBinding
import app.di2.AppStyles
import app.di2.ResourceIds

/**
 * CABモバイル非対応であることを案内し、選択結果をリクエストキーで返すダイアログ
 */
class CABMobileIsNotSupportedDialogFragment : DialogFragment() {

    /**
     * Read on first use. It throws IllegalStateException when the arguments lack the key, which
     * happens when the fragment was not made through newInstance.
     */
    private val requestKey by lazy {
        checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
    }

    enum class Reaction {
        CLOSE,
        CHANGE_PAYMENT_METHOD,
    }

    init {
        // Back presses and outside taps do not close the dialog, so a result is only ever posted
        // from one of the two buttons.
        setCancelable(false)
    }

    override fun getTheme() = AppStyles.dialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Views are inflated from the themed context so the layout picks up the same dialog theme
        // that the builder uses.
        val themedContext = ContextThemeWrapper(requireContext(), theme)
        val layoutInflater = LayoutInflater.from(themedContext)
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        val binding = TwoButtonLayoutBinding.inflate(layoutInflater)

        binding.cancelButton.setDebouncedClickListener {
            dismiss()
            setFragmentResult(requestKey, bundleOf(RESULT_KEY_RESULT to Reaction.CLOSE))
        }

        binding.confirmButton.setDebouncedClickListener {
            dismiss()
            setFragmentResult(
                requestKey,
                bundleOf(RESULT_KEY_RESULT to Reaction.CHANGE_PAYMENT_METHOD)
            )
        }

        // The dialog stays open and posts no result, so the user can still choose one of the
        // buttons afterwards.
        binding.detailText.setDebouncedClickListener {
            openUrl(getString(ResourceIds.supportedCompaniesLink))
        }

        return builder.setView(binding.root)
            .create()
    }

    companion object {

        private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
        private const val RESULT_KEY_RESULT = "RESULT_KEY_RESULT"

        /**
         * Decodes a bundle posted by this dialog. A bundle without the entry throws
         * IllegalArgumentException instead of falling back to a default, and a value of another
         * type fails the cast.
         */
        fun parseResult(result: Bundle): Reaction {
            return result.getSerializable(RESULT_KEY_RESULT) as Reaction?
                ?: throw IllegalArgumentException("Required value for \"$RESULT_KEY_RESULT\" is not contained.")
        }

        fun newInstance(requestKey: String): DialogFragment {
            return CABMobileIsNotSupportedDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_REQUEST_KEY to requestKey,
                )
            }
        }
    }
}
