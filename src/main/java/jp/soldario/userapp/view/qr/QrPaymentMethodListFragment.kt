/*
 * Hosts a screen with two payment lists and reacts to one-off events from its view model. The view
 * model is built by an injected factory from the selected-method key stored in the arguments.
 * Events are collected while the fragment is started and become dialogs, pushes to card-add
 * screens, or a fragment result followed by finishing the activity. The toolbar home button and
 * system back both go through the view model's requestPopBack, so leaving the screen depends on
 * the view model emitting a PopBack transition. A mail-registration dialog reports back through a
 * fragment result listener keyed by the same request key it was created with.
 */
package jp.soldario.userapp.view.qr

import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.SectionDividerDecoration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.payment.CreditCardListDividerDecoration
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import javax.inject.Inject
import jp.soldario.userapp.R
import app.databinding.QrPaymentMethodListBinding2 as QrPaymentMethodListFragmentBinding
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.payment.AddCABCardFragment
import jp.soldario.userapp.view.payment.AddCreditCardFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.qr.QrPaymentMethodListViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.payment.list.BaseQrPaymentMethodListFragment
import app.payment.list.PaymentMethodListAdapter
import viewbinding.viewBinding

@AndroidEntryPoint
class QrPaymentMethodListFragment : BaseQrPaymentMethodListFragment(R.layout.qr_payment_method_list_fragment) {

