/*
 * Shows a non-cancelable two-button error dialog for premium payment failures, with its text and
 * layout driven by an error type and an error code. newInstance stores the type, the code and an
 * optional request key in the fragment arguments. The lazy properties read them back, and
 * onViewCreated picks the title, the message, the icon visibility and whether a confirm button
 * appears. Button taps send a Reaction through the Fragment Result API under the request key, and
 * the listener decodes it with parseReaction. The binding exists only between onCreateView and
 * onDestroyView.
 */
package jp.soldario.userapp.view.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import premiumview.PremiumPaymentErrorBaseDialogFragment
import app.databinding.DualButtonDialogBinding as PremiumPaymentErrorDialogBinding
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentErrorViewModel
import app.di2.AppStyles
import app.di2.ResourceIds
import app.di2.ResourceIds4
import app.binding.util.setDebouncedClickListener

class PremiumPaymentErrorDialogFragment : PremiumPaymentErrorBaseDialogFragment() {

    /**
     * Selects both the title and the button layout: PERIODIC_PAYMENT shows the confirm and close
     * buttons, while REJOIN shows only the close button.
     */
    enum class ErrorType { PERIODIC_PAYMENT, REJOIN }

    /**
     * Reported to the caller under RESULT_KEY. CONFIRM can only come from the positive button, so
     * a REJOIN dialog can only ever report CLOSE.
     */
    enum class Reaction { CONFIRM, CLOSE }

    /**
     * Nullable so the view hierarchy is released in onDestroyView while the fragment instance
     * itself may live on.
     */
    private var binding: PremiumPaymentErrorDialogBinding? = null

    private val viewModel: PremiumPaymentErrorViewModel by viewModels()

    /**
     * Read on first use in onViewCreated. requireArguments throws if the fragment was not built
     * with arguments, as newInstance builds it, and the cast fails if the entry is missing.
     */
    private val errorType: ErrorType by lazy { requireArguments().getSerializable(ARGS_ERROR_TYPE) as ErrorType }
    private val errorCode: BaseSystemErrorCode by lazy { requireArguments().getSerializable(ARGS_ERROR_CODE) as BaseSystemErrorCode }
    /**
     * Null when the caller passed no key. onViewCreated turns that into an empty string, which
     * switches off result delivery for both buttons.
     */
    private val requestKey: String? by lazy { requireArguments().getString(ARGS_RESULT_REQUEST_KEY) }

