/*
 * Shows the payment-method screen: a credit card list, a coupon list, and private and business
 * account lists. It keeps the two RecyclerView selections in step with
 * NormalPaymentMethodListViewModel in both directions. The view model's selectedPayment flow marks
 * keys in the trackers, and tracker observers report the user's picks back to the view model. The
 * trackers are built in onViewCreated, restored in onViewStateRestored, saved in
 * onSaveInstanceState and dropped in onDestroyView, so code that uses them must allow for null
 * outside a live view. Back presses and the toolbar home button both go through goBack, and Rx
 * streams from the view model drive dialogs and fragment transactions.
 */
package jp.soldario.userapp.view.payment

import app.payment.ui.BusinessPaymentMethodAdapter
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.SectionDividerDecoration
import app.payment.ui.TopDividerDecoration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import viewbinding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.adapter.getParcelableOrThrow
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.soldario.userapp.R
import app.databinding.PaymentMethodListBinding as NormalPaymentMethodListFragmentBinding
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.MailRegistrationReaction
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.coupon.RegisterCouponCodeFragment
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.payment.BaseNormalPaymentMethodListFragment
import app.ui.payment.CouponDetailsLookup
import app.ui.payment.CouponKeyProvider
import app.ui.payment.CreditCardDetailsLookup
import app.ui.payment.CreditCardKeyProvider
import app.ui.payment.CreditCardListDividerDecoration
import app.prefs.store.BooleanDefaults as AnySelectionPredicate

@AndroidEntryPoint
class NormalPaymentMethodListFragment : BaseNormalPaymentMethodListFragment(R.layout.normal_payment_method_list_fragment) {

    companion object {
        /**
         * A fixed origin passed to the credit card adapter and to each add-card fragment this
         * screen opens.
         */
        private val comeFromPageType = ComeFromPageType.TOP_PAGE

        /**
         * Stores the mode under ARGS_DISPATCH_MODE, the same key the lazy dispatchMode reads back.
         * A fragment created without this factory has no arguments, so requireArguments throws on
         * the first read of dispatchMode.
         */
        fun newInstance(
            dispatchMode: AppMode.NormalDispatchMode
        ): NormalPaymentMethodListFragment {
            return NormalPaymentMethodListFragment().also {
                it.arguments = bundleOf(
                    "ARGS_DISPATCH_MODE" to dispatchMode
                )
            }
        }
    }

    internal val binding: NormalPaymentMethodListFragmentBinding by viewBinding()

    /**
     * Read lazily on first use in onResume, where it picks the toolbar title.
     */
    private val dispatchMode: AppMode.NormalDispatchMode by lazy {
        requireArguments().getParcelableOrThrow("ARGS_DISPATCH_MODE")
    }

    internal val viewModel: NormalPaymentMethodListViewModel by viewModels()

