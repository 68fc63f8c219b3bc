/*
 * Shows a non-cancelable dialog with a message and up to three buttons while a repeating vibration
 * plays, and forwards button taps to callbacks. Builder stores the message and the payment-button
 * flag in arguments. It registers each non-null callback as a fragment result listener on the
 * activity's supportFragmentManager. Each button stops the vibration and posts an empty result
 * under a fixed key, and all but the inquiry button then dismiss. Callbacks fire only when the
 * dialog is added to that same manager, for example through showByTransaction, and dismissal
 * clears all three listeners.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.core.VibrationController
import app.databinding.ButtonBarBinding2
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.di2.AppStyles

class OperatorCancelDialogFragment : DialogFragment() {
    /**
     * checkNotNull throws IllegalStateException on the first read in onCreateDialog when
     * setMessage was never called.
     */
    private val message: String by lazy { checkNotNull(requireArguments().getString(ARGS_MESSAGE)) }
    /**
     * Defaults to false when unset, which hides both the payment and the inquiry buttons.
     */
    val shouldShowPaymentButton: Boolean by lazy { requireArguments().getBoolean(ARGS_SHOULD_SHOW_PAYMENT_BUTTON) }

    init {
        this.isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation. Only the button handlers below
        // call stop.
        VibrationController.obtain(requireContext()).playRepeatedPattern()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)
        val binding = ButtonBarBinding2.inflate(layoutInflater)

        binding.titleText.setText(message)

        binding.firstButton.setOnClickListener {
            VibrationController.obtain(requireContext()).stop()
            setFragmentResult(REQUEST_KEY_CLOSE, bundleOf())
            dismiss()
        }
        binding.thirdButton.visibility = visibilityOrGone(shouldShowPaymentButton)
        binding.thirdButton.setOnClickListener {
            VibrationController.obtain(requireContext()).stop()
            setFragmentResult(REQUEST_KEY_PROCEED_TO_PAYMENT, bundleOf())
            dismiss()
        }
        binding.secondButton.visibility = visibilityOrGone(shouldShowPaymentButton)
        binding.secondButton.setOnClickListener {
            VibrationController.obtain(requireContext()).stop()
            // Unlike the other two buttons, this one does not dismiss, so the dialog stays open
            // after the inquiry result is posted.
            setFragmentResult(REQUEST_KEY_INQUIRY_ABOUT_CANCEL, bundleOf())
        }

        return dialogBuilder
                .setView(binding.root)
                .create()
    }

    override fun dismiss() {
        // Lets button taps close the dialog even after the host has saved its state, where plain
        // dismiss would throw.
        this.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // clearFragmentResultListener acts on the parent fragment manager, removing the listeners
        // the Builder placed there.
        clearFragmentResultListener(REQUEST_KEY_PROCEED_TO_PAYMENT)
        clearFragmentResultListener(REQUEST_KEY_INQUIRY_ABOUT_CANCEL)
        clearFragmentResultListener(REQUEST_KEY_CLOSE)
    }

    /**
     * Uses commit, so calling this after the host has saved its state throws
     * IllegalStateException.
     */
    fun showByTransaction(manager: FragmentManager, tag: String) {
        manager.beginTransaction().apply {
            add(this@OperatorCancelDialogFragment, tag)
            commit()
        }
    }

    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        fun setMessage(message: String) = apply {
            arguments.putString(ARGS_MESSAGE, message)
        }

        /**
         * A null action registers nothing and leaves any listener already set for this key in
         * place. A non-null action replaces that listener, which fires only while the activity is
         * at least started.
         */
        fun onProceedToPaymentClick(action: (() -> Unit)?) = apply {
            action?.let { unsafeAction ->
                activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY_PROCEED_TO_PAYMENT, activity) { _, _ ->
                    unsafeAction.invoke()
                }
            }
        }

        fun setShouldShowPaymentButton(show: Boolean) = apply {
            arguments.putBoolean(ARGS_SHOULD_SHOW_PAYMENT_BUTTON, show)
        }

        fun onInquiryClick(action: (() -> Unit)?) = apply {
            action?.let { unsafeAction ->
                activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY_INQUIRY_ABOUT_CANCEL, activity) { _, _ ->
                    unsafeAction.invoke()
                }
            }
        }

        fun onCloseClick(action: (() -> Unit)?) = apply {
            action?.let { unsafeAction ->
                activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY_CLOSE, activity) { _, _ ->
                    unsafeAction.invoke()
                }
            }
        }

        fun build(): OperatorCancelDialogFragment {
            return OperatorCancelDialogFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }

    companion object {
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_SHOULD_SHOW_PAYMENT_BUTTON = "ARGS_SHOULD_SHOW_PAYMENT_BUTTON"
        private const val REQUEST_KEY_PROCEED_TO_PAYMENT = "REQUEST_KEY_PROCEED_TO_PAYMENT"
        private const val REQUEST_KEY_INQUIRY_ABOUT_CANCEL = "REQUEST_KEY_INQUIRY_ABOUT_CANCEL"
        private const val REQUEST_KEY_CLOSE = "REQUEST_KEY_CLOSE"
    }
}
