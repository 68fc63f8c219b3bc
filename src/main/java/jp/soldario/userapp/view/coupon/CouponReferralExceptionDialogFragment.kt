/*
 * Keeps an exception in its arguments Bundle so that it survives recreation, and reads it back
 * lazily when the dialog is built. The factory also gives a way to read a retry flag from a result
 * Bundle.
 */
package jp.soldario.userapp.view.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class CouponReferralExceptionDialogFragment : DialogFragment() {
    private val exception: Exception by lazy {
        // The cast assumes newInstance put the value there, and requireArguments throws if there
        // are no arguments.
        requireArguments().getSerializable(ARGS_COUPON_EXCEPTION) as Exception
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        when (exception) {
            else -> throw IllegalStateException("Must not be reached here.")
        }
    }

    companion object Factory {
        private const val ARGS_COUPON_EXCEPTION = "ARGS_COUPON_EXCEPTION"

        fun newInstance(exception: Exception): DialogFragment =
                CouponReferralExceptionDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                // Stored as Serializable, which every Exception is.
                                putSerializable(ARGS_COUPON_EXCEPTION, exception)
                            }
                        }

        private const val RESULT_DATA_KEY_IS_RETRY = "RESULT_DATA_KEY_IS_RETRY"

        /**
         * A missing key counts as no retry.
         */
        fun isRetry(result: Bundle): Boolean = result.getBoolean(RESULT_DATA_KEY_IS_RETRY, false)
    }
}
