/*
 * Builds a non-cancelable dialog that shows a title, a message and an optional footnote from
 * string resources, and reports button taps back to the hosting activity through the Fragment
 * Result API. The builder writes resource ids into an arguments bundle. Each listener setter also
 * registers a result listener on the activity's supportFragmentManager under one of the public
 * request keys. The dialog reads the bundle lazily when it creates its view and posts an empty
 * result under the matching key on each tap. onDismiss clears those keys so no stored result
 * outlives the dialog.
 */
package jp.soldario.userapp.view.top.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.ButtonListLayoutBinding
import app.di2.AppStyles
import jp.soldario.userapp.util.extentions.visibilityOrGone

class CancellationFeePaymentDialogFragment : DialogFragment() {

    /**
     * Each setter returns the same builder so calls chain. setTitle and setMessage must be called:
     * a missing id reads as 0, and getString(0) throws when the dialog is created.
     */
    class CancellationFeePaymentBuilder(
        private val activity: FragmentActivity
    ) {
        private val args = Bundle()

        fun setTitle(titleRes: Int): CancellationFeePaymentBuilder {
            args.putInt(ARGS_TITLE, titleRes)
            return this
        }

        fun setMessage(messageRes: Int): CancellationFeePaymentBuilder {
            args.putInt(ARGS_MESSAGE, messageRes)
            return this
        }

        fun setFootnote(footnoteRes: Int): CancellationFeePaymentBuilder {
            args.putInt(ARGS_FOOTNOTE, footnoteRes)
            return this
        }

        /**
         * 次へ ボタンを表示させる。
         * デフォルトでは非表示。
         */
        fun setNextButtonClickListener(onClick: () -> Unit): CancellationFeePaymentBuilder {
            // Only this setter stores VISIBLE. Without it the dialog reads the GONE default and
            // hides the next button.
            args.putInt(ARGS_NEXT_BUTTON_VISIBILITY, View.VISIBLE)
            // The listener follows the activity's lifecycle. It only fires if the dialog is shown
            // on activity.supportFragmentManager, because setFragmentResult posts to the dialog's
            // parent manager. Registering again with the same key replaces the earlier listener.
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_PAY_CANCELLATION_FEE_NEXT_BUTTON, activity
            ) { _, _ -> onClick() }
            return this
        }

        /**
         * FAQ and contact taps leave the dialog open, so these callbacks can fire several times
         * while the dialog is showing.
         */
        fun setFaqClickListener(onClick: () -> Unit): CancellationFeePaymentBuilder {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_CANCELLATION_FEE_FAQ, activity
            ) { _, _ -> onClick() }
            return this
        }

        fun setContactClickListener(onClick: () -> Unit): CancellationFeePaymentBuilder {
            activity.supportFragmentManager.setFragmentResultListener(
                REQUEST_KEY_PAY_CANCELLATION_FEE_CONTACT_BUTTON, activity
            ) { _, _ -> onClick() }
            return this
        }

        fun build(): CancellationFeePaymentDialogFragment {
            return CancellationFeePaymentDialogFragment().apply {
                arguments = args
            }
        }
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_FOOTNOTE = "ARGS_FOOTNOTE"
        private const val ARGS_NEXT_BUTTON_VISIBILITY = "ARGS_NEXT_BUTTON_VISIBILITY"

        const val REQUEST_KEY_PAY_CANCELLATION_FEE_NEXT_BUTTON = "REQUEST_KEY_PAY_CANCELLATION_FEE_NEXT_BUTTON"

        const val REQUEST_KEY_CANCELLATION_FEE_FAQ = "REQUEST_KEY_CANCELLATION_FEE_FAQ"

        const val REQUEST_KEY_PAY_CANCELLATION_FEE_CONTACT_BUTTON = "REQUEST_KEY_PAY_CANCELLATION_FEE_CONTACT_BUTTON"

        fun newBuilder(activity: FragmentActivity): CancellationFeePaymentBuilder {
            return CancellationFeePaymentBuilder(activity)
        }
    }

    init {
        // Back presses and outside touches do not dismiss the dialog; only the next and close
        // buttons do.
        isCancelable = false
    }

    private val title: String by lazy {
        getString(requireArguments().getInt(ARGS_TITLE))
    }

    private val message: String by lazy {
        getString(requireArguments().getInt(ARGS_MESSAGE))
    }

    /**
     * getInt returns 0 when setFootnote was never called. That 0 is read as no footnote, so the
     * footnote view is hidden.
     */
    private val footnote: String? by lazy {
        val res = requireArguments().getInt(ARGS_FOOTNOTE)
        if (res != 0) {
            getString(res)
        } else {
            null
        }
    }

    /**
     * Never null in practice, because getInt falls back to View.GONE. For example, a builder
     * without setNextButtonClickListener yields GONE.
     */
    val nextButtonVisibility: Int? by lazy {
        requireArguments().getInt(ARGS_NEXT_BUTTON_VISIBILITY, View.GONE)
    }

    /**
     * Adds and commits directly. commit() runs the transaction later, so the dialog is not yet
     * attached when show returns.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    override fun dismiss() {
        // Allowing state loss lets button taps dismiss without throwing after the activity's state
        // has been saved.
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return AppStyles.dialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ButtonListLayoutBinding.inflate(layoutInflater)
        // The title goes to footerText, the message to subtitleText and the footnote to titleText.
        binding.footerText.text = title
        binding.subtitleText.text = message
        binding.titleText.apply {
            text = footnote
            visibility = visibilityOrGone(!footnote.isNullOrEmpty())
        }
        nextButtonVisibility?.let { binding.primaryButton.visibility = it }
        // 次 ボタン
        binding.primaryButton.setDebouncedClickListener {
            // If the activity's listener is not started, the result is stored and then cleared by
            // onDismiss, so the tap is not delivered later.
            setFragmentResult(REQUEST_KEY_PAY_CANCELLATION_FEE_NEXT_BUTTON, bundleOf())
            dismiss()
        }
        // FAQ ボタン
        binding.secondaryButton.setDebouncedClickListener {
            setFragmentResult(REQUEST_KEY_CANCELLATION_FEE_FAQ, bundleOf())
        }
        // お問い合わせ ボタン
        binding.actionButton.setDebouncedClickListener {
            setFragmentResult(REQUEST_KEY_PAY_CANCELLATION_FEE_CONTACT_BUTTON, bundleOf())
        }
        // 閉じる ボタン
        binding.closeButton.setDebouncedClickListener {
            dismiss()
        }

        return Dialog(requireActivity(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears results stored while no listener was started, so a later listener for these keys
        // never receives a tap from this dialog.
        clearFragmentResult(REQUEST_KEY_PAY_CANCELLATION_FEE_NEXT_BUTTON)
        clearFragmentResult(REQUEST_KEY_CANCELLATION_FEE_FAQ)
        clearFragmentResult(REQUEST_KEY_PAY_CANCELLATION_FEE_CONTACT_BUTTON)
    }
}
