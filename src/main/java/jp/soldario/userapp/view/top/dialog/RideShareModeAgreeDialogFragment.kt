/*
 * Shows a dialog asking the user to agree to ride-share mode that the back key and outside taps
 * cannot close. Callers build it through create() and the Builder, which store two request keys in
 * the arguments. Tapping the agree or disagree button sends an empty fragment result under the
 * matching key and closes the dialog. When the dialog closes, listeners for both keys are removed.
 * Two text links open URLs taken from string resources.
 */
package jp.soldario.userapp.view.top.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.binding.adapter.openUrl
import app.binding.util.setDebouncedClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import jp.soldario.userapp.R
import app.databinding.DialogActionsBinding

class RideShareModeAgreeDialogFragment : DialogFragment() {

    /**
     * Read lazily from the arguments: requireArguments throws if the fragment was made without
     * Builder.build, and a key that was never set becomes an empty string.
     */
    private val requestKeyOnAgree by lazy { requireArguments().getString(KEY_REQUEST_KEY_ON_AGREE, "") }
    private val requestKeyOnDisagree by lazy { requireArguments().getString(KEY_REQUEST_KEY_ON_DISAGREE, "") }

    init {
        isCancelable = false
    }

    override fun getTheme() = R.style.DialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inflater is wrapped in the dialog theme so the inflated view gets the same styling
        // as the builder's dialog.
        val inflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), theme))
        val builder = MaterialAlertDialogBuilder(requireContext(), theme)
        val binding = DialogActionsBinding.inflate(inflater)

        binding.firstText.setDebouncedClickListener {
            openUrl(getString(R.string.predetemined_faq_link))
        }

        binding.footerText.setDebouncedClickListener {
            openUrl(getString(R.string.ride_share_detail_link))
        }

        binding.firstButton.setDebouncedClickListener {
            // The bundle is empty, so a listener learns the choice only from which key fires; the
            // result is set before dismiss, so it goes out before the listeners are cleared in
            // onDismiss.
            setFragmentResult(requestKeyOnAgree, bundleOf())
            dismiss()
        }

        binding.secondButton.setDebouncedClickListener {
            setFragmentResult(requestKeyOnDisagree, bundleOf())
            dismiss()
        }

        return builder
                .setView(binding.root)
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every close path, so listeners on both keys are removed whether the user agreed
        // or disagreed.
        clearFragmentResultListener(requestKeyOnAgree)
        clearFragmentResultListener(requestKeyOnDisagree)
    }

    /**
     * Every dismiss, including the button handlers above, goes through dismissAllowingStateLoss,
     * so closing after the host has saved its state does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    fun showIn(manager: FragmentManager, tag: String) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    class Builder {

        private val args = Bundle()

        fun build(): RideShareModeAgreeDialogFragment {
            val fragment = RideShareModeAgreeDialogFragment()
            fragment.arguments = args
            return fragment
        }

        fun setRequestKeyOnAgree(requestKey: String) = apply {
            args.putString(KEY_REQUEST_KEY_ON_AGREE, requestKey)
        }

        fun setRequestKeyOnDisagree(requestKey: String) = apply {
            args.putString(KEY_REQUEST_KEY_ON_DISAGREE, requestKey)
        }
    }

    companion object {

        fun create() = Builder()

        private const val KEY_REQUEST_KEY_ON_AGREE = "KEY_REQUEST_KEY_ON_AGREE"
        private const val KEY_REQUEST_KEY_ON_DISAGREE = "KEY_REQUEST_KEY_ON_DISAGREE"
    }
}
