/*
 * Shows an error dialog that cannot be cancelled, with a message given as a string resource id
 * through newInstance. The card layout is inflated in the dialog theme; its close button dismisses
 * the dialog and its help text opens the FAQ link.
 */
package jp.soldario.userapp.view.friend_referral

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding.util.setDebouncedClickListener
import app.binding.adapter.openUrl
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.CardActionBinding
import jp.soldario.userapp.R

class RegisterFriendReferralCouponErrorDialogFragment : DialogFragment() {

  override fun getTheme(): Int {
    return R.style.AppTheme_MaterialAlertDialog
  }

  companion object {

    /**
     * The id goes into arguments so it is still there when the fragment is recreated.
     */
    fun newInstance(messageResId: Int): DialogFragment {
      val fragment = RegisterFriendReferralCouponErrorDialogFragment()
      fragment.arguments = bundleOf(
        ARGS_MESSAGE_RES_ID to messageResId
      )
      return fragment
    }

    private const val ARGS_MESSAGE_RES_ID = "ARGS_MESSAGE_RES_ID"
  }

  /**
   * requireArguments throws if the fragment was not made by newInstance.
   */
  private val messageId: Int by lazy { requireArguments().getInt(ARGS_MESSAGE_RES_ID) }

  init {
    // Back presses and outside taps do not dismiss; only the close button does.
    isCancelable = false
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Wrapping the context in the dialog theme makes the inflated card match the dialog's styling.
    val layoutInflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
    val builder = MaterialAlertDialogBuilder(requireContext(), theme)
    val binding = CardActionBinding.inflate(layoutInflater)
    binding.messageText.setText(messageId)
    binding.closeButton.setDebouncedClickListener {
      dismiss()
    }
    binding.helpText.setDebouncedClickListener {
      openUrl(getString(R.string.friend_referral_faq_link))
    }

    return builder.setView(binding.root).create()
  }
}
