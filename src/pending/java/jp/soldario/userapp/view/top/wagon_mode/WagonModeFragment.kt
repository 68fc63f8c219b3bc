/*
 * Drives the wagon-mode search screen by collecting the view model's UI state and one-off events
 * while the fragment is at least STARTED. Each search status is turned into animations on the
 * search and result views, and each event into a launched activity or an external help link.
 * Collection is started in onCreate, but work only runs from STARTED, which comes after
 * onViewCreated, so the binding and tooltip animator already exist when state arrives. Error
 * dialogs shown as child fragments are recognised by the tags in the enum.
 */
package jp.soldario.userapp.view.top.wagon_mode

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import be.u_2
import binding.bindingProperty
import jp.soldario.userapp.R
import jp.soldario.userapp.databinding.WagonModeFragmentBinding
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.UserId
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.view.edit_area.EditAreaActivity
import jp.soldario.userapp.view.fareinfo.FareInfoActivity
import jp.soldario.userapp.view.payment.PaymentSettingActivity
import jp.soldario.userapp.viewmodel.top.wagon_mode.WagonModeViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import link.ExternalLinkUtil
import model.AreaEditMode
import model.RippleState
import model.SearchRetryType
import payment.PaymentSettingEntry
import search.SearchStatus
import tooltip.CouponTooltipAnimator
import uistate.SearchUiState

/**
 * ワゴンモード画面。
 */
class WagonModeFragment : BaseFragment(R.layout.wagon_mode_fragment) {

    /** ダイアログTagの一覧。 */
    enum class ErrorDialogTag(val tag: String) {
        /** システムエラー。  */
        SYSTEM_ERROR("FRAGMENT_TAG_WAGON_MODE_SYSTEM_ERROR"),

        /** クーポン配車エラー。  */
        COUPON_DISPATCH_ERROR("FRAGMENT_TAG_WAGON_MODE_COUPON_DISPATCH_ERROR"),

        /** 与信エラー。  */
        CREDIT_CARD_AUTH_ERROR("FRAGMENT_TAG_WAGON_MODE_CREDIT_CARD_AUTH_ERROR"),

        /** カード有効期限切れエラー。  */
        CREDIT_CARD_EXPIRED_ERROR("FRAGMENT_TAG_WAGON_MODE_CREDIT_CARD_EXPIRED_ERROR"),

        /** サービスエリア外エラー(クレジットカード決済時)。  */
        NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD("FRAGMENT_TAG_WAGON_MODE_NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD"),

        /** サービスエリア外エラー(請求書払い時)。  */
        NOT_EXISTS_IN_AREA_FOR_BILLING("FRAGMENT_TAG_WAGON_MODE_NOT_EXISTS_IN_AREA_FOR_BILLING"),

        /** 営業区域外エラー。  */
        OUT_OF_LEGAL_SERVICE_AREA("FRAGMENT_TAG_WAGON_MODE_OUT_OF_LEGAL_SERVICE_AREA"),

        /** 事前確定ルート利用不可エラー。  */
        PREDETERMINED_ROUTE_NOT_AVAILABLE_ERROR("FRAGMENT_TAG_WAGON_MODE_PREDETERMINED_ROUTE_NOT_AVAILABLE_ERROR"),

        /** 経路エラー。  */
        GENERAL_ROUTE_ERROR("FRAGMENT_TAG_WAGON_MODE_GENERAL_ROUTE_ERROR"),

        /** 注意喚起会社（事前確定不可）のエラー。  */
        CAUTION_COMPANY_CANNOT_PREDETERMINED("FRAGMENT_TAG_WAGON_MODE_CAUTION_COMPANY_CANNOT_PREDETERMINED"),

        /** 注意喚起会社（配車不可）のエラー。  */
        CAUTION_COMPANY_CANNOT_ORDER("FRAGMENT_TAG_WAGON_MODE_CAUTION_COMPANY_CANNOT_ORDER"),

        /** 注意喚起会社（請求書払い配車不可）のエラー。  */
        CAUTION_COMPANY_CANNOT_BILLING_ORDER("FRAGMENT_TAG_WAGON_MODE_CAUTION_COMPANY_CANNOT_BILLING_ORDER"),

        /** Cab Mobile の予約エリア外エラー。  */
        CAB_MOBILE_RESERVE_AREA_ERROR("FRAGMENT_TAG_WAGON_MODE_CAB_MOBILE_RESERVE_AREA_ERROR"),

        /** 配車エラー。  */
        ORDER_DISPATCH_ERROR("FRAGMENT_TAG_WAGON_MODE_ORDER_DISPATCH_ERROR"),

        /** 配車ロックエラー。  */
        ORDER_DISPATCH_LOCKED("FRAGMENT_TAG_WAGON_MODE_ORDER_DISPATCH_LOCKED")
    }

