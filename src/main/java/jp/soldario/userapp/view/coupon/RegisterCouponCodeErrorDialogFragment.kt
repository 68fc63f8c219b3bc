/*
 * Builds a non-cancelable error dialog whose title is the string resource passed to newInstance.
 * The dialog body opens the coupon FAQ link and then dismisses the dialog, while the action button
 * only dismisses it. The window is sized from the screen width and given the dialog_base
 * background.
 */
package jp.soldario.userapp.view.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonTextBinding2
import app.binding.adapter.openUrl
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.R

/**
 * クーポンコードを登録しようとした場合のエラーダイアログ
 *
 */
class RegisterCouponCodeErrorDialogFragment : DialogFragment() {

    private val messageId: Int by lazy {
        // Read lazily from the arguments, so newInstance must be used; without arguments
        // requireArguments throws, and a missing key gives 0.
        requireArguments().getInt(ARGS_MESSAGE_RES_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = ButtonTextBinding2.inflate(requireActivity().layoutInflater)
        b.titleText.text = Text.create(messageId).resolve(resources)
        b.bodyText.setOnClickListener {
            this.openUrl(it.context.getString(R.string.coupon_faq_link))
            dismiss()
        }
        b.actionButton.setOnClickListener { dismiss() }

        return Dialog(requireContext()).also {
            it.setContentView(b.root)
            it.window?.apply {
                // Three quarters of the screen width, for example 1080 px gives 810 px.
                attributes.width = (resources.displayMetrics.widthPixels * 0.75).toInt()
                setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_base, null))
            }
        }.also {
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through its two click handlers.
            this.isCancelable = false
        }
    }

    companion object {

        private const val ARGS_MESSAGE_RES_ID = "ARGS_MESSAGE_RES_ID"

        /**
         * 新しくこのダイアログのインスタンスを生成する。
         *
         * @param messageId エラーメッセージとして表示したいリソースID
         * @return エラーダイアログ
         */
        fun newInstance(@StringRes messageId: Int): DialogFragment {
            // The resource ID travels in the arguments, so it is still there when the system
            // recreates the fragment.
            return RegisterCouponCodeErrorDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_MESSAGE_RES_ID to messageId
                )
            }
        }
    }
}
