/*
 * Shows a two-button confirmation for cancelling a reserve order and has no model or arguments to
 * read. The Builder registers only a positive-click callback on the activity's
 * supportFragmentManager, and build() attaches an empty Bundle. Each button posts an empty result
 * under its own private key and dismisses the dialog, and onDismiss clears the listeners on both
 * keys.
 */
package app.dialog.cancel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.PlaceDialogBinding
import app.di2.AppStyles
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CancelReserveOrderConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)

        // Nothing is bound into this layout, so the dialog shows whatever the layout itself
        // defines.
        val view =
            PlaceDialogBinding.inflate(layoutInflater).also { b ->

                b.mPositiveButton.setDebouncedClickListener {
                    // The result is posted before dismiss, so a started host runs the callback
                    // before onDismiss removes its listener.
                    setFragmentResult(CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }

                b.mNegativeButton.setDebouncedClickListener {
                    // No Builder method listens on this key, so for Builder users closing the
                    // dialog is the visible effect.
                    setFragmentResult(CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }
            }

        return builder.setView(view.root).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The clears act on parentFragmentManager, so they reach the Builder's listeners only when
        // the dialog was shown through the same activity's supportFragmentManager.
        super.onDismiss(dialog)

        // Builder で登録したリスナーをダイアログ終了時に解除する
        clearFragmentResultListener(CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResultListener(CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        fun onPositiveClick(onClick: () -> Unit): Builder {
            // This replaces any earlier listener for this key, including one left by another
            // instance of this dialog.
            activity.supportFragmentManager.setFragmentResultListener(
                CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK,
                activity,
            ) { _, _ ->
                onClick()
            }

            return this
        }

        fun build(): CancelReserveOrderConfirmDialogFragment {
            val fragment = CancelReserveOrderConfirmDialogFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK =
            "CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK"
        private const val CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK =
            "CANCEL_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"

        fun builder(activity: FragmentActivity) = Builder(activity)
    }
}
