/*
 * Displays two lists of payment methods and carries out the one-shot effects its view model emits:
 * dialogs, pushing an add-card screen, or returning a chosen method to the caller. The selected
 * key travels from newInstance through the arguments to the view model's assisted factory. Effects
 * are collected in onCreate, while onViewCreated sets up the lists, back handling and the
 * mail-registration result listener. Both back and toolbar-up only ask the view model to pop back;
 * its PopBack effect sets a fragment result and finishes the activity. A single DialogPresenter is
 * shared between showDialog and releaseActivity.
 */
package jp.soldario.userapp.view.premium

import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.databinding.PremiumPaymentMethodsBinding
import com.wada811.databinding.dataBinding
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.SectionDividerDecoration
import app.ui.payment.CreditCardListDividerDecoration
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.payment.AddCABCardFragment
import jp.soldario.userapp.view.payment.AddCreditCardFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel.DialogType2 as DialogType
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel.Effect
import jp.soldario.userapp.viewmodel.premium.PremiumPaymentMethodListViewModel.Transition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import appres.LayoutIds
import app.di2.ResourceIds
import appres.StringIds
import appres.ViewIds
import premiumview.PremiumPaymentMethodListBaseFragment
import app.premium.paymentlist.PaymentMethodAdapter as CreditCardListAdapter

