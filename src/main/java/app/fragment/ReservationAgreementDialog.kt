/*
 * Shows a non-cancelable agreement dialog with a subtitle link and a submit button, and passes
 * each tap back to the caller through the Fragment Result API. Builder registers the callbacks on
 * the activity's support fragment manager, build() creates the dialog, and showAgreement() adds
 * it. Each tap in the dialog sets a result under a private key, and onDismiss clears both
 * listeners, so a later dialog needs a fresh Builder.
 */
package app.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import app.databinding.ButtonBinding
import app.di2.AppStyles

class ReservationAgreementDialog : DialogFragment() {
    class Builder(private val activity: FragmentActivity) {
        private val arguments: Bundle = Bundle()

        /**
         * The listener is tied to the activity's lifecycle and only receives results set on
         * activity.supportFragmentManager, so the dialog must be shown with that same manager for
         * onClick to fire.
         */
        fun setOnPositiveButtonListener(onClick: () -> Unit) = apply {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_POSITIVE_BUTTON,
                activity
            ) { _, _ -> onClick.invoke() }
        }

        fun setOnEulaClickListener(onClick: () -> Unit) = apply {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_EULA_CLICK,
                activity
            ) { _, _ -> onClick.invoke() }
        }

        fun build(): ReservationAgreementDialog {
            val agreementDialog = ReservationAgreementDialog()
            agreementDialog.arguments = arguments
            return agreementDialog
        }
    }

    init {
        // Back presses and taps outside don't close the dialog, so it stays open until submit or
        // an explicit dismiss.
        isCancelable = false
    }

    fun showAgreement(
        fragmentManager: FragmentManager,
        fragmentTag: String
    ) {
        fragmentManager.beginTransaction()
            .apply {
                add(this@ReservationAgreementDialog, fragmentTag)
            }
            .commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ButtonBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
        )

        binding.subtitleText.setDebouncedClickListener(object : ClickAction {
            override fun perform() {
                setFragmentResult(REQUEST_KEY_EULA_CLICK, bundleOf())
            }
        })

        binding.submitButton.setDebouncedClickListener(object : ClickAction {
            override fun perform() {
                // The result is set before dismiss() because onDismiss clears the listener;
                // reversing the order would leave the result with no listener.
                setFragmentResult(REQUEST_KEY_POSITIVE_BUTTON, bundleOf())
                dismiss()
            }
        })

        return Dialog(requireActivity(), theme).apply { setContentView(binding.root) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearFragmentResultListener(REQUEST_KEY_POSITIVE_BUTTON)
        clearFragmentResultListener(REQUEST_KEY_EULA_CLICK)
    }

    /**
     * Routes every dismissal through dismissAllowingStateLoss, so closing after the activity has
     * saved its state doesn't throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun getTheme() = AppStyles.dialogTheme;

    companion object {
        private const val REQUEST_KEY_POSITIVE_BUTTON =
            "RESERVATION_AGREEMENT_DIALOG_REQUEST_KEY_POSITIVE_BUTTON"

        private const val REQUEST_KEY_EULA_CLICK =
            "RESERVATION_AGREEMENT_DIALOG_REQUEST_KEY_EULA_CLICK"

        fun createBuilder(activity: FragmentActivity): Builder {
            return Builder(activity)
        }
    }
}
