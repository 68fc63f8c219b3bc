/*
 * Runs the screen where a reservation's payment method and optional coupon are picked from two
 * RecyclerView lists, each with its own SelectionTracker. The view model's payment method flow
 * preselects entries in both trackers. Selection changes go back to the view model through
 * observers. Rx streams from the view model show dialogs or push fragments into the container.
 * Back and home either pop a pushed fragment or hand the chosen keys to requestPopBack. The
 * trackers are built in onCreate, saved in onSaveInstanceState and cleared in onDestroy, so
 * anything that reads them must run between those calls.
 */
package jp.soldario.userapp.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.setTransitionAnim
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.core.StreamHolder
import app.databinding.ReservePaymentMethodListActivityBinding
import app.payment.ui.BusinessPaymentMethodAdapter
import app.payment.ui.PaymentAccountAdapter
import app.payment.ui.SectionDividerDecoration
import app.payment.ui.TopDividerDecoration
import app.prefs.store.BooleanDefaults as SingleSelectionPredicate
import app.ui.payment.CouponDetailsLookup
import app.ui.payment.CouponKeyProvider
import app.ui.payment.CreditCardDetailsLookup
import app.ui.payment.CreditCardKeyProvider
import app.ui.payment.CreditCardListDividerDecoration
import app.ui.payment.HiltBaseActivity
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.coupon.RegisterCouponCodeFragment
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.view.dialog.MailRegistrationSuggestDialogFragment
import jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 支払い方法選択画面
 * 予約の支払い方法を選択するActivity
 * 本ActivityがFragmentの親となる。
 */
class ReservePaymentMethodListActivity : HiltBaseActivity(R.layout.reserve_payment_method_list_activity), DialogShower {

    /**
     * Activity-scoped view model from the androidx viewModels delegate; it survives configuration
     * changes, unlike the trackers, which are rebuilt in each onCreate.
     */
    private val viewModel: ReservePaymentMethodListActivityViewModel by viewModels()
    private val binding: ReservePaymentMethodListActivityBinding by dataBinding()
    /**
     * Shows and dismisses the dialog driven by the StreamHolder subscription in onResume, through
     * showDialog and detach.
     */
    private val activityDelegate: DialogPresenter = DialogPresenter()


    /**
     * Nullable because each tracker can only be built after its RecyclerView has an adapter, and
     * the adapters are created first; the adapters therefore reach these fields through lazy
     * checkNotNull, which fails if read before onCreate assigns them or after onDestroy clears
     * them.
     */
    private var paymentMethodSelectionTracker: SelectionTracker<PaymentMethodUniqueKey>? = null
    private var couponSelectionTracker: SelectionTracker<CouponHistoryId>? = null

    companion object {

        /**
         * 本Activityを起動するためのインテントを作成します。
         * @param context Context
         * @return Intent
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReservePaymentMethodListActivity::class.java)
        }
    }

    /**
     * Called when the StreamHolder stream emits false, to close the dialog that showDialog opened.
     */
    fun detach() {
        activityDelegate.dismissDialog()
    }


    override fun showDialog(activity: Activity) {
        activityDelegate.showDialog(activity)
    }


    // フラグメントのバックスタックがあれば戻り、なければ選択内容を確定する
    private fun popPageOrSubmitSelection() {
        // When a pushed fragment such as the card or coupon code page is on top, back only removes
        // it; the selection is confirmed only once the list itself is showing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            submitSelection()
        }
    }

    private fun submitSelection() {
        // Preconditions: both trackers are built and a payment method is selected, otherwise an
        // IllegalStateException is thrown; an empty coupon selection is passed on as null.
        val paymentTracker = checkNotNull(paymentMethodSelectionTracker)
        check(paymentTracker.hasSelection())
        val couponTracker = checkNotNull(couponSelectionTracker)
        viewModel.requestPopBack(paymentTracker.selection.first(), couponTracker.selection.firstOrNull())
    }

