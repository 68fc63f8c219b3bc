/*
 * Runs the screen where the user types a friend-referral code and submits it, while the view model
 * does the registration and reports back through two streams. The register button and the
 * keyboard's action key both call submit, which hides the keyboard and passes the trimmed text to
 * the view model. One stream is turned into a success, error or alert dialog shown in the child
 * fragment manager. The other shows or hides a loading dialog through DialogPresenter. The success
 * dialog's fragment result, the toolbar home button and system back all end in popBackStack.
 */
package jp.soldario.userapp.view.friend_referral

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.adapter.hideKeyboardInFragment
import app.binding.adapter.setupToolbar
import app.binding.adapter.toggleKeyboard
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.util.setDebouncedClickListener
import app.booking.CaseInsensitiveString
import viewbinding.viewBinding
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.R
import app.databinding.RegisterFriendReferralCouponBinding as RegisterFriendReferralCouponFragmentBinding
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.coupon.CouponErrorSource
import jp.soldario.userapp.viewmodel.friend_referral.RegisterFriendReferralCouponViewModel
import referral.HiltRegisterReferralCouponFragment

class RegisterFriendReferralCouponFragment : HiltRegisterReferralCouponFragment(R.layout.register_friend_referral_coupon_fragment),
        DialogShower {

    companion object {
        fun newInstance(): Fragment {
            return RegisterFriendReferralCouponFragment()
        }
    }

    /**
     * Holds the loading dialog; showDialog and hideLoading both delegate to this one instance, so
     * a dismiss acts on the dialog that was shown.
     */
    private val dialogShower = DialogPresenter()

    private val binding: RegisterFriendReferralCouponFragmentBinding by viewBinding()
    private val viewModel: RegisterFriendReferralCouponViewModel by viewModels()

    override fun showDialog(activity: Activity) {
        dialogShower.showDialog(activity)
    }

    fun hideLoading() {
        dialogShower.dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar(false, R.string.title_friend_referral, R.drawable.back, null)
        // Sends the field's current text to the view model each time the screen resumes, not only
        // when the user types.
        viewModel.onCodeChanged(binding.enterFriendReferralCodeEdit.text)
    }

    private fun popBackStack() {
        // Hides the keyboard, then pops this fragment from the parent manager; shared by toolbar
        // home, system back and the success result.
        this.hideKeyboardInFragment()
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onOptionsItemSelected does not receive the toolbar home click handled
        // below.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The callback is enabled from the start and is bound to viewLifecycleOwner, so it is
        // removed when the view is destroyed and is not registered twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStack()
            }
        })

        binding.setViewModel(viewModel)
        binding.registerButton.setDebouncedClickListener { submit() }
        val codeEdit = binding.enterFriendReferralCodeEdit
        // The action id is masked with IME_MASK_ACTION before matching. UNSPECIFIED is included
        // because a plain Enter key reports it. Returning true consumes the action, while actions
        // such as NEXT return false and keep their default behaviour.
        codeEdit.setOnEditorActionListener { _, id, _ ->
            when (id and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE -> {
                    submit()
                    true
                }
                else -> false
            }
        }
        // Focus the code field and show the keyboard once the field has been laid out
        codeEdit.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes can run before the field has a size, so the listener stays until
                // width and height are both above zero, then removes itself so that focus and
                // keyboard toggling happen once.
                if (codeEdit.measuredWidth > 0 && codeEdit.measuredHeight > 0) {
                    codeEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    codeEdit.requestFocus()
                    this@RegisterFriendReferralCouponFragment.toggleKeyboard()
                }
            }
        })

        // Registered on childFragmentManager because the dialogs below are shown there, so the
        // success dialog's result reaches onSuccessResult.
        childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_FRIEND_REFERRAL_COUPON_SUCCESS_DIALOG, viewLifecycleOwner, ::onSuccessResult)

        viewModel.observeDialogActions()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { couponResult ->
                    if (isStateSaved) return@doOnNext
                    // Showing a DialogFragment after state is saved throws, so such events are
                    // dropped, not queued. Result variants outside the three handled ones show
                    // nothing.
                    val dialog: DialogFragment = when (couponResult) {
                        is CouponErrorSource.CouponResult.Success ->
                            RegisterFriendReferralCouponSuccessDialogFragment.newInstance(couponResult.coupon)
                        is CouponErrorSource.CouponResult.Error ->
                            RegisterFriendReferralCouponErrorDialogFragment.newInstance(couponResult.errorMessageId)
                        is CouponErrorSource.CouponResult.ExceptionOccurred ->
                            AlertDialogFragment.createWithPositive(
                                    titleResourceId = R.string.friend_referral_coupon_error_dialog_error_title,
                                    messageResourceId = couponResult.errorMessageId)
                        else -> return@doOnNext
                    }
                    dialog.show(childFragmentManager, null)
                }
                .autoDispose(viewLifecycleOwner)
                .subscribe()
        // Show events are skipped here too once state is saved, but hide events are always
        // handled so the loading dialog does not stay showing.
        viewModel.observeProgressDelayed()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { visible ->
                    if (isStateSaved && visible) return@doOnNext
                    if (visible) showDialog(requireActivity()) else hideLoading()
                }
                .autoDispose(viewLifecycleOwner)
                .subscribe()
    }

    private fun submit() {
        this.hideKeyboardInFragment()
        // Surrounding whitespace is trimmed first, so " ABC12 " is sent as "ABC12", wrapped in
        // CaseInsensitiveString.
        viewModel.registerFriendCode(CaseInsensitiveString(binding.enterFriendReferralCodeEdit.text.toString().trim()))
    }

    private fun onSuccessResult(requestKey: String, result: Bundle) {
        // Only the success dialog's key closes the screen; any other key is ignored.
        if (requestKey == REQUEST_KEY_FRIEND_REFERRAL_COUPON_SUCCESS_DIALOG) {
            popBackStack()
        }
    }

}
