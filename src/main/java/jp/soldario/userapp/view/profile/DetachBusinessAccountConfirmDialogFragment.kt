/*
 * Shows a confirmation dialog titled with a group name and reports which of its two buttons was
 * tapped through fragment results. Callers get a Builder from from(activity). The Builder stores
 * the name in the arguments bundle and registers click callbacks as result listeners on the
 * activity's supportFragmentManager under two fixed request keys. Each button posts an empty
 * result under its key and then dismisses, and onDismiss clears both keys.
 */
package jp.soldario.userapp.view.profile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.ActionsBarBinding
import app.binding.util.setDebouncedClickListener
import app.di2.AppStyles

class DetachBusinessAccountConfirmDialogFragment : DialogFragment() {

    /**
     * Read lazily from the arguments bundle that build attached; the title is blank if
     * setGroupName was never called.
     */
    private val groupNameText: String by lazy {
        requireArguments().getString(ARGS_GROUP_NAME, "")
    }

    class Builder internal constructor(private val activity: FragmentActivity) {
    
        private val args = Bundle()

        fun setGroupName(string: String) = apply {
            args.putString(ARGS_GROUP_NAME, string)
        }

        /**
         * Registers right away on the activity's fragment manager, tied to the activity lifecycle;
         * calling it again replaces the earlier listener, since the manager keeps one listener per
         * key.
         */
        fun setPositiveClickListener(onClick: () -> Unit) = apply {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_POSITIVE_BUTTON_CLICK, activity
            ) { _, _ ->
                onClick.invoke()
            }
        }

        fun setNegativeClickListener(onClick: () -> Unit) = apply {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_NEGATIVE_BUTTON_CLICK, activity
            ) { _, _ ->
                onClick.invoke()
            }
        }

        fun build() = DetachBusinessAccountConfirmDialogFragment().apply {
            arguments = args
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), AppStyles.alertDialog)
        val binding = ActionsBarBinding.inflate(layoutInflater)
        binding.titleText.text = groupNameText
        binding.primaryButton.setDebouncedClickListener {
            // The result is set before dismiss so that a started listener receives it before
            // onDismiss clears the key.
            setFragmentResult(REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())
            dismiss()
        }
        binding.secondaryButton.setDebouncedClickListener {
            setFragmentResult(REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())
            dismiss()
        }

        return builder.setView(binding.root).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops any result under these keys that no listener has taken yet, so it is not delivered
        // on a later start.
        clearFragmentResult(REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResult(REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

    companion object {

        private const val ARGS_GROUP_NAME = "ARGS_GROUP_NAME"

        private const val REQUEST_KEY_POSITIVE_BUTTON_CLICK = "DETACH_BUSINESS_ACCOUNT_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK"

        private const val REQUEST_KEY_NEGATIVE_BUTTON_CLICK = "DETACH_BUSINESS_ACCOUNT_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"

        fun from(activity: FragmentActivity) = Builder(activity)
    }
}