    /**
     * The keyboard is hidden and the slide animation applied on every exit path, whether finish
     * comes from NavigateBack or elsewhere; onCreate applies the same slide with false.
     */
    override fun finish() {
        super.finish()
        this.hideKeyboardFromActivity()
        overrideAnim(ActivityAnimType.SLIDE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(ActivityAnimType.SLIDE, false)
        setSupportActionBar(binding.toolbar)

        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // below it, so the preselection is applied again after returning from another screen;
        // because STARTED comes after onCreate, both trackers are already set here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getPaymentMethodsFlow()
                        .onEach {
                            // A null method still selects something: the key built from
                            // PaymentMethod.Private.Cash(true) is used instead.
                            paymentMethodSelectionTracker?.select(
                                it?.let { method -> PaymentMethodUniqueKey.createKey(method) }
                                        ?: PaymentMethodUniqueKey.createKey(
                                                PaymentMethod.Private.Cash(true))
                            )

                            if (it == null) {
                                return@onEach
                            }
                            // Only Billing and CreditCard carry an appliedCoupon; when it is
                            // Applied, that coupon id is selected in the coupon list, and every
                            // other type leaves the coupon selection as it is.
                            when (it) {
                                is PaymentMethod.Business.Billing -> {
                                    val couponId = it.appliedCoupon
                                    if (couponId is AppliedCoupon.Applied) {
                                        couponSelectionTracker?.select(couponId.id)
                                    }
                                }
                                is PaymentMethod.Private.CreditCard -> {
                                    val couponId = it.appliedCoupon
                                    if (couponId is AppliedCoupon.Applied) {
                                        couponSelectionTracker?.select(couponId.id)
                                    }
                                }
                                is PaymentMethod.Private.ApplePay,
                                is PaymentMethod.Private.CABCard,
                                is PaymentMethod.Private.Cash,
                                PaymentMethod.Private.Qr,
                                PaymentMethod.Private.RingoPass,
                                -> {
                                } // 特になにもせず終了
                            }
                        }.launchIn(this)
            }

        }

        // The tracker is passed lazily because SelectionTracker.Builder needs this RecyclerView
        // with its adapter already attached, so the tracker cannot exist yet when the adapter is
        // created.
        binding.creditCardsView.adapter = CreditCardAdapter(
                comeFromPageType = ComeFromPageType.RESERVE_CONFIRM,
                lifecycleOwner = this,
                lazySelectionTracker = lazy { checkNotNull(paymentMethodSelectionTracker) },
                items = viewModel.getPaymentMethodListFlow())
        binding.creditCardsView.addItemDecoration(CreditCardListDividerDecoration(binding.creditCardsView.context))

        // The coupon adapter reads couponSelectionTracker lazily for the same reason, and gets its
        // items from the view model's coupon list.
        binding.coupons.adapter = CouponListAdapter(
                lifecycleOwner = this,
                lazySelectionTracker = lazy { checkNotNull(couponSelectionTracker) },
                itemsLiveData = viewModel.couponListItems())

        binding.viewModel = viewModel

        binding.paymentAccounts.adapter = PaymentAccountAdapter()
        val paymentAccountSectionItemDecoration = SectionDividerDecoration()
        binding.paymentAccounts.addItemDecoration(paymentAccountSectionItemDecoration)

        binding.paymentAccounts.itemAnimator = null

        binding.businessAccounts.adapter = BusinessPaymentMethodAdapter()
        val businessAccountSectionItemDecoration = TopDividerDecoration()
        binding.businessAccounts.addItemDecoration(businessAccountSectionItemDecoration)
        binding.businessAccounts.itemAnimator = null

