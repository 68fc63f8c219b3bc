/*
 * Shows a non-cancelable dialog with a message, a notice and up to three buttons, and forwards
 * button taps to callbacks. Builder stores the two texts and the payment-button flag in arguments.
 * It registers each non-null callback as a fragment result listener on the activity's
 * supportFragmentManager. Each button posts an empty result under its fixed key, and the close and
 * payment buttons also dismiss. Dismissal clears all three listeners, and callbacks fire only when
 * the dialog is shown through that same activity's manager.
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
import app.databinding.ThreeButtonBinding
import jp.soldario.userapp.util.extentions.visibilityOrGone
import app.di2.AppStyles

class OrderCancelDialogFragment : DialogFragment() {
    /**
     * Both texts are required. checkNotNull throws IllegalStateException in onCreateDialog when
     * setMessage or setNotice was skipped.
     */
    val message: String by lazy { checkNotNull(requireArguments().getString(ARGS_MESSAGE)) }
    val notice: String by lazy { checkNotNull(requireArguments().getString(ARGS_NOTICE)) }
    /**
     * false when unset, which hides both mButtonSecond and mButtonThird.
     */
    private val shouldShowPaymentButton: Boolean by lazy { requireArguments().getBoolean(ARGS_SHOULD_SHOW_PAYMENT_BUTTON) }

    init {
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)
        val binding = ThreeButtonBinding.inflate(layoutInflater)

        binding.mTextFirst.setText(message)
        binding.mTextSecond.setText(notice)

        binding.mButtonFirst.setOnClickListener {
            setFragmentResult(REQUEST_KEY_CLOSE, bundleOf())
            dismiss()
        }
        binding.mButtonThird.visibility = visibilityOrGone(shouldShowPaymentButton)
        binding.mButtonThird.setOnClickListener {
            setFragmentResult(REQUEST_KEY_PROCEED_TO_PAYMENT, bundleOf())
            dismiss()
        }
        binding.mButtonSecond.visibility = visibilityOrGone(shouldShowPaymentButton)
        binding.mButtonSecond.setOnClickListener {
            // No dismiss here, so the dialog stays open after the inquiry result is posted.
            setFragmentResult(REQUEST_KEY_INQUIRY_ABOUT_CANCEL, bundleOf())
        }

        return dialogBuilder
                .setView(binding.root)
                .create()
    }

    override fun dismiss() {
        // Avoids the exception that plain dismiss raises after the host has saved its state.
        this.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, so callbacks registered through a Builder serve a single
        // showing.
        clearFragmentResultListener(REQUEST_KEY_PROCEED_TO_PAYMENT)
        clearFragmentResultListener(REQUEST_KEY_INQUIRY_ABOUT_CANCEL)
        clearFragmentResultListener(REQUEST_KEY_CLOSE)
    }

    fun showByTransaction(manager: FragmentManager, tag: String) {
        manager.beginTransaction().apply {
            add(this@OrderCancelDialogFragment, tag)
            commit()
        }
    }

    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        fun setMessage(message: String) = apply {
            arguments.putString(ARGS_MESSAGE, message)
        }

        fun setNotice(notice: String) = apply {
            arguments.putString(ARGS_NOTICE, notice)
        }

        /**
         * A null action leaves any existing listener for the key untouched. A non-null action
         * replaces that listener, which fires only while the activity is at least started.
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

        fun build(): OrderCancelDialogFragment {
            return OrderCancelDialogFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }

    /**
     * These request key strings equal those in OperatorCancelDialogFragment. On one fragment
     * manager, each class's Builder therefore replaces the other's listener for the same key, and
     * either dialog's onDismiss clears both.
     */
    companion object {
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_NOTICE = "ARGS_NOTICE"
        private const val ARGS_SHOULD_SHOW_PAYMENT_BUTTON = "ARGS_SHOULD_SHOW_PAYMENT_BUTTON"
        private const val REQUEST_KEY_PROCEED_TO_PAYMENT = "REQUEST_KEY_PROCEED_TO_PAYMENT"
        private const val REQUEST_KEY_INQUIRY_ABOUT_CANCEL = "REQUEST_KEY_INQUIRY_ABOUT_CANCEL"
        private const val REQUEST_KEY_CLOSE = "REQUEST_KEY_CLOSE"
    }
}
