/*
 * Builds a non-cancelable action-sheet dialog whose title, texts, image, link and up to three
 * buttons come from resource ids and strings kept in its arguments Bundle. A caller chains Builder
 * setters; each one writes argument keys and, when given an onClick, registers a
 * FragmentResultListener on the activity's supportFragmentManager under a fixed request key. Then
 * build() and showDialog() add the fragment. In onCreateDialog, lazy properties read the arguments
 * and only the present values switch their views to VISIBLE. A click publishes an empty result
 * under its key, which reaches that listener when the dialog sits in the same manager, and
 * onDismiss clears all four keys.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import app.databinding.ActionSheetBinding
import app.di2.AppStyles
import app.binding.util.setDebouncedClickListener

/**
 * The empty primary constructor lets the FragmentManager re-create the fragment after recreation;
 * all configuration lives in arguments, so it survives that.
 */
class SoldarioDialogFragment() : DialogFragment() {

    /**
     * With cancelable false, back press and outside touches do not close the dialog, so it closes
     * only through a click whose dismiss flag is true or through code calling dismiss().
     */
    init {
        setCancelable(false)
    }

    /**
     * A string argument wins over a resource id, and id 0 (what getInt returns for a missing key)
     * means no title. For example, only setTitleRes(x) gives getString(x), while neither key gives
     * null and the view is left as the layout has it.
     */
    private val title by lazy {
        requireArguments().getInt(ARGS_TITLE_RES).let {
            requireArguments().getString(ARGS_TITLE) ?: if (it != 0) getString(it) else null
        }
    }
    val subTitle by lazy {
        requireArguments().getInt(ARGS_SUB_TITLE_RES).let {
            requireArguments().getString(ARGS_SUB_TITLE) ?: if (it != 0) getString(it) else null
        }
    }
    /**
     * Holds a drawable resource id or null, with 0 standing for none; it is passed to
     * setImageResource, not resolved here.
     */
    private val image by lazy {
        requireArguments().getInt(ARGS_IMAGE_RES).let { if (it != 0) it else null }
    }
    private val message by lazy {
        requireArguments().getInt(ARGS_MESSAGE_RES).let {
            requireArguments().getString(ARGS_MESSAGE) ?: if (it != 0) getString(it) else null
        }
    }
    /**
     * The link caption only has a resource-id form, so 0 or a missing key yields null.
     */
    val linkCaption by lazy {
        requireArguments().getInt(ARGS_LINK_CAPTION_RES).let { if (it != 0) getString(it) else null }
    }
    /**
     * getBoolean returns false for a missing key, so a click on a link or button whose setter was
     * never called does not dismiss.
     */
    val isLinkClickDismiss by lazy { requireArguments().getBoolean(ARGS_LINK_CLICK_AFTER_DISMISS) }
    private val positiveButtonCaption by lazy {
        requireArguments().getInt(ARGS_POSITIVE_BUTTON_CAPTION_RES)
            .let { if (it != 0) getString(it) else null }
    }
    private val isPositiveButtonClickDismiss by lazy {
        requireArguments().getBoolean(
            ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS
        )
    }
    private val neutralButtonCaption by lazy {
        requireArguments().getInt(ARGS_NEUTRAL_BUTTON_CAPTION_RES)
            .let { if (it != 0) getString(it) else null }
    }
    private val isNeutralButtonClickDismiss by lazy {
        requireArguments().getBoolean(
            ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS
        )
    }
    private val negativeButtonCaption by lazy {
        requireArguments().getInt(ARGS_NEGATIVE_BUTTON_CAPTION_RES)
            .let { if (it != 0) getString(it) else null }
    }
    private val isNegativeButtonClickDismiss by lazy {
        requireArguments().getBoolean(
            ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS
        )
    }

    /**
     * Collects settings into one Bundle; setters return this for chaining, and calling a setter
     * again overwrites its keys.
     */
    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()

        /**
         * The Bundle becomes the fragment's arguments, which is where every lazy property reads
         * from.
         */
        fun build(): SoldarioDialogFragment {
            return SoldarioDialogFragment().also {
                it.arguments = arguments
            }
        }

        fun setTitleRes(@StringRes titleRes: Int): Builder {
            arguments.putInt(ARGS_TITLE_RES, titleRes)
            return this
        }

        /**
         * 画像を表示する
         */
        fun setImageRes(imageRes: Int): Builder {
            arguments.putInt(ARGS_IMAGE_RES, imageRes)
            return this
        }

        /**
         * メッセージの表示
         */
        fun setMessage(message: String): Builder {
            arguments.putString(ARGS_MESSAGE, message)
            return this
        }

