/*
 * Shows the premium join screen and reports its outcome back to whoever opened it. Reaching the
 * bottom of the content, whether by scrolling or because it already fits after layout, calls
 * enableAutoPayment on the view model. debouncedActions shows or hides a progress dialog, and on a
 * successful join or auto-payment enable it posts a result under the caller's request key and pops
 * the back stack. Error streams open dialogs, and a payment-method request launches
 * PaymentSettingActivity, whose returned method goes back to the view model.
 */
package jp.soldario.userapp.view.premium

import app.binding.adapter.openUrl
import app.binding.adapter.setClickableLinks
import app.binding.adapter.setToolbarColor
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.R
import app.databinding.PremiumJoinBinding2 as PremiumJoinFragmentBinding
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.payment.PaymentSettingActivity
import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel
import premiumview.PremiumJoinBaseFragment
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import viewbinding.viewBinding

class PremiumJoinFragment : PremiumJoinBaseFragment(R.layout.premium_join_fragment), DialogShower {

    companion object {
        private const val KEY_BUNDLE_REQUEST_KEY = "PREMIUM_JOIN_REQUEST_KEY"

        /**
         * The key is stored in the arguments so it survives recreation, and the caller must listen
         * for the fragment result on this same key.
         */
        fun newInstance(requestKey: String): Fragment {
            return PremiumJoinFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_BUNDLE_REQUEST_KEY, requestKey)
                }
                arguments = bundle
            }
        }
    }

    /**
     * showDialog and hideProgress both go through this one presenter, so a dismiss always targets
     * the dialog that was shown.
     */
    private val progressHelper = DialogPresenter()
    /**
     * This is read lazily on first use, and it throws if the fragment was built without
     * newInstance, because the key would then be missing.
     */
    private val requestKey by lazy {
        requireNotNull(requireArguments().getString(KEY_BUNDLE_REQUEST_KEY))
    }

    private val binding: PremiumJoinFragmentBinding by viewBinding()
    private val viewModel by viewModels<PremiumJoinViewModel>()

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    override fun showDialog(activity: Activity) {
        progressHelper.showDialog(activity)
    }

    /**
     * Opting in is what routes the toolbar home item to onOptionsItemSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Clears items added by the host, so this screen shows no menu actions.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * This runs on every resume, so the toolbar colour, title and icon are applied again each time
     * the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setToolbarColor(
            ContextCompat.getColor(requireContext(), R.color.color_bg_summary_dialog),
            R.string.dialog_payment_invoice_premium_plan_title,
            R.drawable.toolbar_icon
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and until
        // then back pops this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackStack()
                }
            })

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PremiumJoinFragment.viewModel

            // The bottom counts as reached when the scroll offset plus the visible height covers
            // the content, for example 1200 + 800 >= 2000. The listener can fire on every scroll
            // step at the bottom.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY + scrollView.height >= contentLayout.height) {
                    this@PremiumJoinFragment.viewModel.enableAutoPayment()
                }
            }
        }

        // Each emission builds the footer note with the EULA label as a link, then checks the
        // position again after layout, because content that fits without scrolling never fires a
        // scroll event.
        viewModel.joinCommandInfo.observe(viewLifecycleOwner) { application ->
            binding.footerNote.setClickableLinks(
                application.noteText.resolve(resources).toString(),
                mapOf(
                    resources.getString(R.string.TEXT_APPINFO_EULA) to {
                        openUrl(getString(R.string.app_info_premium_eula_url))
                    },
                ), R.color.color_primary_link_text
            )
            val contentLayout = binding.contentLayout
            // Re-check the scroll position once the content layout has been measured
            contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that run before measurement report zero size, so the listener
                    // stays until both dimensions are positive and then removes itself.
                    if (contentLayout.measuredWidth > 0 && contentLayout.measuredHeight > 0) {
                        contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val layout = contentLayout as ConstraintLayout
                        if (binding.scrollView.scrollY + binding.scrollView.height >= binding.contentLayout.height) {
                            viewModel.enableAutoPayment()
                        }
                    }
                }
            })
        }

        viewModel.debouncedActions
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A progress emission only shows the dialog. Any other emission hides it first,
                // and only the two success actions leave the screen.
                if (it.progress) {
                    showDialog(requireActivity())
                } else {
                    hideProgress()
                    when (it.action) {
                        PremiumJoinViewModel.Action.SUCCESSFUL_ENABLE_AUTO_PAYMENT,
                        PremiumJoinViewModel.Action.SUCCESSFUL_JOIN -> {
                            // The bundle is empty, so the result's arrival under requestKey is
                            // itself the success signal.
                            setFragmentResult(requestKey, bundleOf())
                            popBackStack()
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        viewModel.errorDialogObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Showing a DialogFragment after state is saved throws, so errors that arrive then
                // are dropped.
                if (isStateSaved) {
                    return@doOnNext
                }
                AlertDialogFragment.createWithPositive(
                    R.string.invoice_upgrate_premium_dialog_payment_error_title,
                    it,
                    R.string.invoice_upgrate_premium_dialog_payment_error_positive_button_text
                ).show(childFragmentManager, null)
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        viewModel.paymentErrorDialogObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This uses the same state-saved guard, and the emitted value is passed along with
                // the REJOIN type.
                if (isStateSaved) {
                    return@doOnNext
                }
                PremiumPaymentErrorDialogFragment.newInstance(
                    PremiumPaymentErrorDialogFragment.ErrorType.REJOIN, it
                ).show(childFragmentManager, null)
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()

        viewModel.showPaymentMethodListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The emitted value becomes the key for the payment setting screen, and its result
                // comes back through resultLauncher.
                resultLauncher.launch(
                    PaymentSettingActivity.createIntentWithKey(requireContext(), ComeFromPageType.SOLDARIO_PREMIUM, it)
                )
            }
            .autoDispose(viewLifecycleOwner)
            .subscribe()
    }

    /**
     * It is registered as a field initializer, before the fragment is created, as the Activity
     * Result API requires. Only RESULT_OK with a parsed method reaches the view model, and
     * checkNotNull throws if an OK result has no Intent.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val method = PaymentSettingActivity.parseSubscriptionPaymentMethod(checkNotNull(result.data))
            if (method != null) {
                viewModel.updatePaymentMethod(method)
            }
        }
    }

    fun hideProgress() {
        progressHelper.dismissDialog()
    }
}