    companion object {
        /**
         * Stores the key, which may be null, under the same bundle key that
         * selectedPaymentMethodUniqueKey reads back later.
         */
        fun newInstance(
            selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey?
        ): QrPaymentMethodListFragment {
            return QrPaymentMethodListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("bundle_key_selected_payment_unique_key", selectedPaymentMethodUniqueKey)
                }
            }
        }

        /**
         * Reads the method written by the PopBack branch under the "selected_payment_method" key,
         * so callers pass the bundle delivered for the QR payment method list result key.
         */
        fun getSelectedPaymentMethod(data: Bundle): PaymentMethod? =
            data.getParcelable("selected_payment_method")
    }

    private val binding: QrPaymentMethodListFragmentBinding by viewBinding()

    // Builds the view model from the injected factory and the selected payment method key.
    private val viewModel: QrPaymentMethodListViewModel by viewModels {
        // require throws IllegalArgumentException for any other class. The cast is unchecked
        // because the factory returns the concrete view model type.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == QrPaymentMethodListViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(selectedPaymentMethodUniqueKey) as T
            }
        }
    }

    /**
     * Set by Hilt before onCreate, which is why the view model, and so the factory, is only
     * touched from onCreate onward.
     */
    @Inject lateinit var viewModelFactory: QrPaymentMethodListViewModel.ViewModelFactory

    /**
     * Only a REGISTER reaction to the mail-registration request opens the profile screen. Every
     * other reaction and every other request key is ignored.
     */
    private val fragmentResultListener: (String, Bundle) -> Unit = { requestKey, bundle ->
        when (requestKey) {
            "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION" -> {
                when (MailRegistrationSuggestDialogFragment.getResult(bundle)) {
                    MailRegistrationReaction.REGISTER -> ProfileActivity.startProfile(
                        requireActivity()
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Evaluated only on first use, when the view model is created, so the arguments must already
     * be set at that point, as newInstance ensures.
     */
    private val selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey by lazy {
        requireArguments().getParcelableOrThrow("bundle_key_selected_payment_unique_key")
    }

    /**
     * Does not pop anything itself. The actual exit happens only when the view model answers with
     * a PopBack transition.
     */
    private fun onBackRequested() {
        viewModel.requestPopBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)

        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so this fragment does not handle events while it is stopped. It is launched
            // once per fragment instance in onCreate, not per view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.onEach { event ->
                    when (event) {
                        is QrPaymentMethodListViewModel.UiEvent.ShowDialog -> {
                            val dialogType = event.type
                            when (dialogType) {
                                // The None dialog type shows the mail-registration suggestion. Its
                                // request key matches the listener registered in onViewCreated,
                                // which receives its result.
                                QrPaymentMethodListViewModel.DialogType.None -> {
                                    MailRegistrationSuggestDialogFragment
                                        .newInstance(
                                            "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION",
                                            R.string.sign_up_mail_registration_title,
                                            R.string.sign_up_mail_registration_message
                                        )
                                        .show(
                                            parentFragmentManager,
                                            MailRegistrationSuggestDialogFragment::class.java.name
                                        )
                                }
                                is QrPaymentMethodListViewModel.DialogType.Error -> {
                                    // Shown with a title resource of 0 and only an OK button, on
                                    // the child manager and with no tag.
                                    AlertDialogFragment.createWithPositive(
                                        0,
                                        messageResourceId = dialogType.messageResId,
                                        positiveButtonCaptionResourceId = R.string.alert_dialog_ok
                                    ).show(childFragmentManager, null)
                                }
                            }
                        }
                        is QrPaymentMethodListViewModel.UiEvent.Transition -> {
                            when (val t = event.transition) {
                                // Pushes AddCreditCardFragment into fragment_container. Adding to
                                // the back stack lets back return to this list.
                                QrPaymentMethodListViewModel.Transition.CabCardRequired -> {
                                    parentFragmentManager.commit {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            AddCreditCardFragment.newInstance(ComeFromPageType.QR_PAYMENT),
                                            AddCreditCardFragment::class.java.name
                                        )
                                        addToBackStack(null)
                                    }
                                }
                                // Same push pattern as the branch above, but with
                                // AddCABCardFragment.
                                QrPaymentMethodListViewModel.Transition.CabCardAdded -> {
                                    parentFragmentManager.commit {
                                        setTransitionAnim(TransitionAnim.PUSH)
                                        replace(
                                            R.id.fragment_container,
                                            AddCABCardFragment.newInstance(ComeFromPageType.QR_PAYMENT),
                                            AddCABCardFragment::class.java.name
                                        )
                                        addToBackStack(null)
                                    }
                                }
                                is QrPaymentMethodListViewModel.Transition.PopBack -> {
                                    // The result key and the "selected_payment_method" entry pair
                                    // with getSelectedPaymentMethod. The result is set on the
                                    // parent manager just before the activity finishes.
                                    setFragmentResult(
                                        "jp.soldario.userapp.fragment.result.RESULT_KEY_QR_PAYMENT_METHOD_LIST",
                                        Bundle().apply {
                                            putParcelable("selected_payment_method", t.paymentMethod)
                                        }
                                    )
                                    requireActivity().finish()
                                }
                                else -> {
                                    // nop
                                }
                            }
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * The home item is consumed, and the method returns true after routing it to the view model.
     * Any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackRequested()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the toolbar title and background are applied again when this
        // fragment comes back from the back stack after a card-add screen.
        setupToolbarWithTitle(
            false,
            true,
            R.string.ui_setting_payment_add_card,
            R.drawable.ui_bg_btn_profile_red,
            null,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it intercepts every system back press while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackRequested()
                }
            })

        setFragmentResultListener("jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION", fragmentResultListener)

        binding.apply {
            // Hands the view model to the data-binding layout, which lets the layout's expressions
            // read from it.
            setViewModel(this@QrPaymentMethodListFragment.viewModel)
            recyclerPayments.apply {
                adapter = PaymentMethodListAdapter()
                addItemDecoration(CreditCardListDividerDecoration(context))
                // Setting the item animator to null turns off item change animations for this
                // list.
                itemAnimator = null
            }
            recyclerSelected.apply {
                adapter = PaymentAccountAdapter()
                addItemDecoration(SectionDividerDecoration())
                // The same animation setting as the first list, here for the selected-account
                // list.
                itemAnimator = null
            }
        }
    }
}
