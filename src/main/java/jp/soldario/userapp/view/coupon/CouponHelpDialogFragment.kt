/*
 * Builds a fixed-width help dialog that cannot be cancelled, from an inflated binding whose title
 * comes from a string resource. Tapping the body passes the coupon_faq_link string to openUrl and
 * closes the dialog. Tapping the action button posts an empty fragment result under
 * "RESULT_KEY_COUPON_LIST_ERROR" and then closes it.
 */
package jp.soldario.userapp.view.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.binding.adapter.openUrl
import app.databinding.ButtonTextBinding2 as CouponHelpDialogBinding
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.R

class CouponHelpDialogFragment : androidx.fragment.app.DialogFragment() {

    companion object {
        fun newInstance(): androidx.fragment.app.DialogFragment =
            CouponHelpDialogFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CouponHelpDialogBinding.inflate(requireActivity().layoutInflater)

        binding.titleText.text = Text.fromResource(R.string.COUPON_HELP)
            .resolve(resources)
        binding.bodyText.setOnClickListener {
            openUrl(it.context.getString(R.string.coupon_faq_link))
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            // A listener registered under this exact key receives an empty Bundle, so the key
            // itself is the only signal.
            setFragmentResult("RESULT_KEY_COUPON_LIST_ERROR", Bundle())
            dismiss()
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            // Width is 75% of the screen width, truncated to whole pixels; for example, 1080 px
            // gives 810.
            attributes.width = (resources.displayMetrics.widthPixels * 0.75).toInt()
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.coupon_help_background))
        }
        // Back presses and outside touches do not close the dialog; the two click handlers dismiss
        // it.
        isCancelable = false
        return dialog
    }
}