        // Each builder's id string must differ from the other's, because both trackers save into
        // the same Bundle; parcelable storage lets the selected keys survive onSaveInstanceState.
        val creditCardTrackerBuilder =
                SelectionTracker.Builder<PaymentMethodUniqueKey>(
                        "payment_method_list#credit_card_list",
                        binding.creditCardsView,
                        CreditCardKeyProvider(binding.creditCardsView),
                        CreditCardDetailsLookup(binding.creditCardsView),
                        StorageStrategy.createParcelableStorage(PaymentMethodUniqueKey::class.java))
        // This tracker allows a single selection only. submitSelection and the listener depend on
        // that when they take the first key.
        paymentMethodSelectionTracker = creditCardTrackerBuilder.withSelectionPredicate(SingleSelectionPredicate()).build()
        // The listener is added right after build, so the first programmatic select from the flow
        // is also forwarded to the view model.
        paymentMethodSelectionTracker?.addObserver(PaymentMethodSelectionListener(paymentMethodSelectionTracker!!, this))

        val couponTrackerBuilder = SelectionTracker.Builder<CouponHistoryId>(
                "payment_method_list#coupon_list",
                binding.coupons,
                CouponKeyProvider(binding.coupons),
                CouponDetailsLookup(binding.coupons),
                StorageStrategy.createParcelableStorage(CouponHistoryId::class.java))
        // createSelectSingleAnything allows at most one coupon at a time, and the coupon list may
        // also be left with nothing selected.
        val couponTracker = couponTrackerBuilder
                .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                .build()
        couponTracker.addObserver(object : SelectionTracker.SelectionObserver<CouponHistoryId>() {
            // Set by onSelectionRefresh and cleared by the next onSelectionChanged; item changes
            // arriving in between are not sent to the view model as coupon events.
            private var skipNotify = false

            // Changes made while the activity is not RESUMED are not reported; this covers, for
            // example, a coupon preselected by the flow collector while the activity is only
            // STARTED.
            override fun onItemStateChanged(key: CouponHistoryId, selected: Boolean) {
                // 他画面前面のときは送信しない
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return
                }
                // skipNotify が立っている間はViewModelへ通知しない
                if (skipNotify) {
                    return
                }
                viewModel.sendCouponSelectionEvent(key, selected)
            }

            // All three callbacks push hasSelection to the view model, so its coupon-selected
            // state follows user changes, refreshes and restores from saved state alike.
            override fun onSelectionChanged() {
                skipNotify = false
                viewModel.updateCouponSelected(couponTracker.hasSelection())
            }

            override fun onSelectionRefresh() {
                skipNotify = true
                viewModel.updateCouponSelected(couponTracker.hasSelection())
            }

            override fun onSelectionRestored() {
                viewModel.updateCouponSelected(couponTracker.hasSelection())
            }
        })
        couponSelectionTracker = couponTracker

        // AndroidLifecycleScopeProvider.from(this), subscribed during onCreate, disposes this
        // stream at ON_DESTROY.
        viewModel.getShowDialogActions()
                .subscribeOn(Schedulers.io())
                .doOnNext { action ->
                    when (action) {
                        is ReservePaymentMethodListActivityViewModel.ShowDialogAction.ShowCardNotAddedDialog -> {
                            // Shown for ShowCardNotAddedDialog; the key and the two string
                            // resources are passed through to the dialog fragment unchanged.
                            MailRegistrationSuggestDialogFragment.newInstance(
                                    "KEY_MAIL_REGISTRATION",
                                    R.string.sr_dynamic_link_prefix,
                                    R.string.sr_path_prefix_regist
                            )
                                    .show(supportFragmentManager, MailRegistrationSuggestDialogFragment::class.java.name)
                        }
                        is ReservePaymentMethodListActivityViewModel.ShowDialogAction.ErrorDialog -> {
                            AlertDialogFragment.createWithPositive(0, action.messageResId, R.string.sr_button_for_ok)
                                    .show(supportFragmentManager, null)
                        }
                    }
                }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe()

        viewModel.getScreenTransitionActions()
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    when (it) {
                        is ReservePaymentMethodListActivityViewModel.ScreenTransitionAction.NavigateToAddPaymentMethod -> {
                            // Each navigation action replaces the container and adds the
                            // transaction to the back stack, so back or home later pops it instead
                            // of confirming the selection.
                            supportFragmentManager.commit {
                                setTransitionAnim(TransitionAnim.PUSH)
                                replace(
                                        R.id.container,
                                        AddCreditCardFragment.newInstance(ComeFromPageType.RESERVE_CONFIRM),
                                        AddCreditCardFragment::class.java.name)
                                addToBackStack(null)
                            }
                        }
                        is ReservePaymentMethodListActivityViewModel.ScreenTransitionAction.NavigateToPaymentCompleted -> {
                            supportFragmentManager.commit {
                                setTransitionAnim(TransitionAnim.PUSH)
                                replace(
                                        R.id.container,
                                        AddCABCardFragment.newInstance(ComeFromPageType.RESERVE_CONFIRM),
                                        AddCABCardFragment::class.java.name)
                                addToBackStack(null)
                            }
                        }
                        is ReservePaymentMethodListActivityViewModel.ScreenTransitionAction.OnBackPressed -> {
                            supportFragmentManager.commit {
                                setTransitionAnim(TransitionAnim.PUSH)
                                replace(
                                        R.id.container,
                                        RegisterCouponCodeFragment.newInstance(),
                                        RegisterCouponCodeFragment::class.java.name)
                                addToBackStack(null)
                            }
                        }
                        is ReservePaymentMethodListActivityViewModel.ScreenTransitionAction.NavigateBack -> {
                            this.finish()
                        }
                    }
                }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe()

        // バックスタックが空になったらタイトルを戻す
        supportFragmentManager.addOnBackStackChangedListener {
            // Fires after every back stack change; the title is reset only when the last pushed
            // fragment has been popped.
            if (supportFragmentManager.backStackEntryCount == 0) {
                binding.toolbar.title = getString(R.string.sr_text_payment_method_selection)
            }
        }

        // This callback is registered after the FragmentManager sets up its own, so it runs first.
        // Like the home button, it pops a non-empty back stack and otherwise confirms the selection.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popPageOrSubmitSelection()
            }
        })
    }

    /**
     * Dropping the trackers releases their references to the RecyclerViews; any later read through
     * the adapters' lazy checkNotNull then fails instead of reaching a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentMethodSelectionTracker = null
        couponSelectionTracker = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar's up button follows the same path as system back.
            item.itemId == android.R.id.home -> {
                popPageOrSubmitSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // A new subscription is made on each resume and disposed at ON_PAUSE, so only one is
        // active while the activity is in front; true shows the dialog, false dismisses it.
        StreamHolder.instance.observable
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .autoDisposeObservable(this, Lifecycle.Event.ON_PAUSE)
                .subscribe {
                    if (it) {
                        showDialog(this)
                    } else {
                        detach()
                    }
                }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each tracker writes its selection under its own builder id, which is why the two ids
        // must not collide.
        paymentMethodSelectionTracker?.onSaveInstanceState(outState)
        couponSelectionTracker?.onSaveInstanceState(outState)
    }

    /**
     * Holds both the tracker and the activity, and is attached only to the payment method tracker
     * in onCreate; as a nested class it can reach the activity's private viewModel.
     */
    private class PaymentMethodSelectionListener(
            val tracker: SelectionTracker<PaymentMethodUniqueKey>,
            val activity: ReservePaymentMethodListActivity)
        : SelectionTracker.SelectionObserver<PaymentMethodUniqueKey>() {
        override fun onSelectionChanged() {
            // Each time the selection changes, the current single key is passed straight to the
            // view model; an emptied selection, for example after clearSelection, passes nothing.
            val selected = tracker.selection.firstOrNull() ?: return
            activity.viewModel.selectPaymentType(selected)
        }
    }
}