    // 状態保存後でも例外にならないように閉じる
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int = AppStyles.dialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // dialog's own way to dismiss itself.
        isCancelable = false
    }

    /**
     * Inflates with attachToParent false because the dialog attaches the returned root itself. The
     * binding is kept for use in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<PremiumPaymentErrorDialogBinding>(
            inflater,
            ResourceIds4.premium_payment_error_dialog_fragment,
            container,
            false
        )
            .also { binding = it }
            .root

    override fun onDestroyView() {
        // Cleared before super so no later callback reaches views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails fast if onCreateView did not store a binding.
        val binding = checkNotNull(binding)
        // An empty key, including a missing one, means taps just close the dialog without sending
        // any result.
        val requestKey = requestKey.orEmpty()

        binding.titleText.setText(titleRes)
        binding.messageText.setText(messageRes)

        // For example, ErrorType.REJOIN with code G00043 gives the rejoin title, the G00043
        // message, no positive button and a visible icon.
        when (errorType) {
            ErrorType.PERIODIC_PAYMENT ->
                binding.positiveButton.run {
                    visibility = View.VISIBLE

                    // A debounced listener, so rapid repeat taps should not send several results
                    // or dismiss twice.
                    setDebouncedClickListener(
                        action = {
                            if (requestKey.isNotEmpty()) {
                                // The Fragment extension posts the result to the parent fragment
                                // manager, so the listener must be registered there with the same
                                // request key.
                                setFragmentResult(
                                    requestKey = requestKey,
                                    result = bundleOf(RESULT_KEY to Reaction.CONFIRM)
                                )
                            }
                            dismiss()
                        }
                    )
                }

            // With the positive button gone, the negative button is the only control left.
            ErrorType.REJOIN -> binding.positiveButton.visibility = View.GONE
        }

        // Present for both error types. It reports CLOSE before dismissing, in the same order as
        // the confirm path.
        binding.negativeButton.setDebouncedClickListener(
            action = {
                if (requestKey.isNotEmpty()) {
                    setFragmentResult(
                        requestKey = requestKey,
                        result = bundleOf(RESULT_KEY to Reaction.CLOSE)
                    )
                }
                dismiss()
            }
        )

        // Only W_SBZ_EVT_0003 hides the icon, and every other listed code shows it. Because this
        // when has no else branch, adding a constant to BaseSystemErrorCode will not compile until
        // it is placed here and in messageRes.
        binding.iconImage.visibility = when (errorCode) {
            BaseSystemErrorCode.W_SBZ_EVT_0003 -> View.GONE
            BaseSystemErrorCode.G00010,
            BaseSystemErrorCode.G00011,
            BaseSystemErrorCode.G00020,
            BaseSystemErrorCode.G00021,
            BaseSystemErrorCode.G00022,
            BaseSystemErrorCode.G00023,
            BaseSystemErrorCode.G00024,
            BaseSystemErrorCode.G00025,
            BaseSystemErrorCode.G00026,
            BaseSystemErrorCode.G00027,
            BaseSystemErrorCode.G00030,
            BaseSystemErrorCode.G00031,
            BaseSystemErrorCode.G00032,
            BaseSystemErrorCode.G00033,
            BaseSystemErrorCode.G00034,
            BaseSystemErrorCode.G00036,
            BaseSystemErrorCode.G00037,
            BaseSystemErrorCode.G00041,
            BaseSystemErrorCode.G00042,
            BaseSystemErrorCode.G00043,
            BaseSystemErrorCode.G00044,
            BaseSystemErrorCode.G00051,
            BaseSystemErrorCode.G00052,
            BaseSystemErrorCode.G00061,
            BaseSystemErrorCode.G00070,
            BaseSystemErrorCode.G00071,
            BaseSystemErrorCode.G00072,
            BaseSystemErrorCode.G00073,
            BaseSystemErrorCode.G00074,
            BaseSystemErrorCode.G00075,
            BaseSystemErrorCode.G00076,
            BaseSystemErrorCode.G00077,
            BaseSystemErrorCode.G00080,
            BaseSystemErrorCode.G00081,
            BaseSystemErrorCode.G00082,
            BaseSystemErrorCode.G00083,
            BaseSystemErrorCode.G00091,
            BaseSystemErrorCode.G00092,
            BaseSystemErrorCode.G00093,
            BaseSystemErrorCode.G00094,
            BaseSystemErrorCode.G00101,
            BaseSystemErrorCode.G00102,
            BaseSystemErrorCode.G00103,
            BaseSystemErrorCode.G00121,
            BaseSystemErrorCode.G00122,
            BaseSystemErrorCode.G00123,
            BaseSystemErrorCode.G00114,
            BaseSystemErrorCode.G01040,
            BaseSystemErrorCode.G01041,
            BaseSystemErrorCode.G01042,
            BaseSystemErrorCode.G01043,
            BaseSystemErrorCode.I00090,
            BaseSystemErrorCode.E00010,
            BaseSystemErrorCode.E00020,
            BaseSystemErrorCode.E00021,
            BaseSystemErrorCode.E00022,
            BaseSystemErrorCode.E00090,
            BaseSystemErrorCode.F00091,
            BaseSystemErrorCode.F00092,
            BaseSystemErrorCode.E00099,
            BaseSystemErrorCode.UNKNOWN -> View.VISIBLE
        }

        // Runs on every onViewCreated, so it runs again when the dialog's view is recreated, for
        // example after a configuration change.
        viewModel.dismissAutoPaymentFailure()
    }

    /**
     * Depends only on errorType, so both error codes shown under one type share a title.
     */
    @get:StringRes
    private val titleRes: Int
        get() = when (errorType) {
            ErrorType.PERIODIC_PAYMENT -> ResourceIds.titlePeriodicPayment
            ErrorType.REJOIN -> ResourceIds.titleRejoin
        }

    @get:StringRes
    private val messageRes: Int
        get() = when (errorCode) {
            BaseSystemErrorCode.W_SBZ_EVT_0003 -> ResourceIds.messageSbzEvt0003
            BaseSystemErrorCode.I00090,
            BaseSystemErrorCode.E00010,
            BaseSystemErrorCode.E00020,
            BaseSystemErrorCode.E00021,
            BaseSystemErrorCode.E00022,
            BaseSystemErrorCode.E00090,
            BaseSystemErrorCode.F00091,
            BaseSystemErrorCode.F00092,
            BaseSystemErrorCode.E00099,
            BaseSystemErrorCode.G00010,
            BaseSystemErrorCode.G00011,
            BaseSystemErrorCode.G00020,
            BaseSystemErrorCode.G00021,
            BaseSystemErrorCode.G00022,
            BaseSystemErrorCode.G00023,
            BaseSystemErrorCode.G00024,
            BaseSystemErrorCode.G00025,
            BaseSystemErrorCode.G00026,
            BaseSystemErrorCode.G00027,
            BaseSystemErrorCode.G00030,
            BaseSystemErrorCode.G00031,
            BaseSystemErrorCode.G00032,
            BaseSystemErrorCode.G00033,
            BaseSystemErrorCode.G00034,
            BaseSystemErrorCode.G00036,
            BaseSystemErrorCode.G00037,
            BaseSystemErrorCode.G00041,
            BaseSystemErrorCode.G00042,
            BaseSystemErrorCode.G00051,
            BaseSystemErrorCode.G00052,
            BaseSystemErrorCode.G00061,
            BaseSystemErrorCode.G00070,
            BaseSystemErrorCode.G00071,
            BaseSystemErrorCode.G00072,
            BaseSystemErrorCode.G00073,
            BaseSystemErrorCode.G00074,
            BaseSystemErrorCode.G00075,
            BaseSystemErrorCode.G00076,
            BaseSystemErrorCode.G00077,
            BaseSystemErrorCode.G00080,
            BaseSystemErrorCode.G00081,
            BaseSystemErrorCode.G00082,
            BaseSystemErrorCode.G00083,
            BaseSystemErrorCode.G00091,
            BaseSystemErrorCode.G00092,
            BaseSystemErrorCode.G00093,
            BaseSystemErrorCode.G00094,
            BaseSystemErrorCode.G00101,
            BaseSystemErrorCode.G00102,
            BaseSystemErrorCode.G00103,
            BaseSystemErrorCode.G00121,
            BaseSystemErrorCode.G00122,
            BaseSystemErrorCode.G00123,
            BaseSystemErrorCode.G00114,
            BaseSystemErrorCode.G01040,
            BaseSystemErrorCode.G01041,
            BaseSystemErrorCode.G01042,
            BaseSystemErrorCode.G01043 ->
                ResourceIds.messageGeneral
            BaseSystemErrorCode.G00043 -> ResourceIds.messageG00043
            BaseSystemErrorCode.G00044 -> ResourceIds.messageG00044
            BaseSystemErrorCode.UNKNOWN -> ResourceIds.messageGeneral
        }

    companion object {

        /**
         * Shared by the two click handlers that write the Reaction and by parseReaction, which
         * reads it back.
         */
        private const val RESULT_KEY = "RESULT_KEY"

        /**
         * Call this only on a bundle delivered for this dialog's request key. A missing entry
         * throws IllegalArgumentException with the message below, and a value of another type
         * fails the cast to Reaction.
         */
        fun parseReaction(result: Bundle): Reaction =
            requireNotNull(result.getSerializable(RESULT_KEY)) { "Required value for \"$RESULT_KEY\" is not contained." } as Reaction

        private const val ARGS_ERROR_TYPE = "ARGS_ERROR_TYPE"
        private const val ARGS_ERROR_CODE = "ARGS_ERROR_CODE"
        /**
         * Holds the caller's key, which may be null. An empty value and a null value both disable
         * results.
         */
        private const val ARGS_RESULT_REQUEST_KEY = "ARGS_RESULT_REQUEST_KEY"

        /**
         * @param errorType ダイアログに表示させるエラータイプ
         * @param errorCode ダイアログに表示されるエラーコード
         * @param requestKey 回答を返す場合、回答を取り出すための任意のキー
         */
        fun newInstance(
            errorType: ErrorType,
            errorCode: BaseSystemErrorCode,
            requestKey: String? = null
        ): DialogFragment =
            PremiumPaymentErrorDialogFragment().apply {
                // Both enums are stored as Serializable values, which is why the lazy properties
                // read them with getSerializable and cast them back.
                arguments = bundleOf(
                    ARGS_ERROR_TYPE to errorType,
                    ARGS_ERROR_CODE to errorCode,
                    ARGS_RESULT_REQUEST_KEY to requestKey
                )
            }
    }
}
