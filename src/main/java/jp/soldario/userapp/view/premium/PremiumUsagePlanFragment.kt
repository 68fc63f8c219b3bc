/*
 * Shows the premium usage plan screen and routes the user from it. Each new plan from the view
 * model either opens a cancel-confirmation dialog, when the subscription pays automatically, or
 * swaps this fragment for the join screen. One result listener is registered on two fragment
 * managers: the child manager for the alert dialog and the parent manager for the join screen. A
 * positive dialog answer calls disableAutoPayment, and a join result starts the success activity.
 * The view model's loading and error streams drive a loading dialog and error alerts until the
 * view is destroyed.
 */
package jp.soldario.userapp.view.premium

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.adapter.openUrl
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.util.setDebouncedClickListener
import autodispose2.androidx.lifecycle.autoDispose
import viewbinding.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.R
import app.databinding.PremiumUsagePlanFragmentBinding
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.premium.PremiumUsagePlanViewModel
import premiumview.PremiumUsagePlanBaseFragment

/**
 * Implements DialogShower by forwarding to its own DialogPresenter, so showDialog and
 * dismissLoading act on the same loading dialog.
 */
class PremiumUsagePlanFragment : PremiumUsagePlanBaseFragment(R.layout.premium_usage_plan_fragment), DialogShower {

    companion object {
        fun newInstance(): Fragment {
            return PremiumUsagePlanFragment()
        }
    }

    private val presenter = DialogPresenter()

    override fun showDialog(activity: Activity) {
        presenter.showDialog(activity)
    }

    val binding by viewBinding<PremiumUsagePlanFragmentBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called, so the
        // toolbar would keep its shared menu item and the home button would not pop this screen.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The shared toolbar item is hidden, and the title and back icon are set again, each time
        // the menu is prepared for this screen.
        menu.findItem(R.id.toolbar_menu_item).isVisible = false
        setupToolbarWithTitle(false, true, R.string.premium_usage_plan_title, R.drawable.ic_back, null, null)
    }

    private val viewModel by viewModels<PremiumUsagePlanViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // system back then takes the same path as the toolbar home item.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStack()
            }

        })

        binding.viewModel = viewModel

        binding.titleView.setDebouncedClickListener { this@PremiumUsagePlanFragment.openUrl(this@PremiumUsagePlanFragment.getString(R.string.premium_payment_method_faq_link)) }

        // The alert dialog is shown on childFragmentManager, so its result is read there, while
        // the join fragment lives in the parent manager, so its result key is listened for there.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_ALERT_DIALOG", viewLifecycleOwner, resultListener)

        parentFragmentManager.setFragmentResultListener("jp.soldario.userapp.fragment.PremiumUsagePlanFragment.request.KEY_JOIN", viewLifecycleOwner, resultListener)

        // Each emission opens a dialog or pushes a screen, so every new value of planLiveData
        // repeats that action; a subscribed plan leads to the cancel dialog, any other plan to the
        // join screen. The value the LiveData already holds when this view is made was handled by
        // an earlier view, so its delivery to this observer is skipped.
        var skipHeldPlan = viewModel.getPlanLiveData().value != null
        viewModel.getPlanLiveData().observe(viewLifecycleOwner) {
            if (skipHeldPlan) {
                skipHeldPlan = false
                return@observe
            }
            // The cancel message fills its placeholder with paymentNoticeText, resolved against
            // this fragment's resources.
            if (it.userSubscription.isAutoPayment) {
                AlertDialogFragment.createWithTexts(
                    getString(R.string.premium_cancel_dialog_title),
                    getString(R.string.premium_cancel_dialog_message, *arrayOf(it.paymentNoticeText.resolve(resources))),
                    R.string.premium_cancel_dialog_positive_button,
                    R.string.premium_cancel_dialog_negative_button,
                    "REQUEST_KEY_ALERT_DIALOG"
                ).show(childFragmentManager, null)
            } else {
                parentFragmentManager.beginTransaction().apply {
                    setTransitionAnim(TransitionAnim.PUSH)
                    add(R.id.fragment_container, PremiumJoinFragment.newInstance(
                        "jp.soldario.userapp.fragment.PremiumUsagePlanFragment.request.KEY_JOIN"))
                    addToBackStack(null)
                    // Adding the join screen and removing this one in a single back-stack
                    // transaction means popping it restores this fragment.
                    remove(this@PremiumUsagePlanFragment)
                }.commit()
            }
        }

        // True shows the presenter's loading dialog and false dismisses it; switching to the main
        // thread keeps the dialog work on the UI thread.
        viewModel.getProgressDebounced()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it) showDialog(requireActivity()) else dismissLoading() }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        viewModel.getErrorDialogs()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { AlertDialogFragment.createWithPositive(R.string.error_dialog_title, it, R.string.ok).show(childFragmentManager, null) }
            .autoDispose(viewLifecycleOwner)
            .subscribe()
    }

    private val resultListener: (String, Bundle) -> Unit = { requestKey, result ->
        when (requestKey) {
            "REQUEST_KEY_ALERT_DIALOG" -> {
                when (AlertDialogFragment.getResultFrom(result)) {
                    // Only a positive answer disables auto-payment; a negative answer or any other
                    // result leaves the plan unchanged.
                    AlertDialogFragment.Result.POSITIVE -> viewModel.disableAutoPayment()
                    else -> { /* no-op */
                    }
                }
            }
            "jp.soldario.userapp.fragment.PremiumUsagePlanFragment.request.KEY_JOIN" -> {
                // This key must match the one passed to PremiumJoinFragment.newInstance, or a
                // finished join never reaches the success activity.
                startActivity(PremiumJoinSuccessfulActivity.createIntent(requireContext()))
            }
        }
    }

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    fun dismissLoading() {
        presenter.dismissDialog()
    }

}
