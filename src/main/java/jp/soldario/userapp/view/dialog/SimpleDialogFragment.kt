/*
 * A configurable confirmation dialog: the nested Builder collects title, message and button
 * settings into an argument Bundle and registers button callbacks as fragment-result listeners on
 * the activity's support FragmentManager. The fragment reads those arguments lazily when
 * onCreateDialog builds the view, and each button click publishes a fragment result under a fixed
 * per-button request key. The FragmentManager then delivers that result to the callback the
 * Builder registered. onDismiss clears both the pending results and the listeners for all three
 * keys, so a callback belongs only to the dialog whose Builder registered it.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import app.binding.util.setDebouncedClickListener
import app.databinding.DialogButtonBarBinding
import app.di2.AppStyles
import app.di2.ColorIds

class SimpleDialogFragment : DialogFragment() {

    companion object {

        private const val ARGS_MESSAGE_RES = "ARGS_MESSAGE_RES"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"

        private const val ARGS_TITLE_RES = "ARGS_TITLE_RES"
        private const val ARGS_TITLE = "ARGS_TITLE"

        private const val ARGS_TITLE_COLOR = "ARGS_TITLE_COLOR"

        private const val ARGS_POSITIVE_BUTTON_CAPTION_RES = "ARGS_POSITIVE_BUTTON_CAPTION_RES"
        private const val ARGS_NEGATIVE_BUTTON_CAPTION_RES = "ARGS_NEGATIVE_BUTTON_CAPTION_RES"
        private const val ARGS_NEUTRAL_BUTTON_CAPTION_RES = "ARGS_NEUTRAL_BUTTON_CAPTION_RES"
        private const val ARGS_POSITIVE_BUTTON_COLOR = "ARGS_POSITIVE_BUTTON_COLOR"
        private const val ARGS_NEGATIVE_BUTTON_COLOR = "ARGS_NEGATIVE_BUTTON_COLOR"
        private const val ARGS_NEUTRAL_BUTTON_COLOR = "ARGS_NEUTRAL_BUTTON_COLOR"

        private const val ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS = "ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS"
        private const val ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS = "ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS"
        private const val ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS = "ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS"



        /**
         * These request keys are fixed strings shared by every instance, so a FragmentManager
         * holds at most one listener per button; building a second dialog with a callback replaces
         * the first dialog's callback for that key.
         */
        private const val SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK = "SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK"
        private const val SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK = "SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"
        private const val SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK = "SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK"


        fun newBuilder(activity: FragmentActivity): Builder = Builder(activity)
    }

    class Builder(private val activity: FragmentActivity) {

        private val arguments: Bundle = Bundle()

        /**
         * Shares ARGS_TITLE_COLOR with setTitle, so whichever of the two runs last with a non-null
         * color decides the title color.
         */
        fun setTitleRes(@StringRes titleRes: Int, @ColorInt color: Int? = null): Builder {
            arguments.putInt(ARGS_TITLE_RES, titleRes)
            color?.let {
                arguments.putInt(ARGS_TITLE_COLOR, it)
            }
            return this
        }

        fun setTitle(title: String, @ColorInt color: Int? = null): Builder {
            arguments.putString(ARGS_TITLE, title)
            color?.let {
                arguments.putInt(ARGS_TITLE_COLOR, it)
            }
            return this
        }


        fun setMessageRes(@StringRes messageRes: Int): Builder {
            arguments.putInt(ARGS_MESSAGE_RES, messageRes)
            return this
        }

        fun setMessage(message: String): Builder {
            arguments.putString(ARGS_MESSAGE, message)
            return this
        }

        /**
         * The callback is registered immediately on the activity's support FragmentManager, with
         * the activity as lifecycle owner, and not when the dialog is shown. It only fires if the
         * dialog's parent FragmentManager is that same manager, for example when showDialog is
         * called with activity.supportFragmentManager.
         */
        fun setPositiveButton(
            @StringRes captionRes: Int,
            clickAfterDismiss : Boolean = true,
            @ColorInt color: Int? = null,
            onClick : (() -> Unit)? = null): Builder {
            if (onClick != null) {
                activity.supportFragmentManager.setFragmentResultListener(SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK, activity) { _, _ ->
                    onClick()
                }
            }
            arguments.putInt(ARGS_POSITIVE_BUTTON_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS, clickAfterDismiss)
            color?.let {
                arguments.putInt(ARGS_POSITIVE_BUTTON_COLOR, it)
            }
            return this
        }

        fun setNegativeButton(
            @StringRes captionRes: Int,
            clickAfterDismiss : Boolean = true,
            @ColorInt color: Int? = null,
            onClick : (() -> Unit)? = null): Builder {
            if (onClick != null) {
                activity.supportFragmentManager.setFragmentResultListener(SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, activity) { _, _ ->
                    onClick()
                }
            }
            arguments.putInt(ARGS_NEGATIVE_BUTTON_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS, clickAfterDismiss)
            color?.let {
                arguments.putInt(ARGS_NEGATIVE_BUTTON_COLOR, it)
            }
            return this
        }


        /**
         * The fragment receives the Builder's own Bundle rather than a snapshot, so calling
         * setters after build still changes the arguments of the built fragment.
         */
        fun build(): SimpleDialogFragment = SimpleDialogFragment().also {
            it.arguments = arguments
        }

    }

    init {
        // The dialog cannot be closed by the back key or an outside touch; it closes only through
        // a button whose click-after-dismiss flag is true, or through dismiss().
        isCancelable = false
    }

    /**
     * A literal title string wins over a resource id. A resource id of 0, which is also getInt's
     * default when the key is absent, means no title, and the result is null.
     */
    private val title by lazy {
        val titleRes = requireArguments().getInt(ARGS_TITLE_RES)
        requireArguments().getString(ARGS_TITLE) ?: if (titleRes != 0) {
            getString(titleRes)
        } else {
            null
        }
    }

    private val titleColor by lazy {
        // Falls back to Color.BLACK when neither title setter was given a color.
        requireArguments().getInt(ARGS_TITLE_COLOR, Color.BLACK)
    }

    private val message by lazy {
        val messageRes = requireArguments().getInt(ARGS_MESSAGE_RES)
        requireArguments().getString(ARGS_MESSAGE) ?: if (messageRes != 0) {
            getString(messageRes)
        } else {
            null
        }
    }

    /**
     * The caption is null when no id was stored, because getInt returns 0 for a missing key; a
     * null caption leaves the button's visibility as the layout defines it.
     */
    private val positiveButtonCaption by lazy {
        val captionRes = requireArguments().getInt(ARGS_POSITIVE_BUTTON_CAPTION_RES)
        if (captionRes == 0) {
            null
        } else {
            getString(captionRes)
        }
    }

    private val positiveButtonClickDismiss by lazy {
        // getBoolean defaults to false when the key is absent, so a button configured without the
        // Builder stays open on click, while the Builder itself defaults to true.
        requireArguments().getBoolean(ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS)
    }

    val positiveButtonColor by lazy {
        // The default color is resolved from ColorIds.dialogButtonText through requireContext(),
        // so this can only be read while the fragment is attached.
        requireArguments().getInt(ARGS_POSITIVE_BUTTON_COLOR,
            requireContext().getColor(ColorIds.dialogButtonText)
        )
    }

    private val negativeButtonCaption by lazy {
        val captionRes = requireArguments().getInt(ARGS_NEGATIVE_BUTTON_CAPTION_RES)
        if (captionRes == 0) {
            null
        } else {
            getString(captionRes)
        }
    }

    private val negativeButtonClickDismiss by lazy {
        requireArguments().getBoolean(ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS)
    }

    val negativeButtonColor by lazy {
        requireArguments().getInt(ARGS_NEGATIVE_BUTTON_COLOR,
            requireContext().getColor(ColorIds.dialogButtonText)
        )
    }

    private val neutralButtonCaption by lazy {
        val captionRes = requireArguments().getInt(ARGS_NEUTRAL_BUTTON_CAPTION_RES)
        if (captionRes == 0) {
            null
        } else {
            getString(captionRes)
        }
    }

    private val neutralButtonClickDismiss by lazy {
        requireArguments().getBoolean(ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS)
    }

    val neutralButtonColor by lazy {
        requireArguments().getInt(
            ARGS_NEUTRAL_BUTTON_COLOR,
            requireContext().getColor(ColorIds.dialogButtonText)
        )
    }

    /**
     * commit() is asynchronous and, per the FragmentManager contract, throws if the manager has
     * already saved its state.
     */
    fun showDialog(manager: FragmentManager, tag: String) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun dismiss() {
        // Every dismissal, including the button handlers below, skips the state-loss check, so
        // closing after onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }

    /**
     * This style is used twice in onCreateDialog: once to theme the inflater and once for the
     * Dialog window itself.
     */
    override fun getTheme(): Int = AppStyles.simpleDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // All the lazy properties are first read here, after arguments and context are available,
        // and their values are cached for the fragment's lifetime.
        val binding = DialogButtonBarBinding.inflate(LayoutInflater.from(ContextThemeWrapper(requireContext(), theme)))
        with(binding) {
            title?.let {
                titleText.visibility = View.VISIBLE
                titleText.text = it
                titleText.setTextColor(titleColor)
            }
            message?.let {
                messageText.visibility = View.VISIBLE
                messageText.text = it
            }
            positiveButtonCaption?.let {
                positiveButton.visibility = View.VISIBLE
                positiveButton.text = it
                positiveButton.setTextColor(positiveButtonColor)
            }
            // The result is sent before any dismissal. If the listener's owner is at least STARTED
            // it runs right away; otherwise the result is stored until onDismiss clears it. With
            // the flag false the dialog stays open and every further click sends the result again.
            positiveButton.setDebouncedClickListener {
                setFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())
                if (positiveButtonClickDismiss) {
                    dismiss()
                }
            }
            neutralButtonCaption?.let {
                neutralButton.visibility = View.VISIBLE
                neutralButton.text = it
                neutralButton.setTextColor(neutralButtonColor)
            }
            // The neutral button gets a click handler even when it has no caption; clicking it
            // still publishes the neutral result key.
            neutralButton.setDebouncedClickListener {
                setFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK, bundleOf())
                if (neutralButtonClickDismiss) {
                    dismiss()
                }
            }
            negativeButtonCaption?.let {
                negativeButton.visibility = View.VISIBLE
                negativeButton.text = it
                negativeButton.setTextColor(negativeButtonColor)
            }
            negativeButton.setDebouncedClickListener {
                setFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())
                if (negativeButtonClickDismiss) {
                    dismiss()
                }
            }
        }
        // A plain Dialog is returned, not an AlertDialog, so all buttons and text come from the
        // inflated binding.
        return Dialog(requireActivity(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The results are cleared on the parent FragmentManager, which is the same manager the
        // Builder's listeners live on when the dialog was shown through the activity's support
        // manager; any result still waiting for a started owner is dropped, so its callback never
        // runs.
        super.onDismiss(dialog)
        // 各ボタンのリクエストキーの結果とリスナーを解除
        clearFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK)
        clearFragmentResult(SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
        clearFragmentResultListener(SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResultListener(SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK)
        clearFragmentResultListener(SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

}
