/*
 * Shows a confirmation dialog for cancelling a dispatched reserve order and reports the user's
 * choice through fragment results. builder() returns a Builder that can store a UI model in an
 * arguments Bundle and register a positive-click callback on the activity's
 * supportFragmentManager. build() then attaches that Bundle to a new fragment. Each button posts
 * an empty result under its own private key and dismisses the dialog, and onDismiss then clears
 * the listeners on both keys.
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
import app.databinding.CancelReserveConfirmDialogBinding
import app.di2.AppStyles
import app.di2.ResourceIds
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.soldario.userapp.domain.usecase.message.dialog.CancelDispatchedReserveOrderConfirmDialogFragmentUiModel

class CancelDispatchedReserveOrderConfirmDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cannot throw for Builder-made fragments, because build() always sets arguments,
        // even when the Bundle is empty.
        val args = requireArguments()
        // TIRAMISU and later use the typed getParcelable, and older releases use the deprecated
        // form. A null model, as when setUiModel was never called, falls back to three string
        // resources.
        val uiModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(BUNDLE_UI_MODEL, CancelDispatchedReserveOrderConfirmDialogFragmentUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<CancelDispatchedReserveOrderConfirmDialogFragmentUiModel>(BUNDLE_UI_MODEL)
            } ?: run {
                CancelDispatchedReserveOrderConfirmDialogFragmentUiModel(
                    getString(ResourceIds.orderCancelConfirmTitle),
                    getString(ResourceIds.orderConfirmCancelMessage),
                    getString(ResourceIds.orderConfirmCancelComment),
                )
            }

        val builder =
            MaterialAlertDialogBuilder(requireContext(), AppStyles.dialogTheme)

        val view =
            CancelReserveConfirmDialogBinding.inflate(layoutInflater).also {
                it.setModel(uiModel)

                it.positiveButton.setDebouncedClickListener {
                    // The result is posted before dismiss() so that a started activity gets the
                    // callback before onDismiss removes the listener.
                    setFragmentResult(CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }

                it.negativeButton.setDebouncedClickListener {
                    // Builder registers nothing for this key, so for Builder users only dismiss()
                    // has a visible effect here.
                    setFragmentResult(CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())

                    dismiss()
                }
            }

        return builder.setView(view.root).create()
    }

    /**
     * These clears act on parentFragmentManager, which is the same manager the Builder used when
     * the dialog is shown from the activity's supportFragmentManager.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Builder で登録したリスナーをダイアログ終了時に解除する
        clearFragmentResultListener(CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResultListener(CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        fun onPositiveClick(onClick: () -> Unit): Builder {
            // FragmentManager keeps one listener per key, so a second call, or another Builder of
            // this dialog, replaces the earlier callback. The callback is also dropped once the
            // activity is destroyed.
            activity.supportFragmentManager.setFragmentResultListener(
                CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK,
                activity,
            ) { _, _ ->
                onClick()
            }

            return this
        }

        fun setUiModel(uiModel: CancelDispatchedReserveOrderConfirmDialogFragmentUiModel): Builder =
            this.apply {
                // The model is kept in arguments so the texts come back when the fragment is
                // recreated.
                arguments.putParcelable(BUNDLE_UI_MODEL, uiModel)
            }

        fun build(): CancelDispatchedReserveOrderConfirmDialogFragment {
            val fragment = CancelDispatchedReserveOrderConfirmDialogFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val BUNDLE_UI_MODEL = "BUNDLE_UI_MODEL"
        private const val CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK =
            "CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_POSITIVE_BUTTON_CLICK"
        private const val CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK =
            "CANCEL_DISPATCHED_RESERVE_ORDER_CONFIRM_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"

        fun builder(activity: FragmentActivity) = Builder(activity)
    }
}
