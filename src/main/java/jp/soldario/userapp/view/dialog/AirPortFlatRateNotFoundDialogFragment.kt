/*
 * Shows a non-cancelable dialog that displays a phone number as underlined text above an action
 * button, and reports taps through the fragment result API. The Builder registers the caller's
 * callback on the activity's supportFragmentManager under the phone-number request key and stores
 * the number in a Bundle; build() then makes the fragment with that Bundle as its arguments. A tap
 * on the number sets a result under that key, which runs the callback. A tap on the action button
 * sets the close-button result and dismisses. On dismissal the listeners for both keys are
 * cleared, so a Builder has to register the callback again for each new dialog.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult

import app.databinding.PaymentMethodCardBinding as AirPortFlatRateNotFoundDialogBinding
import app.di2.AppStyles
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener

class AirPortFlatRateNotFoundDialogFragment : DialogFragment() {

    /**
     * Read lazily from the arguments on first use; if withPhoneNumber was never called, the key is
     * absent and the value is null.
     */
    val phoneNumber: String? by lazy {
        requireArguments().getString(ARGS_KEY_PHONE_NUMBER)
    }
    init {
        // Back press and outside touches cannot dismiss it, so the action button is the way the
        // user closes it.
        isCancelable = false
    }

    /**
     * Routed through dismissAllowingStateLoss so that dismissing after the activity has saved its
     * state does not throw IllegalStateException.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return AppStyles.dialogTheme
    }

    /**
     * Uses commitAllowingStateLoss, so showing the dialog after state has been saved does not
     * throw, at the cost of the transaction possibly being lost.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        manager.beginTransaction().apply {
            add(this@AirPortFlatRateNotFoundDialogFragment, tag)
        }.commitAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Wrapping the context with the dialog theme makes the inflated views resolve their
        // attributes against that theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
        val binding = AirPortFlatRateNotFoundDialogBinding.inflate(inflater)

        binding.titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.titleText.text = phoneNumber

        // Only emits an empty result for the phone-number key and leaves the dialog open, unlike
        // the action button.
        binding.titleText.setDebouncedClickListener(object : ClickAction {
            override fun perform() {
                this@AirPortFlatRateNotFoundDialogFragment.setFragmentResult(
                        AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_PHONE_NUMBER_CLICK,
                        bundleOf()
                )
            }
        })

        // The result is set before dismiss() because onDismiss clears the listeners for both
        // request keys.
        binding.actionButton.setDebouncedClickListener(object : ClickAction {
            override fun perform() {
                this@AirPortFlatRateNotFoundDialogFragment.setFragmentResult(
                        AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_CLOSE_BUTTON_CLICK,
                        bundleOf()
                )
                dismiss()
            }
        })

        val d = Dialog(requireActivity(),theme).apply {
            setContentView(binding.root)
        }
        return d
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearFragmentResultListener(AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_CLOSE_BUTTON_CLICK)
        clearFragmentResultListener(AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_PHONE_NUMBER_CLICK)
    }

    companion object {

        const val ARGS_KEY_PHONE_NUMBER = "ARGS_PHONE_NUMBER"
        const val AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_CLOSE_BUTTON_CLICK = "AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_CLOSE_BUTTON_CLICK"
        const val AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_PHONE_NUMBER_CLICK = "AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_PHONE_NUMBER_CLICK"

        fun from(activity: FragmentActivity): Builder {
            return Builder(activity)
        }
    }

    class Builder(val activity: FragmentActivity) {

        val arguments: Bundle = Bundle()

        fun withPhoneNumber(
                phoneNumber: String,
                onClick: () -> Unit
        ): Builder {
            // Bound to the activity as lifecycle owner, so the listener is removed when the
            // activity is destroyed. A later call for the same key replaces the earlier listener.
            activity.supportFragmentManager.setFragmentResultListener(
                    AIR_PORT_FLAT_RATE_NOT_FOUND_DIALOG_REQUEST_KEY_PHONE_NUMBER_CLICK,
                    activity,
                    RequestKeyListener(onClick)
            )
            arguments.putString(ARGS_KEY_PHONE_NUMBER, phoneNumber)
            return this
        }

        fun build(): AirPortFlatRateNotFoundDialogFragment {
            return AirPortFlatRateNotFoundDialogFragment().apply {
                setArguments(this@Builder.arguments)
            }
        }

        private class RequestKeyListener(
                private val onClick: () -> Unit
        ) : FragmentResultListener {
            override fun onFragmentResult(requestKey: String, result: Bundle) {
                onClick()
            }
        }
    }
}
