/*
 * Builds non-cancelable alert dialogs from string resources or literal text and reports which
 * button was pressed through the fragment result API. The companion factories write the title,
 * message, button captions, an optional request key and an optional appendix Bundle into the
 * arguments. Lazy properties read these back, with literal text taking priority over resource ids
 * and 0 meaning absent. A button press writes a Result into the one shared result Bundle.
 * onDismiss then sends that Bundle under the request key, carrying the appendix with it, and the
 * receiver reads the choice with getResultFrom.
 */
package jp.soldario.userapp.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import jp.soldario.userapp.domain.model.ui.Text

import app.di2.AppStyles
import app.di2.ResourceIds


open class AlertDialogFragment : DialogFragment() {

    /**
     * Stored as a Serializable, which is why getResultFrom reads it back with getSerializable and
     * a cast.
     */
    enum class Result {
        POSITIVE,
        NEGATIVE
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so text beats a resource id, and with neither the
     * title is Text.empty(). For example, createWithTexts stores only the title text, so
     * titleResourceId is 0 and the text branch is taken.
     */
    val title: Text by lazy {
        val titleResourceId = requireArguments().getInt(ARGS_KEY_TITLE_RES_ID)
        val titleText = requireArguments().getCharSequence(ARGS_KEY_TITLE_CHAR_SEQUENCE)
        when {
            titleText != null -> Text.fromCharSequence(titleText)
            titleResourceId != 0 -> Text.fromResource(titleResourceId)
            else -> Text.empty()
        }
    }

    /**
     * createWithMessageText stores message text and no message resource id, so the first branch
     * wins here, while its title still comes from a resource id.
     */
    val message: Text by lazy {
        val messageResourceId = requireArguments().getInt(ARGS_KEY_MESSAGE_RES_ID)
        val messageText = requireArguments().getCharSequence(ARGS_KEY_MESSAGE_CHAR_SEQUENCE)
        when {
            messageText != null -> Text.fromCharSequence(messageText)
            messageResourceId != 0 -> Text.fromResource(messageResourceId)
            else -> Text.empty()
        }
    }

    /**
     * Captions come only from resource ids, and 0 gives Text.empty(). Every factory stores a
     * positive caption id, with ResourceIds supplying the defaults.
     */
    val positiveButtonCaption: Text by lazy {
        val positiveButtonResourceId = requireArguments().getInt(ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID)
        when (positiveButtonResourceId) {
            0 -> Text.empty()
            else -> Text.fromResource(positiveButtonResourceId)
        }
    }

    /**
     * createWithMessageText and createWithPositive never store this key, so getInt yields 0 and
     * the caption is Text.empty(). onCreateDialog adds the negative button only if the resolved
     * caption is not blank.
     */
    val negativeButtonCaption: Text by lazy {
        val negativeButtonResourceId = requireArguments().getInt(ARGS_KEY_NEGATIVE_BUTTON_CAPTION_RES_ID)
        when (negativeButtonResourceId) {
            0 -> Text.empty()
            else -> Text.fromResource(negativeButtonResourceId)
        }
    }

    /**
     * Null or empty means onDismiss sends nothing.
     */
    private val requestKey: String? by lazy {
        requireArguments().getString(ARGS_KEY_RESULT_REQUEST_KEY)
    }

    /**
     * Not read here. It is only copied into result and returned to the receiver.
     */
    val appendix: Bundle? by lazy {
        requireArguments().getBundle(ARGS_KEY_APPENDIX)
    }

    /**
     * One instance per fragment: the button handlers add the Result to it, and onDismiss sends
     * this same Bundle. The choice is therefore included only if a button was pressed before
     * dismissal.
     */
    val result: Bundle by lazy {
        Bundle().apply {
            putBundle(ARGS_KEY_APPENDIX, appendix)
        }
    }

    init {
        // Back press and outside touches do not dismiss, so dismissal comes from a button or from
        // code.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button is added even when its caption is empty. AlertDialog runs a button's
        // click listener before it dismisses itself, so the Result is already in result when
        // onDismiss runs.
        val builder = MaterialAlertDialogBuilder(requireContext(), AppStyles.alertDialogTheme)
                .setTitle(title.resolve(resources))
                .setMessage(message.resolve(resources))
                .setPositiveButton(positiveButtonCaption.resolve(resources)) { _, _ -> result.putSerializable(RESULT_KEY_RESULT, Result.POSITIVE) }
        val negativeButtonText: CharSequence = negativeButtonCaption.resolve(resources)
        // A blank caption leaves the dialog with only the positive button.
        if (!negativeButtonText.isBlank()) {
            builder.setNegativeButton(negativeButtonText) { _, _ -> result.putSerializable(RESULT_KEY_RESULT, Result.NEGATIVE) }
        }
        return builder.create()
    }

