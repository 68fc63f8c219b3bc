/*
 * Shows a non-cancelable dialog holding a web view that loads an optional intro URL, with one
 * button that posts an empty result under REQUEST_KEY_NEGATIVE_BUTTON_CLICK and then closes the
 * dialog. The builder only puts the URL into the arguments bundle and registers no listener. The
 * caller must therefore listen for that key on the fragment manager the dialog is shown in.
 */
package jp.soldario.userapp.view.top.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import base.BaseDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.WebButtonBinding
import app.di2.AppStyles
import app.di2.ResourceIds4

class MiveRiaConfirmationDialogFragment: BaseDialogFragment(ResourceIds4.miveRiaConfirmationLayout) {

    class MiveRiaConfirmationBuilder(private val activity: FragmentActivity) {
        private val args = Bundle()

        fun setIntroUrl(introUrl: String): MiveRiaConfirmationBuilder {
            args.putString(ARGS_ARGS_INTRO_URL, introUrl)
            return this
        }

        fun build(): MiveRiaConfirmationDialogFragment {
            return MiveRiaConfirmationDialogFragment().apply {
                arguments = args
            }
        }
    }

    companion object {
        private const val ARGS_ARGS_INTRO_URL = "ARGS_ARGS_INTRO_URL"
        const val REQUEST_KEY_NEGATIVE_BUTTON_CLICK = "REQUEST_KEY_NEGATIVE_BUTTON_CLICK"
        fun newBuilder(activity: FragmentActivity): MiveRiaConfirmationBuilder {
            return MiveRiaConfirmationBuilder(activity)
        }
    }

    init {
        // The button is the only way to close this dialog.
        isCancelable = false
    }

    /**
     * Null when setIntroUrl was not called; then no page is loaded and the web view stays blank.
     */
    val introUrl: String? by lazy {
        requireArguments().getString(ARGS_ARGS_INTRO_URL)
    }

    override fun getTheme(): Int {
        return AppStyles.dialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Inflating through a ContextThemeWrapper makes the views take the dialog theme rather
        // than the activity's.
        val view = WebButtonBinding.inflate(LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))).apply {
            webView.apply {
                // Each showing fetches the page afresh and scripts do not run. Overview mode with
                // a wide viewport zooms out so the page fits the web view's width.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.javaScriptEnabled = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
            }
            button.setOnClickListener {
                setFragmentResult(REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())
                dismiss()
            }
        }

        introUrl?.let {
            view.webView.loadUrl(it)
        }
        return MaterialAlertDialogBuilder(requireContext(), theme)
            .setView(view.root)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops a result stored while no listener was started, so it is not delivered after the
        // dialog is gone.
        clearFragmentResult(REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }
}