        /**
         * メッセージの表示
         */
        fun setMessageRes(@StringRes messageRes: Int): Builder {
            arguments.putInt(ARGS_MESSAGE_RES, messageRes)
            return this
        }

        /**
         * リンクを表示する
         * onClickを設定 するとクリックを検出できる
         */
        fun setLinkCaption(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            onClick: (() -> Unit)? = null
        ): Builder {
            // The listener is bound to the activity as lifecycle owner, so it is delivered only
            // while the activity is at least STARTED and is dropped when it is destroyed. A
            // FragmentManager keeps one listener per request key, so a later registration under
            // the same key replaces this one.
            onClick?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK,
                    activity,
                    LinkClickListener(it)
                )
            }
            arguments.putInt(ARGS_LINK_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_LINK_CLICK_AFTER_DISMISS, clickAfterDismiss)
            return this
        }


        /**
         * ポジティブボタンの設定
         * onClickを設定 するとクリックを検出できる
         */
        fun setPositiveButton(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            onClick: (() -> Unit)? = null
        ): Builder {
            onClick?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK,
                    activity,
                    PositiveButtonClickListener(it)
                )
            }
            arguments.putInt(ARGS_POSITIVE_BUTTON_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS, clickAfterDismiss)
            return this
        }

        /**
         * 中央りボタンの設定
         * onClickを設定 するとクリックを検出できる
         */
        fun setNeutralButton(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            onClick: (() -> Unit)? = null
        ): Builder {
            onClick?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK,
                    activity,
                    NeutralButtonClickListener(it)
                )
            }
            arguments.putInt(ARGS_NEUTRAL_BUTTON_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS, clickAfterDismiss)
            return this
        }

        /**
         * ネガティブボタンの設定
         * onClickを設定 するとクリックを検出できる
         */
        fun setNegativeButton(
            @StringRes captionRes: Int,
            clickAfterDismiss: Boolean = true,
            onClick: (() -> Unit)? = null
        ): Builder {
            onClick?.let {
                activity.supportFragmentManager.setFragmentResultListener(
                    SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK,
                    activity,
                    NegativeButtonClickListener(it)
                )
            }
            arguments.putInt(ARGS_NEGATIVE_BUTTON_CAPTION_RES, captionRes)
            arguments.putBoolean(ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS, clickAfterDismiss)
            return this
        }

        /**
         * Each listener ignores requestKey and the result Bundle, which the dialog always sends
         * empty, and just runs the stored callback.
         */
        class LinkClickListener(private val onClick: () -> Unit) : FragmentResultListener {
            override fun onFragmentResult(
                requestKey: String,
                result: Bundle
            ) {
                onClick()
            }
        }

        /**
         * ポジティブボタン
         */
        class PositiveButtonClickListener(private val onClick: () -> Unit) : FragmentResultListener {
            override fun onFragmentResult(
                requestKey: String,
                result: Bundle
            ) {
                onClick()
            }
        }

        /**
         * 中央ボタン
         */
        class NeutralButtonClickListener(private val onClick: () -> Unit) : FragmentResultListener {
            override fun onFragmentResult(
                requestKey: String,
                result: Bundle
            ) {
                onClick()
            }
        }

        /**
         * ネガティブボタン
         */
        class NegativeButtonClickListener(private val onClick: () -> Unit) : FragmentResultListener {
            override fun onFragmentResult(
                requestKey: String,
                result: Bundle
            ) {
                onClick()
            }
        }
    }

    /**
     * Adds the fragment without a container, so the DialogFragment shows its dialog once the
     * committed transaction runs. Results reach Builder listeners only if manager is the
     * activity's supportFragmentManager.
     */
    fun showDialog(manager: FragmentManager, tag: String) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    /**
     * Routes every dismiss through dismissAllowingStateLoss, so the click handlers can close the
     * dialog even after the host saved its state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * This one style drives both the inflater's ContextThemeWrapper and the Dialog window below.
     */
    override fun getTheme(): Int {
        return AppStyles.APP_OVERLAY
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The themed inflater makes the layout's attributes resolve against the overlay style
        // rather than the activity theme.
        val binding = ActionSheetBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    requireContext(),
                    theme
                )
            )
        )
        // タイトル部分
        title?.let {
            // The title is written into footerLink and the subtitle into footerText; view names in
            // the binding do not match the values placed in them.
            binding.footerLink.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // サブタイトル部分
        subTitle?.let {
            binding.footerText.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // setImageRes iconImage
        image?.let {
            binding.iconImage.apply {
                visibility = View.VISIBLE
                setImageResource(it)
            }
        }
        // message subtitleText
        message?.let {
            binding.subtitleText.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // setLinkCaption link
        linkCaption?.let {
            binding.titleText.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // The click handler is attached whether or not a caption was set, so it only fires if the
        // layout or caption makes titleText reachable. The result is set before dismiss() so it is
        // published before onDismiss clears the keys.
        binding.titleText.setDebouncedClickListener {
            setFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK, bundleOf())
            if (isLinkClickDismiss) dismiss()
        }
        // positiveButtonCaption
        positiveButtonCaption?.let {
            // Positive maps to thirdButton, neutral to secondButton and negative to firstButton,
            // each with its own divider made visible alongside.
            binding.thirdDivider.visibility = View.VISIBLE
            binding.thirdButton.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        binding.thirdButton.setDebouncedClickListener {
            setFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK, bundleOf())
            if (isPositiveButtonClickDismiss) dismiss()
        }
        // neutralButtonCaption
        neutralButtonCaption?.let {
            binding.secondDivider.visibility = View.VISIBLE
            binding.secondButton.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        binding.secondButton.setDebouncedClickListener {
            setFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK, bundleOf())
            if (isNeutralButtonClickDismiss) dismiss()
        }
        // negativeButtonCaption
        negativeButtonCaption?.let {
            binding.firstDivider.visibility = View.VISIBLE
            binding.firstButton.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        binding.firstButton.setDebouncedClickListener {
            setFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK, bundleOf())
            if (isNegativeButtonClickDismiss) dismiss()
        }

        // Creates a plain Dialog with the same style and puts the inflated action-sheet root in it
        // as the whole content.
        return Dialog(requireActivity(), theme).apply {
            setContentView(binding.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // These calls act on the parent FragmentManager, so they remove the listeners the Builder
        // put on the activity's manager when the dialog was shown there. Any result not yet
        // delivered, for example while the activity was below STARTED, is dropped. A new Builder
        // must register callbacks again before the next dialog.
        clearFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK)
        clearFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK)
        clearFragmentResult(SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
        clearFragmentResultListener(SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK)
        clearFragmentResultListener(SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK)
        clearFragmentResultListener(SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK)
        clearFragmentResultListener(SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK)
    }

    /**
     * Argument keys are private, so the Builder is the only code in this file that writes them.
     */
    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE";
        private const val ARGS_TITLE_RES = "ARGS_TITLE_RES";
        private const val ARGS_SUB_TITLE = "ARGS_SUB_TITLE";
        private const val ARGS_SUB_TITLE_RES = "ARGS_SUB_TITLE_RES";
        private const val ARGS_IMAGE_RES = "ARGS_IMAGE_RES";
        private const val ARGS_MESSAGE = "ARGS_MESSAGE";
        private const val ARGS_MESSAGE_RES = "ARGS_MESSAGE_RES";
        private const val ARGS_LINK_CAPTION_RES = "ARGS_LINK_CAPTION_RES";
        private const val ARGS_LINK_CLICK_AFTER_DISMISS = "ARGS_LINK_CLICK_AFTER_DISMISS";
        private const val ARGS_POSITIVE_BUTTON_CAPTION_RES = "ARGS_POSITIVE_BUTTON_CAPTION_RES";
        private const val ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS =
            "ARGS_POSITIVE_BUTTON_CLICK_AFTER_DISMISS";
        private const val ARGS_NEUTRAL_BUTTON_CAPTION_RES = "ARGS_NEUTRAL_BUTTON_CAPTION_RES";
        private const val ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS =
            "ARGS_NEUTRAL_BUTTON_CLICK_AFTER_DISMISS";
        private const val ARGS_NEGATIVE_BUTTON_CAPTION_RES = "ARGS_NEGATIVE_BUTTON_CAPTION_RES";
        private const val ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS =
            "ARGS_NEGATIVE_BUTTON_CLICK_AFTER_DISMISS";

        /**
         * Shortcut that returns a fresh Builder bound to activity for chained configuration.
         */
        fun builder(activity: FragmentActivity) = Builder(activity)
    }
}

/**
 * Request keys shared by three places: Builder registration, the click handlers that publish
 * results and onDismiss, which clears them.
 */
private const val SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK = "SOLDARIO_DIALOG_REQUEST_KEY_LINK_CLICK"
private const val SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK =
    "SOLDARIO_DIALOG_REQUEST_KEY_POSITIVE_BUTTON_CLICK"
private const val SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK =
    "SOLDARIO_DIALOG_REQUEST_KEY_NEUTRAL_BUTTON_CLICK"
private const val SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK =
    "SOLDARIO_DIALOG_REQUEST_KEY_NEGATIVE_BUTTON_CLICK"