class PremiumPaymentMethodListFragment :
    premiumview.PremiumPaymentMethodListBaseFragment(LayoutIds.premiumPaymentMethodListFragment),
    DialogShower {

    companion object {
        /**
         * Creating the fragment through this method is what makes requireArguments succeed later,
         * since the key is stored under the same name that selectedPaymentMethodUniqueKey reads
         * back.
         */
        fun newInstance(selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey): PremiumPaymentMethodListFragment {
            val args = Bundle()
            args.putParcelable("bundle_key_selected_payment_unique_key", selectedPaymentMethodUniqueKey)
            val fragment = PremiumPaymentMethodListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Reads the method that the PopBack branch stores under this same key;
         * Bundle.getParcelable returns null when the key is absent.
         */
        fun getSubscriptionPaymentMethod(bundle: Bundle): SubscriptionPaymentMethod? {
            return bundle.getParcelable("subscription-payment-method")
        }
    }

    /**
     * Must be set before viewModel is first read, because the factory lambda below dereferences it
     * and an unset lateinit throws.
     */
    @Inject
    lateinit var viewModelFactory: PremiumPaymentMethodListViewModel.Factory

    private val binding: PremiumPaymentMethodsBinding by dataBinding()

    /**
     * Lazy, so the arguments are read only on first use and the result is cached for the
     * fragment's lifetime.
     */
    private val selectedPaymentMethodUniqueKey by lazy {
        requireArguments().getParcelableOrThrow<PaymentMethodUniqueKey>("bundle_key_selected_payment_unique_key")
    }

    /**
     * viewModels keeps one instance per ViewModel store, so the factory, and with it the selected
     * key, is used only when that instance is first created.
     */
    private val viewModel: PremiumPaymentMethodListViewModel by viewModels {
        // Builds the view model through the injected assisted factory
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any other requested class fails with IllegalArgumentException instead of being
                // miscast.
                require(modelClass == PremiumPaymentMethodListViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(selectedPaymentMethodUniqueKey) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so this fragment receives menu item selections, including the toolbar home button
        // handled in onOptionsItemSelected.
        setHasOptionsMenu(true)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so no dialog or fragment
            // transaction is attempted while the fragment is stopped; launching in onCreate gives
            // one collector per fragment instance.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.onEach {
                    when (it) {
                        Effect.Dismiss -> {
                            // Dismiss opens the shared presenter's dialog, and Loading, below,
                            // dismisses it through releaseActivity.
                            showDialog(requireActivity())
                        }
                        Effect.Loading -> {
                            releaseActivity()
                        }
                        is Effect.ShowDialog -> {
                            when (it.type) {
                                is DialogType.ErrorDialog -> {
                                    // The message comes from the dialog type, and the dialog is
                                    // attached to the activity's fragment manager under the error
                                    // tag.
                                    SimpleDialogFragment.newBuilder(requireActivity())
                                        .setMessageRes(it.type.messageResId)
                                        .setNegativeButton(StringIds.errorDialogButton)
                                        .build()
                                        .showDialog(requireActivity().supportFragmentManager, "PREMIUM_PAYMENT_METHOD_LIST_FRAGMENT_DIALOG_TAG_ERROR")
                                }

                                DialogType.None -> {
                                    // The suggestion dialog reports the user's choice under the
                                    // request key passed here.
                                    MailRegistrationSuggestDialogFragment.newInstance(
                                        "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION",
                                        StringIds.mailRegistrationSuggestTitle,
                                        StringIds.mailRegistrationSuggestMessage
                                    ).show(requireActivity().supportFragmentManager, "PREMIUM_PAYMENT_METHOD_LIST_FRAGMENT_DIALOG_TAG_MAIL_REGISTRATION_SUGGEST")
                                }
                            }
                        }
                        is Effect.Transition -> when (it.transition) {
                            Transition.Finish -> {
                                // Finish replaces the shared container with AddCABCardFragment;
                                // adding to the back stack lets back return to this list.
                                parentFragmentManager.commit {
                                    setTransitionAnim(TransitionAnim.PUSH)
                                    replace(
                                        ViewIds.fragmentContainer,
                                        AddCABCardFragment.newInstance(ComeFromPageType.SOLDARIO_PREMIUM),
                                        AddCABCardFragment::class.java.name
                                    )
                                    addToBackStack(null)
                                }
                            }
                            Transition.Stay -> {
                                // Stay follows the same push pattern but opens
                                // AddCreditCardFragment.
                                parentFragmentManager.commit {
                                    setTransitionAnim(TransitionAnim.PUSH)
                                    replace(
                                        ViewIds.fragmentContainer,
                                        AddCreditCardFragment.newInstance(ComeFromPageType.SOLDARIO_PREMIUM),
                                        AddCreditCardFragment::class.java.name
                                    )
                                    addToBackStack(null)
                                }
                            }
                            is Transition.PopBack -> {
                                // The result is set before finish, so the bundle carrying the
                                // chosen method is in place when the activity goes away.
                                setFragmentResult(
                                    "jp.soldario.userapp.fragment.result.RESULT_KEY_PREMIUM_PAYMENT_METHOD",
                                    Bundle().apply {
                                        putParcelable("subscription-payment-method", it.transition.paymentMethod)
                                    }
                                )
                                requireActivity().finish()
                            }
                        }
                        else -> {
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is routed through the view model just like system back, rather than popping
                // the stack directly.
                navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume so the title and navigation icon are applied again each time this
        // fragment resumes, for example after an add-card screen is popped.
        setupToolbarWithTitle(
            false,
            true,
            StringIds.premiumPaymentMethodListTitle,
            ResourceIds.toolbarNavigationIcon,
            null,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bound to viewLifecycleOwner, so the listener is removed with the view and registered
        // again on each view creation.
        childFragmentManager.setFragmentResultListener("jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION", viewLifecycleOwner) { requestKey, result ->
            handleMailRegistrationResult(requestKey, result)
        }

        // An always-enabled callback consumes every back press while the view exists, so leaving
        // the screen is decided by the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })

        // Layout expressions read state straight from the view model.
        binding.viewModel = viewModel
        binding.methodList.apply {
            adapter = CreditCardListAdapter()
            addItemDecoration(CreditCardListDividerDecoration(binding.methodList.context))
            // Disabling the item animator removes change animations whenever the list contents are
            // refreshed.
            itemAnimator = null
        }
        binding.cardList.apply {
            adapter = PaymentAccountAdapter()
            addItemDecoration(SectionDividerDecoration())
            itemAnimator = null
        }
    }

    private fun handleMailRegistrationResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION" -> {
                // Only REGISTER opens the profile screen; any other reaction is ignored.
                when (MailRegistrationSuggestDialogFragment.getResult(result)) {
                    MailRegistrationReaction.REGISTER -> ProfileActivity.startProfile(requireActivity())
                    else -> {}
                }
            }
        }
    }

    private fun navigateUp() {
        // The screen does not close here; it closes only when the view model answers with a
        // PopBack transition.
        viewModel.requestPopBack()
    }

    //region DialogShower Interface

    private val activityHelper = DialogPresenter()

    /**
     * Both this method and releaseActivity work through the one presenter instance, which is
     * created with the fragment, before any lifecycle callback runs.
     */
    override fun showDialog(activity: Activity) = activityHelper.showDialog(activity)

    fun releaseActivity() {
        activityHelper.dismissDialog()
    }

    //endregion
}
