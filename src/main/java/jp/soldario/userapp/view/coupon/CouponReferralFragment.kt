/*
 * Shows a coupon screen bound to CouponReferralViewModel and opens coupon code registration,
 * friend referral registration or the friend referral list by replacing this fragment in the
 * parent container. View model effects drive dialogs: Error shows an exception dialog,
 * ShowErrorDialog shows a help dialog, and LoadCoupons dismisses the tracked dialog. The view
 * model's updateData runs on every resume and again when the exception dialog's result asks to
 * retry. Back, the toolbar home item and the dialog results otherwise end the whole host activity.
 */
package jp.soldario.userapp.view.coupon

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import viewbinding.viewBinding
import app.coupon.ui.CouponAdapter
import app.coupon.ui.InjectableCouponReferralFragment
import app.databinding.CouponReferralBinding as CouponReferralFragmentBinding
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbar
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.friend_referral.FriendReferralCouponListFragment
import jp.soldario.userapp.view.friend_referral.RegisterFriendReferralCouponFragment
import jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.R

/**
 * クーポン
 *
 */
class CouponReferralFragment : InjectableCouponReferralFragment(R.layout.coupon_referral_fragment) {

    private val binding: CouponReferralFragmentBinding by viewBinding()
    private val viewModel: CouponReferralViewModel by viewModels()

    /**
     * Holds the last dialog shown from an effect so that a later LoadCoupons effect can dismiss
     * it; a new Error or ShowErrorDialog overwrites the reference.
     */
    private var dialog: DialogFragment? = null

    /**
     * Finishes the activity instead of popping a fragment, so leaving this screen closes every
     * fragment in the host.
     */
    private fun finishHost() {
        requireActivity().finish()
    }

    private fun openFriendReferralList() {
        pushFragment(FriendReferralCouponListFragment.newInstance())
    }

    private fun openCouponCodeRegistration() {
        pushFragment(RegisterCouponCodeFragment.newInstance())
    }

    private fun openFriendReferralRegistration() {
        pushFragment(RegisterFriendReferralCouponFragment.newInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar's home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Effects are collected on the fragment lifecycle scope from onCreate, only while the
        // fragment is started; collection resumes when it is started again.
        viewModel.effects.onEach { effect ->
            if (effect is CouponReferralViewModel.Effect.Error) {
                val e = effect.throwable
                // The dialog is shown on the parent manager, the same manager whose result keys
                // the listeners in onViewCreated use.
                dialog = CouponReferralExceptionDialogFragment.newInstance(e as Exception)
                dialog?.show(parentFragmentManager, "COUPON_LIST_EXCEPTION_DIALOG_FRAGMENT")
            } else {
                when (effect) {
                    CouponReferralViewModel.Effect.ShowErrorDialog -> {
                        dialog = CouponHelpDialogFragment.newInstance()
                        dialog?.show(parentFragmentManager, "COUPON_LIST_ERROR_DIALOG_FRAGMENT")
                    }
                    CouponReferralViewModel.Effect.LoadCoupons -> {
                        // If no dialog is tracked, the safe call does nothing.
                        dialog?.dismiss()
                        dialog = null
                    }
                    else -> Unit
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops any result still stored in the parent manager under these keys, so a stale result
        // is not delivered to the listeners that the next onViewCreated registers.
        clearFragmentResult("RESULT_KEY_COUPON_LIST_EXCEPTION")
        clearFragmentResult("RESULT_KEY_COUPON_LIST_ERROR")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The home item is the back arrow that setupToolbar installs with ic_back.
            item.itemId == android.R.id.home -> {
                finishHost()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a screen opened by pushFragment, so the
        // coupon data is refreshed then too.
        viewModel.updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(true, R.string.coupon_title_of_coupon_referral_fragment, R.drawable.ic_back, null)

        binding.apply {
            setViewModel(this@CouponReferralFragment.viewModel)
            coupons.adapter = CouponAdapter()

            buttonOpenCouponCodeRegistration.setOnClickListener { openCouponCodeRegistration() }
            buttonOpenFriendReferralRegistration.setOnClickListener { openFriendReferralRegistration() }
            buttonFriendReferralList.setOnClickListener { openFriendReferralList() }
        }

        // The callback is bound to the view lifecycle, so it is removed once pushFragment destroys
        // this view; back then pops the back stack rather than finishing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishHost()
            }
        })

        setFragmentResultListener("RESULT_KEY_COUPON_LIST_EXCEPTION") { requestKey, bundle ->
            if (requestKey == "RESULT_KEY_COUPON_LIST_EXCEPTION") {
                val retry = CouponReferralExceptionDialogFragment.isRetry(bundle)
                // A retry reloads the data; any other answer closes the host.
                if (retry) {
                    viewModel.updateData()
                } else {
                    finishHost()
                }
            }
        }

        setFragmentResultListener("RESULT_KEY_COUPON_LIST_ERROR") { requestKey, bundle ->
            if (requestKey == "RESULT_KEY_COUPON_LIST_ERROR") {
                finishHost()
            }
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return CouponReferralFragment()
        }
    }

    private fun pushFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction().apply {
            setTransitionAnim(TransitionAnim.PUSH)
            // Each screen is tagged with its class name, and the transaction goes on the back
            // stack so back brings this fragment and its view back.
            replace(R.id.fragment_container, fragment, fragment::class.java.name)
            addToBackStack(null)
            commit()
        }
    }
}
