/*
 * Shows an error with retry and cancel buttons and passes the choice back through fixed fragment
 * result keys. A caller gets a Builder from builder(activity), sets the message and callbacks,
 * then calls build and adds the dialog with showWithTransaction. The callbacks are fragment result
 * listeners on the activity's supportFragmentManager, so they only hear results from a dialog
 * added to that same manager. Each button posts its result and then dismisses. onDismiss removes
 * both listeners, so a later dialog needs its callbacks registered again.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.DialogActionBinding
import app.di2.AppStyles

/**
 * 配車時のエラーを表示するダイアログ
 */
class CouponDispatchErrorDialogFragment : DialogFragment() {

    /**
     * Example: with only setMessageRes(R.string.x) the direct string is null, so getString(x) is
     * used. With neither value set, getInt returns 0 and the message is null.
     */
    private val message by lazy {
        val messageRes = requireArguments().getInt(ARGS_MESSAGE_RES)
        val message = requireArguments().getString(ARGS_MESSAGE)
        // 文字列が直接設定されていればそれを優先し、無ければ文字列リソースIDをデフォルトメッセージとして設定
        message ?: if (messageRes != 0) getString(messageRes) else null
    }

    init {
        setCancelable(false)
    }

    /**
     * Every dismiss, including the one in each button handler, goes through the state-loss
     * variant.
     */
    override fun dismiss() {
        // 状態保存後でも例外にならないように閉じる
        dismissAllowingStateLoss()
    }

    override fun getTheme() = AppStyles.dialogTheme

    /**
     * トランザクションを直接組み立ててダイアログを追加する
     */
    fun showWithTransaction(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedContext = ContextThemeWrapper(requireContext(), theme)
        val layoutInflater = LayoutInflater.from(themedContext)

        val binding = DialogActionBinding.inflate(layoutInflater)

        // When the message is null, the title view keeps whatever visibility and text the layout
        // defines.
        message?.let {
            // Set texts
            binding.titleText.apply {
                visibility = View.VISIBLE
                text = it
            }
        }

        // Click listeners
        binding.positiveButton.setDebouncedClickListener {
            // Posted before dismiss, while the listener that the Builder registered for this key
            // is still in place; onDismiss removes it.
            setFragmentResult(REQUEST_KEY_RETRY_BUTTON_CLICK, bundleOf())
            dismiss()
        }
        binding.negativeButton.setDebouncedClickListener {
            setFragmentResult(REQUEST_KEY_CANCEL_BUTTON_CLICK, bundleOf())
            dismiss()
        }

        return Dialog(requireActivity(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clearing by key on the parent manager also drops the listeners the Builder registered
        // there, so each built dialog's callbacks do not carry over.
        clearFragmentResultListener(REQUEST_KEY_RETRY_BUTTON_CLICK)
        clearFragmentResultListener(REQUEST_KEY_CANCEL_BUTTON_CLICK)
    }

    companion object {

        private const val REQUEST_KEY_RETRY_BUTTON_CLICK =
            "COUPON_DISPATCH_ERROR_DIALOG_REQUEST_KEY_RETRY_BUTTON_CLICK"
        private const val REQUEST_KEY_CANCEL_BUTTON_CLICK =
            "COUPON_DISPATCH_ERROR_DIALOG_REQUEST_KEY_CANCEL_BUTTON_CLICK"

        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_MESSAGE_RES = "ARGS_MESSAGE_RES"

        fun builder(activity: FragmentActivity): Builder {
            return Builder(activity)
        }
    }

    /**
     * Collects arguments in one Bundle that build hands to the fragment. The listener setters
     * register on the activity's manager as soon as they are called, not at build or show time.
     */
    class Builder(private val activity: FragmentActivity) {

        private val args = Bundle()

        fun build(): CouponDispatchErrorDialogFragment {
            return CouponDispatchErrorDialogFragment().apply {
                arguments = args
            }
        }

        /**
         * ダイアログ上に表示するメッセージ文字列リソースIDを設定
         */
        fun setMessageRes(@StringRes messageRes: Int): Builder {
            args.putInt(ARGS_MESSAGE_RES, messageRes)
            return this
        }

        /**
         * 「やり直す」ボタン押下時の処理を設定
         */
        fun setOnRetryListener(listener: (() -> Unit)?): Builder {
            listener?.let {
                // The listener is tied to the activity's lifecycle, so it runs only while the
                // activity is at least started and is dropped when it is destroyed. A second
                // registration for the key replaces the first, and a null listener registers
                // nothing.
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_RETRY_BUTTON_CLICK, activity,
                    { _, _ ->
                        it.invoke()
                    })
            }
            return this
        }

        /**
         * 「キャンセル」ボタン押下時の処理を設定
         */
        fun setOnCancelListener(listener: (() -> Unit)?): Builder {
            listener?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_CANCEL_BUTTON_CLICK, activity,
                    { _, _ ->
                        it.invoke()
                    })
            }
            return this
        }
    }
}
