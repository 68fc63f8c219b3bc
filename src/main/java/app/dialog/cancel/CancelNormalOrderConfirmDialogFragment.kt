/*
 * Asks the user to confirm cancelling a normal order and hands the answer back to the host
 * activity through fragment results. Builder methods register positive and negative callbacks on
 * the activity's supportFragmentManager and can put a UI model into the arguments; build() creates
 * the fragment with them. onCreateDialog binds the stored or default model and wires each button
 * to post its key and close. onDismiss unregisters both keys, so the callbacks last only as long
 * as the dialog.
 */
package app.dialog.cancel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.CancelNormalOrderConfirmDialogBinding
import app.di2.AppStyles
import app.di2.ResourceIds
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel

class CancelNormalOrderConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing model means setUiModel was skipped, and the defaults come from the same three
        // string resources as the dispatched-order dialog.
        val uiModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(BUNDLE_UI_MODEL, CancelNormalOrderConfirmDialogFragmentUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<CancelNormalOrderConfirmDialogFragmentUiModel>(BUNDLE_UI_MODEL)
            } ?: run {
                CancelNormalOrderConfirmDialogFragmentUiModel(
                    getString(ResourceIds.orderCancelConfirmTitle),
                    getString(ResourceIds.orderConfirmCancelMessage),
                    getString(ResourceIds.orderConfirmCancelComment),
                )
            }

        val builder =
            MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)

        val view =
            CancelNormalOrderConfirmDialogBinding.inflate(layoutInflater).also {
                // Passes the model to the layout through its data-binding variable.
                it.uiModel = uiModel

                it.positiveButton.setDebouncedClickListener {
                    // The result goes out before dismiss() because FragmentManager calls a started
                    // listener at once, so the callback runs before onDismiss clears it.
                    setFragmentResult(CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }

                it.negativeButton.setDebouncedClickListener {
                    setFragmentResult(CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }
            }

        return builder.setView(view.root).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After these clears, a later instance built without onPositiveClick or onNegativeClick
        // cannot fire an old callback left under the same key.
        super.onDismiss(dialog)

        // Builder で登録したリスナーをダイアログ終了時に解除する
        clearFragmentResultListener(CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResultListener(CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

    /**
     * Each method returns the Builder for chaining, and the methods may be called in any order
     * before build().
     */
    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        fun onNegativeClick(onClick: () -> Unit): Builder {
            // The callback is registered now, not when the dialog shows, with the activity as
            // lifecycle owner, so it is removed once the activity is destroyed.
            activity.supportFragmentManager.setFragmentResultListener(
                CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK,
                activity,
            ) { _, _ ->
                onClick()
            }

            return this
        }

        fun onPositiveClick(onClick: () -> Unit): Builder {
            // Calling this twice keeps only the second lambda, since the manager holds one
            // listener per key.
            activity.supportFragmentManager.setFragmentResultListener(
                CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK,
                activity,
            ) { _, _ ->
                onClick()
            }

            return this
        }

        fun setUiModel(uiModel: CancelNormalOrderConfirmDialogFragmentUiModel): Builder =
            this.apply {
                arguments.putParcelable(BUNDLE_UI_MODEL, uiModel)
            }

        fun build(): CancelNormalOrderConfirmDialogFragment {
            val fragment = CancelNormalOrderConfirmDialogFragment()
            // onCreateDialog calls requireArguments(), which needs this assignment even when the
            // Bundle is empty.
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val BUNDLE_UI_MODEL = "BUNDLE_UI_MODEL"
        private const val CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK =
            "CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK"
        private const val CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK =
            "CANCEL_NORMAL_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"

        fun builder(activity: FragmentActivity) = Builder(activity)
    }
}
