/*
 * Shows a dialog confirming a registered referral coupon, with its title, discount amount and
 * formatted expiry. The coupon travels as a Parcelable argument set by newInstance and is read
 * lazily when the dialog is built. The close button posts an empty fragment result under the
 * shared request key, then dismisses, and the host fragment listening for that key closes its
 * screen.
 */
package jp.soldario.userapp.view.friend_referral

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.util.setDebouncedClickListener
import app.map.state.applyText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.soldario.userapp.R
import app.databinding.SimpleDialogBinding
import jp.soldario.userapp.domain.model.Coupon
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shared with RegisterFriendReferralCouponFragment, which listens for this key on the manager that
 * shows this dialog.
 */
internal const val REQUEST_KEY_FRIEND_REFERRAL_COUPON_SUCCESS_DIALOG =
        "jp.soldario.userapp.fragment.request.FRIEND_REFERRAL_COUPON_SUCCESS_DIALOG"

class RegisterFriendReferralCouponSuccessDialogFragment : DialogFragment() {

    companion object {
        private const val ARGS_COUPON = "ARGS_COUPON"

        /**
         * Instances must come from here; without the argument, reading coupon fails in
         * requireArguments or requireNotNull.
         */
        fun newInstance(coupon: Coupon): DialogFragment {
            return RegisterFriendReferralCouponSuccessDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(ARGS_COUPON, coupon)
                        }
                    }
        }
    }

    private val coupon: Coupon by lazy {
        // Read on first use in onCreateDialog; requireNotNull throws IllegalArgumentException if
        // the parcelable is missing.
        requireNotNull(requireArguments().getParcelable<Coupon>(ARGS_COUPON))
    }

    init {
        // Back and outside taps do not dismiss, so the dialog leaves through the close button,
        // which posts the result.
        isCancelable = false
    }

    override fun getTheme(): Int = R.style.FriendReferralCouponSuccessDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflating through a wrapper with the dialog theme lets the layout resolve that theme's
        // attributes.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), theme)
        val dialogBinding = SimpleDialogBinding.inflate(LayoutInflater.from(contextThemeWrapper))
        dialogBinding.titleText.applyText(coupon.couponTitle.toText())
        dialogBinding.messageText.text =
                getString(R.string.friend_referral_coupon_success_dialog_title, checkNotNull(coupon.fareDiscountPrice).toCurrency())
        dialogBinding.cancelText.text =
                getString(R.string.friend_referral_coupon_success_dialog_expire_date, formatExpireDate(coupon.expireDatetimeString.toZonedDateTime().minusNanos(1)))
        dialogBinding.closeButton.setDebouncedClickListener {
            // The result goes to parentFragmentManager, which for this dialog is the host's
            // childFragmentManager where it was shown.
            setFragmentResult(REQUEST_KEY_FRIEND_REFERRAL_COUPON_SUCCESS_DIALOG, bundleOf())
            dismiss()
        }

        return MaterialAlertDialogBuilder(requireContext(), theme)
                .setView(dialogBinding.root)
                .create()
    }


    private fun formatExpireDate(dateTime: ZonedDateTime): String {
        // The pattern comes from a string resource, so it can differ per locale; a new formatter
        // is built on each call.
        return dateTime.format(DateTimeFormatter.ofPattern(getString(R.string.common_expire_date_full_format)))
    }
}
