/*
 * Shows a non-cancelable dialog with four texts and one button, built from a Bundle that create
 * fills and that the lazy properties read back on first use. The button's debounced click
 * dismisses the dialog. Every dismissal posts an empty fragment result under the dismiss request
 * key, so a listener on the parent fragment manager can react. create must supply the arguments
 * before the dialog is created, since each property calls requireArguments.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.ButtonWithTextsBinding
import app.di2.AppStyles
import app.fragment.BaseFootnotedDialogFragment

class FootnotedDialogFragment : BaseFootnotedDialogFragment() {

    /**
     * When create got no key, this falls back to the getString default, and onDismiss still posts
     * its result under that key.
     */
    val requestKeyOnDismiss by lazy { requireArguments().getString("REQUEST_KEY_DISMISS", "") }

    private val title: String by lazy {
        requireArguments().getString("ARGS_TITLE", "")
    }
    val message: String by lazy {
        requireArguments().getString("ARGS_MESSAGE", "")
    }
    val footnote: String by lazy {
        requireArguments().getString("ARGS_FOOTNOTE", "")
    }
    val buttonTitle: String by lazy {
        requireArguments().getString("ARGS_BUTTON_TITLE", "")
    }

    init {
        // Back presses and outside touches cannot close the dialog, so closing goes through
        // dismiss, as the button does.
        isCancelable = false
    }

    override fun getTheme() = AppStyles.dialogTheme


    override fun dismiss() {
        // Lets the dialog close after the host has saved its state instead of throwing.
        dismissAllowingStateLoss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ButtonWithTextsBinding.inflate(layoutInflater)

        // The title goes into footerText and the footnote into titleText, so the view names do not
        // match the field names.
        binding.footerText.setText(title)
        binding.subtitleText.setText(message)
        binding.titleText.setText(footnote)
        binding.actionButton.setText(buttonTitle)
        binding.actionButton.setDebouncedClickListener { dismiss() }


        val dialog = Dialog(requireActivity(), theme)
        dialog.setContentView(binding.root)
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        setFragmentResult(requestKeyOnDismiss, bundleOf())
    }


    // Adds the dialog with its own transaction under the given tag
    fun showInTransaction(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }


    companion object {
        fun create(title: String, message: String, footnote: String, buttonTitle: String, requestKeyOnDismiss: String? = null): FootnotedDialogFragment {

            val args = Bundle()
            args.putString("ARGS_TITLE", title)
            args.putString("ARGS_MESSAGE", message)
            args.putString("ARGS_FOOTNOTE", footnote)
            args.putString("ARGS_BUTTON_TITLE", buttonTitle)
            requestKeyOnDismiss?.let {
                args.putString("REQUEST_KEY_DISMISS", it)
            }

            val instance = FootnotedDialogFragment()
            instance.arguments = args

            return instance
        }
    }
}