    /**
     * Only a REGISTER reaction from the mail-registration dialog opens the profile screen; other
     * reactions and other request keys do nothing. The key must match the one registered in
     * onViewCreated and the one handed to the dialog.
     */
    private val fragmentResultListener: (String, Bundle) -> Unit = { requestKey, bundle ->
        when (requestKey) {
            "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION" -> {
                when (MailRegistrationSuggestDialogFragment.getResult(bundle)) {
                    MailRegistrationReaction.REGISTER -> {
                        ProfileActivity.startProfile(requireActivity())
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; the credit card adapter reaches it
     * through a lazy checkNotNull, so a read outside that window throws.
     */
    private var paymentMethodSelectionTracker: SelectionTracker<PaymentMethodUniqueKey>? = null

    /**
     * Same lifetime as paymentMethodSelectionTracker; its single-select predicate keeps at most
     * one coupon selected.
     */
    private var couponSelectionTracker: SelectionTracker<CouponHistoryId>? = null

    /**
     * With a payment method selected, asks the view model to pop back with the first selected key
     * and the selected coupon, or null if none. With no method selected it falls back to
     * onClickBack. checkNotNull throws IllegalStateException if this runs while the trackers are
     * null, before onViewCreated or after onDestroyView.
     */
    private fun goBack() {
        val paymentMethodSelectionTracker = checkNotNull(paymentMethodSelectionTracker)
        val couponSelectionTracker = checkNotNull(couponSelectionTracker)
        if (paymentMethodSelectionTracker.hasSelection()) {
            val paymentMethodUniqueKey = paymentMethodSelectionTracker.selection
                .first()

            viewModel.requestPopBack(
                paymentMethodUniqueKey,
                couponSelectionTracker.selection.firstOrNull()
            )
        } else {
            viewModel.onClickBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true)
        // Collection restarts each time the fragment reaches STARTED and is cancelled when it
        // stops, because launchIn(this) ties it to the repeatOnLifecycle block. Safe calls skip
        // selection while no tracker exists.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedPayment
                    .onEach {
                        // orNull gives null for an empty value, so nothing is selected then.
                        // SelectionTracker notifies observers only when select changes the
                        // selection. So a new key flows back through
                        // PaymentMethodSelectionObserver to the view model, while an already
                        // selected key causes no callback.
                        it.orNull()?.also methodGet@{ currentState ->
                            paymentMethodSelectionTracker?.select(
                                PaymentMethodUniqueKey.createKey(currentState)
                            )
                            // Only Billing and CreditCard carry a coupon, and only an Applied one
                            // is selected. No branch clears the coupon tracker, so an existing
                            // coupon selection stays as it is.
                            when (currentState) {
                                is PaymentMethod.Business.Billing -> {
                                    if (currentState.appliedCoupon is AppliedCoupon.Applied) {
                                        couponSelectionTracker?.select(currentState.appliedCoupon.id)
                                    }
                                }
                                is PaymentMethod.Private.CreditCard -> {
                                    if (currentState.appliedCoupon is AppliedCoupon.Applied) {
                                        couponSelectionTracker?.select(currentState.appliedCoupon.id)
                                    }
                                }
                                is PaymentMethod.Private.ApplePay,
                                is PaymentMethod.Private.CABCard,
                                is PaymentMethod.Private.Cash,
                                is PaymentMethod.Private.Qr,
                                is PaymentMethod.Private.RingoPass -> return@methodGet
                            }
                        }
                    }.launchIn(this)
            }
        }
    }

    /**
     * A new pair of trackers is built in the next onViewCreated. Until then the safe calls in the
     * selectedPayment collector do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paymentMethodSelectionTracker = null
        couponSelectionTracker = null
    }

    /**
     * The toolbar navigation icon arrives as android.R.id.home and is handled like the system back
     * press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back after a pushed fragment is popped. For
        // example, a Taxi mode gives payment_method_list_title_taxi.
        val titleResId = when (dispatchMode) {
            is AppMode.NormalDispatchMode.Limited -> R.string.payment_method_list_title_limited
            is AppMode.NormalDispatchMode.RideShare -> R.string.payment_method_list_title_ride_share
            is AppMode.NormalDispatchMode.Taxi -> R.string.payment_method_list_title_taxi
        }

        setupToolbarWithTitle(
            false,
            true,
            titleResId,
            R.drawable.toolbar_navigation_icon,
            null,
            null
        )
    }

    /**
     * Both trackers write into the same bundle. Their distinct selection ids, given to the
     * builders in onViewCreated, keep the saved entries apart.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        paymentMethodSelectionTracker?.onSaveInstanceState(outState)
        couponSelectionTracker?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to viewLifecycleOwner, so the callback goes away with the view and cannot reach
        // goBack once the trackers are cleared. Being enabled from the start, it replaces the
        // default back behaviour.
        requireActivity().onBackPressedDispatcher
            .addCallback(this.viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })

        // Registered on the parent fragment manager, the same manager the mail-registration dialog
        // is shown in below.
        setFragmentResultListener(
            "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION",
            fragmentResultListener
        )

        val comeFromPageType = Companion.comeFromPageType
        // SelectionTracker.Builder takes its adapter from the RecyclerView, so the adapters are
        // attached before the trackers exist. They receive the trackers as lazy values instead.
        val creditCardAdapter = CreditCardAdapter(
            comeFromPageType = comeFromPageType,
            viewLifecycleOwner,
            lazy { checkNotNull(paymentMethodSelectionTracker) },
            viewModel.paymentMethodItems
        )

        val couponListAdapter = CouponListAdapter(
            viewLifecycleOwner,
            lazy { checkNotNull(couponSelectionTracker) },
            viewModel.couponListItems()
        )

        binding.creditCardsView.adapter = creditCardAdapter
        binding.creditCardsView.addItemDecoration(CreditCardListDividerDecoration(
            binding.creditCardsView.context
        ))

        binding.coupons.adapter = couponListAdapter

        // Makes the view model available to the layout's binding expressions.
        binding.setViewModel(viewModel)

        /*
        private payment methods
         */
        binding.privateAccountsView.adapter = PaymentAccountAdapter()
        binding.privateAccountsView.addItemDecoration(SectionDividerDecoration())
        binding.privateAccountsView.itemAnimator = null

        /*
        business payment methods
         */
        binding.businessAccountsView.adapter = BusinessPaymentMethodAdapter()
        binding.businessAccountsView.addItemDecoration(TopDividerDecoration())
        binding.businessAccountsView.itemAnimator = null

        // The selection id must stay unique and unchanged, because it keys this tracker's entry in
        // the saved-state bundle. Keys are PaymentMethodUniqueKey values stored as parcelables.
        // Which keys may be selected is decided by the imported AnySelectionPredicate.
        paymentMethodSelectionTracker = SelectionTracker.Builder(
            "payment_method_list#credit_card_list",
            binding.creditCardsView,
            CreditCardKeyProvider(binding.creditCardsView),
            CreditCardDetailsLookup(binding.creditCardsView),
            StorageStrategy.createParcelableStorage(PaymentMethodUniqueKey::class.java)
        ).withSelectionPredicate(AnySelectionPredicate())
            .build().apply {
                // The observer passes the selection's first key on and ignores an emptied
                // selection.
                addObserver(PaymentMethodSelectionObserver(this, this@NormalPaymentMethodListFragment))
            }

        // With the single-select predicate, picking a coupon replaces the previous one, so
        // goBack's firstOrNull sees at most one key.
        couponSelectionTracker = SelectionTracker.Builder(
            "payment_method_list#coupon_list",
            binding.coupons,
            CouponKeyProvider(binding.coupons),
            CouponDetailsLookup(binding.coupons),
            StorageStrategy.createParcelableStorage(CouponHistoryId::class.java)
        )
            .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything<CouponHistoryId>())
            .build().apply {
                // Sends coupon changes to the view model in two forms. onCouponSelectionChanged
                // reports whether any coupon is selected, after each change, range start and
                // restore. onCouponSelected reports individual picks, filtered by
                // notifyItemStateChanged.
                addObserver(object : SelectionTracker.SelectionObserver<CouponHistoryId>() {
                    // While set, item state changes are not forwarded to the view model
                    private var rangeSelecting = false

                    override fun onItemStateChanged(key: CouponHistoryId, selected: Boolean) {
                        notifyItemStateChanged(key, selected)
                    }

                    override fun onSelectionChanged() {
                        // A range gesture ends with a selection change, so resetting here lets
                        // later item events through again.
                        rangeSelecting = false
                        viewModel.onCouponSelectionChanged(this@apply.hasSelection())
                    }

                    override fun onSelectionRangeStarted() {
                        rangeSelecting = true
                        viewModel.onCouponSelectionChanged(this@apply.hasSelection())
                    }

                    // A restored selection reports only whether a coupon is selected, not a pick
                    // for each item.
                    override fun onSelectionRestored() {
                        viewModel.onCouponSelectionChanged(this@apply.hasSelection())
                    }

                    private fun notifyItemStateChanged(key: CouponHistoryId, selected: Boolean) {
                        // Item events before the view is RESUMED are not reported as user picks;
                        // only the aggregate flag sees them. An example is a select call from the
                        // selectedPayment collector while the view is only STARTED.
                        if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
                        if (rangeSelecting) return
                        viewModel.onCouponSelected(key, selected)
                    }
                })
            }

        // Dialogs are shown on the main thread, and AutoDispose ends the subscription with
        // viewLifecycleOwner rather than with the fragment.
        viewModel.showDialogActions.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    is NormalPaymentMethodListViewModel.ShowDialogAction.CardAddFailedDialog -> {
                        // Shown in the parent manager with this screen's request key, so a result
                        // the dialog posts there reaches fragmentResultListener.
                        MailRegistrationSuggestDialogFragment.newInstance(
                            requestKey = "jp.soldario.userapp.fragment.request.KEY_MAIL_REGISTRATION",
                            title = R.string.mail_registration_suggest_title,
                            message = R.string.mail_registration_suggest_body
                        ).show(
                            parentFragmentManager,
                            MailRegistrationSuggestDialogFragment::class.java.name
                        )
                    }
                    is NormalPaymentMethodListViewModel.ShowDialogAction.ErrorDialog -> {
                        // Goes to the child manager, so this fragment owns the dialog; it is shown
                        // without a tag.
                        AlertDialogFragment.createWithPositive(
                            0,
                            messageResourceId = it.messageResId,
                            positiveButtonCaptionResourceId = R.string.ok
                        ).show(
                            childFragmentManager,
                            null
                        )
                    }
                }
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe()

        // Each navigation replaces the content of R.id.container in the parent manager and is
        // added to the back stack, so Back returns to this screen. PopBack instead finishes the
        // whole activity.
        viewModel.screenTransitionActions
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    is NormalPaymentMethodListViewModel.ScreenTransitionAction.NavigateToAddCreditCard -> {
                        parentFragmentManager.commit {
                            setTransitionAnim(TransitionAnim.PUSH)
                            replace(
                                R.id.container,
                                AddCreditCardFragment.newInstance(comeFromPageType),
                                AddCreditCardFragment::class.java.name
                            )
                            addToBackStack(null)
                        }
                    }

                    is NormalPaymentMethodListViewModel.ScreenTransitionAction.NavigateToPaymentDetail -> {
                        parentFragmentManager.commit {
                            setTransitionAnim(TransitionAnim.PUSH)
                            replace(
                                R.id.container,
                                AddCABCardFragment.newInstance(comeFromPageType),
                                AddCABCardFragment::class.java.name
                            )
                            addToBackStack(null)
                        }
                    }

                    is NormalPaymentMethodListViewModel.ScreenTransitionAction.NavigateToCouponList -> {
                        parentFragmentManager.commit {
                            setTransitionAnim(TransitionAnim.PUSH)
                            replace(
                                R.id.container,
                                RegisterCouponCodeFragment.newInstance(),
                                RegisterCouponCodeFragment::class.java.name
                            )
                            addToBackStack(null)
                        }
                    }

                    is NormalPaymentMethodListViewModel.ScreenTransitionAction.PopBack -> {
                        requireActivity().finish()
                    }
                }
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe()
    }

    /**
     * Runs after onViewCreated, so both trackers exist here. A null bundle leaves their selections
     * unchanged, and a restored selection reaches the observers through onSelectionRestored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        paymentMethodSelectionTracker?.onRestoreInstanceState(savedInstanceState)
        couponSelectionTracker?.onRestoreInstanceState(savedInstanceState)
    }
}