    /**
     * Runs for every dismissal. If no button was pressed, result holds only the appendix, and
     * getResultFrom on it throws.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // orEmpty turns a missing key into "", so null and empty are treated alike.
        val requestKey = requestKey.orEmpty()
        if (requestKey.isNotEmpty()) {
            setFragmentResult(requestKey, result)
        }
    }

    companion object {

        private const val ARGS_KEY_APPENDIX = "ARGS_APPENDIX"
        private const val ARGS_KEY_MESSAGE_CHAR_SEQUENCE = "ARGS_MESSAGE_CHAR_SEQUENCE"
        private const val ARGS_KEY_MESSAGE_RES_ID = "ARGS_MESSAGE_RES_ID"
        private const val ARGS_KEY_NEGATIVE_BUTTON_CAPTION_RES_ID = "ARGS_NEGATIVE_BUTTON_CAPTION_RES_ID"
        private const val ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID = "ARGS_POSITIVE_BUTTON_CAPTION_RES_ID"
        private const val ARGS_KEY_RESULT_REQUEST_KEY = "ARGS_RESULT_REQUEST_KEY"
        private const val ARGS_KEY_TITLE_CHAR_SEQUENCE = "ARGS_TITLE_CHAR_SEQUENCE"
        private const val ARGS_KEY_TITLE_RES_ID = "ARGS_TITLE_RES_ID"
        const val RESULT_KEY_RESULT = "RESULT_KEY_RESULT"

        /**
         * requireNotNull throws IllegalArgumentException with the given message when the Bundle
         * has no Result, for example after a dismissal without a button press.
         */
        fun getResultFrom(result: Bundle): Result {
            return requireNotNull(result.getSerializable(RESULT_KEY_RESULT) as Result?) {
                "Required value for \"$RESULT_KEY_RESULT\" is not contained."
            }
        }

        fun createWithMessageText(
                @StringRes titleResourceId: Int,
                message: CharSequence,
                @StringRes positiveButtonCaptionResourceId: Int = ResourceIds.singleButtonCaption,
                requestKey: String? = null,
                appendix: Bundle? = null
        ): DialogFragment {
            // An appendix can only reach anyone through the request key in onDismiss, so an
            // appendix without a key is rejected. An empty key still passes this check, and for it
            // onDismiss sends nothing.
            require(appendix == null || requestKey != null) { "'requestKey' parameter must not be null when 'appendix' parameter is not null." }

            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_KEY_TITLE_RES_ID, titleResourceId)
                    // The message is stored as text while the title stays a resource id. No
                    // negative caption id is stored.
                    putCharSequence(ARGS_KEY_MESSAGE_CHAR_SEQUENCE, message)
                    putInt(ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID, positiveButtonCaptionResourceId)
                    putString(ARGS_KEY_RESULT_REQUEST_KEY, requestKey)
                    putBundle(ARGS_KEY_APPENDIX, appendix)
                }
            }
        }

        /**
         * Same argument layout as createWithMessageText, except that the message is a resource id.
         */
        fun createWithPositive(
                @StringRes titleResourceId: Int,
                @StringRes messageResourceId: Int,
                @StringRes positiveButtonCaptionResourceId: Int = ResourceIds.singleButtonCaption,
                requestKey: String? = null,
                appendix: Bundle? = null
        ): DialogFragment {
            require(appendix == null || requestKey != null) { "'requestKey' parameter must not be null when 'appendix' parameter is not null." }

            return AlertDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(ARGS_KEY_TITLE_RES_ID, titleResourceId)
                    putInt(ARGS_KEY_MESSAGE_RES_ID, messageResourceId)
                    putInt(ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID, positiveButtonCaptionResourceId)
                    putString(ARGS_KEY_RESULT_REQUEST_KEY, requestKey)
                    putBundle(ARGS_KEY_APPENDIX, appendix)
                }
            }
        }

        fun createWithResources(
                @StringRes titleResourceId: Int,
                @StringRes messageResourceId: Int,
                @StringRes positiveButtonCaptionResourceId: Int = ResourceIds.positiveButtonCaption,
                @StringRes negativeButtonCaptionResourceId: Int = ResourceIds.negativeButtonCaption,
                requestKey: String,
                appendix: Bundle? = null
        ): DialogFragment {
            // With two buttons, the choice is reported only through the result, so a non-empty
            // request key is required.
            require(requestKey.isNotEmpty()) { "'requestKey' parameter must not be empty." }

            return AlertDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putInt(ARGS_KEY_TITLE_RES_ID, titleResourceId)
                    putInt(ARGS_KEY_MESSAGE_RES_ID, messageResourceId)
                    putInt(ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID, positiveButtonCaptionResourceId)
                    putInt(ARGS_KEY_NEGATIVE_BUTTON_CAPTION_RES_ID, negativeButtonCaptionResourceId)
                    putString(ARGS_KEY_RESULT_REQUEST_KEY, requestKey)
                    putBundle(ARGS_KEY_APPENDIX, appendix)
                }
            }
        }

        /**
         * Title and message are literal text, but the captions are still resource ids, so they
         * fall back to the ResourceIds defaults unless given.
         */
        fun createWithTexts(
                title: CharSequence,
                message: CharSequence,
                @StringRes positiveButtonCaptionResourceId: Int = ResourceIds.positiveButtonCaption,
                @StringRes negativeButtonCaptionResourceId: Int = ResourceIds.negativeButtonCaption,
                requestKey: String,
                appendix: Bundle? = null
        ): DialogFragment {
            require(requestKey.isNotEmpty()) { "'requestKey' parameter must not be empty." }

            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence(ARGS_KEY_TITLE_CHAR_SEQUENCE, title)
                    putCharSequence(ARGS_KEY_MESSAGE_CHAR_SEQUENCE, message)
                    putInt(ARGS_KEY_POSITIVE_BUTTON_CAPTION_RES_ID, positiveButtonCaptionResourceId)
                    putInt(ARGS_KEY_NEGATIVE_BUTTON_CAPTION_RES_ID, negativeButtonCaptionResourceId)
                    putString(ARGS_KEY_RESULT_REQUEST_KEY, requestKey)
                    putBundle(ARGS_KEY_APPENDIX, appendix)
                }
            }
        }
    }
}
