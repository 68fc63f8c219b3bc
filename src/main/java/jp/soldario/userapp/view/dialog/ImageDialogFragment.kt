/*
 * Shows a non-cancelable dialog with an optional title, image and message and up to three buttons,
 * configured through Builder. Builder writes every option into a Bundle and registers click
 * callbacks as fragment result listeners on the activity's supportFragmentManager, and build hands
 * that Bundle to a new fragment. onCreateDialog reads the options through lazy properties, shows
 * only the parts that were set, and turns each button click into a fragment result under a fixed
 * key. That result reaches the callback when the dialog is added to the same manager. onDismiss
 * removes those listeners and results so later dialogs start clean.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.databinding.ThreeButtonsBinding
import app.di2.AppStyles

class ImageDialogFragment : DialogFragment() {
    init {
        isCancelable = false
    }

    /**
     * A literal ARGS_TITLE string wins over ARGS_TITLE_RES. getInt yields 0 for an absent key and
     * 0 counts as unset, so with neither key the title stays null and its view is left untouched.
     */
    private val title: String? by lazy {
        val titleRes = requireArguments().getInt("ARGS_TITLE_RES")
        requireArguments().getString("ARGS_TITLE") ?: if (titleRes != 0) {
            getString(titleRes)
        } else {
            null
        }
    }


    val image: Int? by lazy {
        val imageRes = requireArguments().getInt("ARGS_IMAGE_RES")
        if (imageRes == 0) null else imageRes
    }


    /**
     * Same rule as the title: if both setMessage("Hi") and setMessageRes are called, "Hi" is
     * shown.
     */
    private val message: String? by lazy {
        val messageRes = requireArguments().getInt("ARGS_MESSAGE_RES")
        requireArguments().getString("ARGS_MESSAGE") ?: if (messageRes != 0) {
            getString(messageRes)
        } else {
            null
        }
    }


    val positiveButtonCaption: String? by lazy {
        val positiveButtonCaptionRes = requireArguments().getInt("ARGS_POSITIVE_BUTTON_CAPTION_RES")
        if (positiveButtonCaptionRes == 0) null else getString(positiveButtonCaptionRes)
    }


    /**
     * getBoolean gives false when the key is absent, whereas setPositiveButton defaults it to
     * true.
     */
    val isPositiveButtonClickDismiss: Boolean by lazy {
        requireArguments().getBoolean("ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS")
    }


    val neutralButtonCaption: String? by lazy {
        val neutralButtonCaptionRes = requireArguments().getInt("ARGS_NEUTRAL_BUTTON_CAPTION_RES")
        if (neutralButtonCaptionRes == 0) null else getString(neutralButtonCaptionRes)
    }


    val isNeutralButtonClickDismiss: Boolean by lazy {
        requireArguments().getBoolean("ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS")
    }



    val negativeButtonCaption: String? by lazy {
        val negativeButtonCaptionRes = requireArguments().getInt("ARGS_NEGATIVE_BUTTON_CAPTION_RES")
        if (negativeButtonCaptionRes == 0) null else getString(negativeButtonCaptionRes)
    }


    val isNegativeButtonClickDismiss: Boolean by lazy {
        requireArguments().getBoolean("ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS")
    }


    override fun getTheme() = AppStyles.dialogTheme


    companion object {
        fun createBuilder(activity: FragmentActivity) = Builder(activity)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Wraps the context in the dialog theme so the inflated layout resolves styled attributes
        // against it, matching the Dialog built below.
        val layoutInflater = LayoutInflater.from(ContextThemeWrapper(this.requireContext(), theme))
        val binding = ThreeButtonsBinding.inflate(layoutInflater)

        title?.also {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = it
        }

        image?.also {
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setImageResource(it)
        }

        message?.also {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = it
        }

        positiveButtonCaption?.also {
            binding.thirdButton.visibility = View.VISIBLE
            binding.thirdButton.text = it
        }
        // The click listener is attached even when no caption was set. The result is posted before
        // dismiss, whose onDismiss then clears this key's listener.
        binding.thirdButton.setDebouncedClickListener {
            setFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK", bundleOf())
            // With clickAfterDismiss false the dialog stays open, and each further click posts the
            // result again.
            if (isPositiveButtonClickDismiss) {
                dismiss()
            }
        }

        neutralButtonCaption?.also {
            binding.secondButton.visibility = View.VISIBLE
            binding.secondButton.text = it
        }
        binding.secondButton.setDebouncedClickListener {
            setFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK", bundleOf())
            if (isNeutralButtonClickDismiss) {
                dismiss()
            }
        }

        negativeButtonCaption?.also {
            binding.firstButton.visibility = View.VISIBLE
            binding.firstButton.text = it
        }
        binding.firstButton.setDebouncedClickListener {
            setFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK", bundleOf())
            if (isNegativeButtonClickDismiss) {
                dismiss()
            }
        }

        val dialog = Dialog(requireActivity(), theme)
        dialog.setContentView(binding.root)
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The listener registrations are tied to the activity's lifecycle and outlive the dialog.
        // Clearing them stops a callback from a past dialog firing for the next dialog that uses
        // these keys.
        clearFragmentResultListener("SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK")
        clearFragmentResultListener("SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK")
        clearFragmentResultListener("SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK")

        // Drops any result that was stored without a listener, so it is not delivered to a
        // listener registered later.
        clearFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK")
        clearFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK")
        clearFragmentResult("SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK")
    }


    override fun dismiss() {
        dismissAllowingStateLoss()
    }


    // Adds the dialog with its own transaction under the given tag
    fun showInTransaction(manager: FragmentManager, tag: String) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }



    /**
     * Collects the options into one Bundle. The setters return the Builder for chaining, and a
     * later call with the same key overwrites the earlier value.
     */
    class Builder(
        private val activity: FragmentActivity
    ) {
        private val arguments = Bundle()


        fun setImageRes(@DrawableRes imageRes: Int): Builder {
            arguments.putInt("ARGS_IMAGE_RES", imageRes)
            return this
        }


        fun setMessageRes(@StringRes messageRes: Int): Builder {
            arguments.putInt("ARGS_MESSAGE_RES", messageRes)
            return this
        }



        fun setMessage(string: String): Builder {
            arguments.putString("ARGS_MESSAGE", string)
            return this
        }


        fun setPositiveButton(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            listener: (() -> Unit)? = null
        ): Builder {
            // The FragmentManager keeps one listener per key, so this replaces any earlier
            // positive callback. Because the activity is the lifecycle owner, delivery happens
            // only while the activity is at least started.
            if (listener != null) {
                activity.supportFragmentManager.setFragmentResultListener(
                    "SIMPLE_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK", activity
                ) { _,_ ->
                    listener()
                }
            }
            arguments.putInt("ARGS_POSITIVE_BUTTON_CAPTION_RES", captionRes)
            arguments.putBoolean("ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS", clickAfterDismiss)
            return this
        }


        fun setNegativeButton(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            listener: (() -> Unit)? = null
        ): Builder {
            if (listener != null) {
                activity.supportFragmentManager.setFragmentResultListener(
                    "SIMPLE_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK", activity
                ) { _,_ ->
                    listener()
                }
            }
            arguments.putInt("ARGS_NEGATIVE_BUTTON_CAPTION_RES", captionRes)
            arguments.putBoolean("ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS", clickAfterDismiss)
            return this
        }


        fun setTitleRes(@StringRes titleRes: Int): Builder {
            arguments.putInt("ARGS_TITLE_RES", titleRes)
            return this
        }


        /**
         * The listeners are already registered at this point, so the fragment should be shown in
         * the same activity's supportFragmentManager for clicks to reach them.
         */
        fun build(): ImageDialogFragment {
            val instance = ImageDialogFragment()
            instance.arguments = arguments
            return instance
        }
    }
}