    internal val binding: WagonModeFragmentBinding by bindingProperty()
    /**
     * Scoped to the host activity, so the same view model instance and its state are shared with
     * that activity and its other fragments, and survive this fragment's view being rebuilt.
     */
    internal val viewModel: WagonModeViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated and stopped in onDestroyView. Touching it before onViewCreated has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var couponTooltipAnimator: CouponTooltipAnimator

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The empty callback means every launched screen's result is
     * ignored.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
            // starts them again when it returns, so no view updates run while the fragment is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine, because collect suspends
                // indefinitely and a second collect placed after the first would never start.
                launch { viewModel.uiState.collect { runWithState(it) } }
                launch { viewModel.event.collect { runWithEvent(it) } }
            }
        }
    }

    /**
     * Animations are stopped before super.onDestroyView so the views they drive are still
     * attached.
     */
    override fun onDestroyView() {
        couponTooltipAnimator.stop()
        binding.searchView.stopAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        couponTooltipAnimator = CouponTooltipAnimator(
            requireContext(),
            listOf(binding.tooltipTarget)
        )
    }

    /** 注文番号・端末情報を付けた問い合わせページを開く。 */
    private fun openInquiry(orderNo: OrderNo?, userId: UserId) {
        val url = getString(
            R.string.about_inquiry_url,
            orderNo.toString(),
            userId.toString(),
            OSType.ANDROID.osName,
            Build.VERSION.RELEASE,
            "14.1.0",
            Build.MODEL
        )
        ExternalLinkUtil.open(this, url)
    }

    /**
     * Returns true at the first enum tag found among the child fragments, and false when none of
     * the tags is present. Dialogs added to other fragment managers are not seen.
     */
    fun hasErrorDialog(): Boolean {
        for (tag in ErrorDialogTag.values()) {
            if (childFragmentManager.findFragmentByTag(tag.tag) != null) {
                return true
            }
        }
        return false
    }

    /**
     * The URL comes from a string resource and is opened with this fragment as the host.
     */
    fun openPremiumHelpLink() {
        ExternalLinkUtil.open(this, getString(R.string.premium_user_only_help_link))
    }

    fun openWagonTypeHelpLink() {
        ExternalLinkUtil.open(this, getString(R.string.wagon_type_setting_help_link))
    }

    /**
     * Both texts are reset on every emission, whatever the status, before the status-specific work
     * runs.
     */
    private suspend fun runWithState(state: SearchUiState) {
        binding.searchView.setSearchText(R.string.wagon_mode_search_text)
        binding.resultView.setText(R.string.wagon_mode_search_wait_text)

        when (state.info.status) {
            SearchStatus.STOP -> {
                binding.searchView.stopAnimation()
            }

            SearchStatus.SEARCHING -> {
                when (state.info.retryType) {
                    // On each SEARCHING state carrying RESEND, the coupon dispatch is retried
                    // first and the search is restarted after it.
                    SearchRetryType.RESEND -> {
                        viewModel.retryCouponDispatch()
                        viewModel.restartSearch()
                    }

                    else -> {}
                }

                // The guard keeps repeated SEARCHING emissions from restarting a running ripple.
                // The ripple state is set to LOOP_1 only when a new animation starts.
                if (!binding.searchView.isAnimating()) {
                    viewModel.updateRippleState(RippleState.LOOP_1)
                    // The first callback cancels the search. The second forwards each ripple state
                    // the view reports to the view model.
                    binding.searchView.startSearchAnimation(
                        { viewModel.cancelSearch() },
                        { newState ->
                            viewModel.updateRippleState(newState)
                        }
                    )
                }
            }

            // The first callback retries the coupon dispatch and the second resends the coupon.
            // onCouponConfirmed is called as soon as the prompt is shown, not after the user picks
            // an option.
            SearchStatus.CONFIRM -> {
                binding.searchView.showConfirm(
                    { viewModel.retryCouponDispatch() },
                    { viewModel.resendCoupon() }
                )

                viewModel.onCouponConfirmed()
            }

            // The result view is visible only for the length of its animation. The ripple state is
            // COMPLETE when the animation starts and NONE when it ends.
            SearchStatus.SUCCESS -> {
                binding.searchView.stopAnimation()
                binding.resultView.visibility = View.VISIBLE
                // The completion callback holds the view only weakly. If the view is gone by then,
                // the visibility change is skipped, but the ripple state is still reset to NONE.
                val ref = WeakReference(binding.resultView)
                binding.resultView.startAnimation(
                    animationStart = {
                        viewModel.updateRippleState(RippleState.COMPLETE)
                    },
                    animationComplete = {
                        ref.get()?.visibility = View.INVISIBLE
                        viewModel.updateRippleState(RippleState.NONE)
                    }
                )
            }
        }
    }

    /**
     * Every event maps to exactly one navigation action. Screens opened through activityLauncher
     * return results that are discarded.
     */
    private suspend fun runWithEvent(event: WagonModeViewModel.Event) {
        when (event) {
            is WagonModeViewModel.Event.EditArea ->
                activityLauncher.launch(
                    EditAreaActivity.createIntent(
                        requireContext(),
                        EditAreaActivity.Input.Normal(
                            areaId = event.area,
                            editMode = AreaEditMode.NORMAL,
                            queryDatetime = u_2.R()
                        )
                    )
                )

            is WagonModeViewModel.Event.EditBillingArea ->
                activityLauncher.launch(
                    EditAreaActivity.createIntent(
                        requireContext(),
                        EditAreaActivity.Input.Billing.Edit(
                            areaId = event.area,
                            queryDatetime = u_2.R(),
                            isMapSearchMode = false
                        )
                    )
                )

            // Routed through the public help methods, so these events and direct calls open the
            // same links.
            WagonModeViewModel.Event.OpenPremiumHelp ->
                openPremiumHelpLink()

            WagonModeViewModel.Event.OpenWagonTypeHelp ->
                openWagonTypeHelpLink()

            // FareInfoActivity is started with a plain explicit Intent and no extras.
            WagonModeViewModel.Event.OpenFareInfo ->
                activityLauncher.launch(
                    Intent(requireContext(), FareInfoActivity::class.java)
                )

            is WagonModeViewModel.Event.OpenPaymentSetting ->
                activityLauncher.launch(PaymentSettingActivity.createIntent(requireContext(), PaymentSettingEntry.TOP_PAGE))
        }
    }

    companion object {
    }
}
