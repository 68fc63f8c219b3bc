/*
 * Drives the top screen: a pager of fragments that only code can move, a bottom navigation bar
 * with badges, a side drawer menu and a loading overlay, all reached through the data-bound
 * MainBinding. TopViewActivityModel emits TopViewEffect values on dialogEventFlow, and onCreate
 * collects them and routes each one to showDialogEvent for dialogs, to showTopNavigation for
 * screen changes, or to direct view updates such as the overlay and the footer badges. Clicks in
 * the drawer and the navigation bar call back into the view model. Two broadcast receivers are
 * registered in onCreate and released in onDestroy: one restarts the app on logout and one
 * relaunches it on a locale change.
 */
package jp.soldario.userapp.view.top

import app.fragment.ReservationAgreementDialog
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ride.map.HiltBaseActivity
import com.wada811.databinding.dataBinding
import app.core.PerformanceTimer
import app.core.VibrationController
import app.core.dp
import jp.soldario.userapp.util.extentions.toPx
import app.databinding.MainBinding
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.openUri
import app.binding.adapter.openUrl
import app.binding.adapter.requestReview
import app.binding.adapter.setFullscreenLayout
import app.booking.FooterBadgeStatus
import javax.inject.Inject
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.FavoriteSuggestionCompleteTypeValue
import jp.soldario.userapp.analytics.karte.KarteViewEvent
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.history.HistoryTabSelection
import jp.soldario.userapp.model.datastore.local.config.OSType
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.view.appinfo.AppInfoActivity
import jp.soldario.userapp.view.browser.InAppWebViewActivity
import jp.soldario.userapp.view.coupon.CouponActivity
import jp.soldario.userapp.view.dialog.AirPortFlatRateNotFoundDialogFragment
import jp.soldario.userapp.view.dialog.CouponDispatchErrorDialogFragment
import jp.soldario.userapp.view.dialog.FavoriteRegistrationStartDialogFragment
import jp.soldario.userapp.view.dialog.FootnotedDialogFragment
import jp.soldario.userapp.view.dialog.ImageDialogFragment
import jp.soldario.userapp.view.dialog.OperatorCancelDialogFragment
import jp.soldario.userapp.view.dialog.OrderCancelDialogFragment
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.dialog.SoldarioDialogFragment
import jp.soldario.userapp.view.favorite.FavoriteActivity
import jp.soldario.userapp.view.history.UsageHistoriesActivity
import jp.soldario.userapp.view.message.MessageActivity
import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity
import jp.soldario.userapp.view.payment.PaymentSettingActivity
import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity
import jp.soldario.userapp.view.permission.LocationPermissionFragment
import jp.soldario.userapp.view.branemex.BraneMexActivity
import jp.soldario.userapp.view.premium.PremiumActivity
import jp.soldario.userapp.view.premium.PremiumPaymentErrorDialogFragment
import jp.soldario.userapp.view.profile.ProfileActivity
import jp.soldario.userapp.view.qr.QRCameraActivity
import jp.soldario.userapp.view.ride_receipt.RideReceiptActivity
import jp.soldario.userapp.view.splash.SplashActivity
import jp.soldario.userapp.view.top.dialog.CancellationFeePaymentDialogFragment
import jp.soldario.userapp.view.top.dialog.MiveRiaConfirmationDialogFragment
import jp.soldario.userapp.view.top.dialog.MiveRiaSelectionDialogFragment
import jp.soldario.userapp.view.top.dialog.ui_model.MiveRiaSelectionDialogListItem
import jp.soldario.userapp.view.top.dialog.RideShareModeAgreeDialogFragment
import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity
import jp.soldario.userapp.view.top.view_model.TopIdleEvent
import jp.soldario.userapp.view.top.view_model.TopNavigation
import jp.soldario.userapp.view.top.view_model.TopViewActivityDialogTag
import jp.soldario.userapp.view.top.view_model.TopViewActivityModel
import jp.soldario.userapp.view.top.view_model.TopViewEffect
import jp.soldario.userapp.view.top.view_model.TopViewEvent
import jp.soldario.userapp.view.top.wrapping_car.WrappingCarPromotionVideoFragment
import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity
import jp.soldario.userapp.view.vts.VtsActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import ui.fragment.requestLocationPermission
import logging.ErrorLogger
import app.binding.adapter.hasFineLocationPermission
import app.event.ViewEventTracker
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

/**
 * Passes the layout resource to HiltBaseActivity. All state that outlives a single callback lives
 * in the view model or in the fragment manager's tagged dialogs, so this class keeps only
 * receivers, launchers and the injected tracker as fields.
 */
class TopViewActivity : HiltBaseActivity(R.layout.top_view_activity) {
    /**
     * Delegated binding for the content view. Every view access in this class goes through it,
     * including the badge lookups in updateFooterBadgeStatus and the drawer handling in the back
     * callback.
     */
    private val binding: MainBinding by dataBinding()
    /**
     * Activity-scoped view model from the viewModels() delegate, so it survives configuration
     * changes. It is the only source of effects and the receiver of nearly every click and dialog
     * button in this class.
     */
    private val viewModel: TopViewActivityModel by viewModels()

    /**
     * Nullable so that onDestroy can unregister it once and then clear the reference.
     */
    private var localeReceiver: BroadcastReceiver? = null

    /**
     * Injected field used only by the drawer listener, which reports a MENU view event when the
     * drawer opens and a TOP view event when it closes.
     */
    @Inject lateinit var karteViewEventRecorder: ViewEventTracker

    /**
     * Assigned in onCreate and registered with LocalBroadcastManager. onDestroy checks
     * isInitialized before unregistering, so it copes with an onCreate that stopped before this
     * assignment.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Registered in a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. requestNotificationPermission launches it, and the grant or
     * denial it returns is ignored.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            // 現状は特に何もしない
        }

    /**
     * お気に入り登録のResultLauncher
     */
    private val favoriteRegistrationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK with no data intent ends the callback here: nothing is tracked and
                // the registration dialog stays open.
                val intent = result.data ?: return@registerForActivityResult
                // Both extras are read as Serializable and cast with as?, so a missing extra or
                // one of another type becomes null. A null success flag counts as not successful
                // in the check below.
                val isSuccessFavorite =
                    intent.getSerializableExtra(
                        "extra_is_success_favorite",
                    ) as? Boolean
                val favoriteKindType =
                    intent.getSerializableExtra(
                        "extra_favorite_kind_type",
                    ) as? Int

                // Only an explicit true goes on. False or null falls through to the empty else
                // branch, which leaves the dialog and the view model untouched.
                if (isSuccessFavorite == true) {
                    // A missing kind extra falls back to 0. If FavoritePlaceKind.fromRawValue
                    // returns null for the value, checkNotNull throws IllegalStateException inside
                    // the result callback. MY_HOME, MY_OFFICE and FAVORITES each send one
                    // FAVORITE_SUGGESTION_COMPLETE event with the HOME, OFFICE or OTHER value, and
                    // any other kind sends nothing.
                    when (checkNotNull(FavoritePlaceKind.fromRawValue(favoriteKindType ?: 0))) {
                        FavoritePlaceKind.MY_HOME -> {
                            AnalyticsTracker2.track(
                                AnalyticsData(
                                    eventType = AnalyticsEventType.FAVORITE_SUGGESTION_COMPLETE,
                                    eventParams =
                                        mapOf(
                                            EventParamsKey.VALUE to FavoriteSuggestionCompleteTypeValue.HOME.value,
                                        ),
                                ),
                            )
                        }

                        FavoritePlaceKind.MY_OFFICE -> {
                            AnalyticsTracker2.track(
                                AnalyticsData(
                                    eventType = AnalyticsEventType.FAVORITE_SUGGESTION_COMPLETE,
                                    eventParams =
                                        mapOf(
                                            EventParamsKey.VALUE to FavoriteSuggestionCompleteTypeValue.OFFICE.value,
                                        ),
                                ),
                            )
                        }

                        FavoritePlaceKind.FAVORITES -> {
                            AnalyticsTracker2.track(
                                AnalyticsData(
                                    eventType = AnalyticsEventType.FAVORITE_SUGGESTION_COMPLETE,
                                    eventParams =
                                        mapOf(
                                            EventParamsKey.VALUE to FavoriteSuggestionCompleteTypeValue.OTHER.value,
                                        ),
                                ),
                            )
                        }

                        else -> Unit
                    }

                    // Closes the registration-start dialog shown by the
                    // FavoriteRegistrationStartDialog branch, found by its tag. The type check
                    // skips any other fragment that happens to carry the same tag.
                    supportFragmentManager.findFragmentByTag(TopViewActivityDialogTag.FAVORITE_REGISTRATION.tag)?.let { fragment ->
                        if (fragment is FavoriteRegistrationStartDialogFragment) {
                            fragment.dismiss()
                        }
                    }

                    // The flag is reset with false here, while the dialog's own close listener
                    // passes the value the dialog reports. The completion dialog is requested only
                    // after the start dialog has been dismissed.
                    viewModel.setInValidRegisterFavoriteDialog(false)

                    viewModel.showFavoriteSuggestCompleteDialog()
                } else {
                    // なにもしない
                }
            }
        }

    /**
     * Launched by the RideReceipt navigation. A cancelled or failed result returns early, so the
     * view model hears only about receipts that were closed with RESULT_OK.
     */
    private val driverRatingLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            result.data?.let {
                // The rating defaults to 0 when the extra is absent. For example, a RESULT_OK
                // intent without key_driver_rating still calls onRideReceiptClosed(0).
                val driverRating = it.getIntExtra("key_driver_rating", 0)
                // Runs only when the data intent is non-null. A RESULT_OK without data skips the
                // view model call entirely.
                viewModel.onRideReceiptClosed(driverRating)
            }
        }

    /**
     * Receives results of the startActivityForResult calls in showTopNavigation (request codes 0,
     * REQUEST_CODE_TOP_PAYMENT and KRequestCodeQRCamera) and of any other callers routed here.
     * Only a result code equal to RequestFinishOrderCode (103) is acted on, and every other result
     * code is ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            when (resultCode) {
                RequestFinishOrderCode -> {
                    // The split depends on the request code. For example, 0x10000 + 1020 = 66556
                    // is above 0xffff and its low 16 bits are 1020, so the activity finishes. A
                    // plain 1020 fails the first test, and so does any other code, so the view
                    // model refreshes the order status instead.
                    if (requestCode > 0xffff &&
                        (requestCode and 0xffff) == ManualDispatchErrorRequestCode
                    ) {
                        finish()
                    } else {
                        viewModel.updateOrderStatus()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here, including one thrown by super, is logged through ErrorLogger and
            // swallowed, so a bad result never crashes the top screen.
            ErrorLogger.log("startActivityForResult : $e")
        }
    }

    /**
     * The order of setup matters: the pager and back handling come first, then the receivers, then
     * effect collection, and the bottom navigation and drawer listeners come last. Badges are
     * added to the navigation items here, and updateFooterBadgeStatus relies on them existing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout()

        val adapter = TopPagerAdapter(this)
        binding.pager.adapter = adapter
        // Setting the limit to the adapter's item count keeps every page alive, so switching tabs
        // never recreates a page fragment or loses its state.
        binding.pager.offscreenPageLimit = adapter.itemCount
        // The no-op transformer leaves every page untouched while the current item changes.
        binding.pager.setPageTransformer { _, _ -> }
        // 縦スクロールリストの上端で反発を防ぐ
        binding.pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // スワイプで画面変更させない
        binding.pager.isUserInputEnabled = false

        // 戻るボタン制御
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Each press is handled in a fixed order. A visible keyboard is closed first, then
                // an open drawer is closed, and only a press with neither of these ends the
                // activity.
                override fun handleOnBackPressed() {
                    // キーボードが表示されていたら閉じて復帰
                    if (hideKeyboardFromActivity()) {
                        return
                    }
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        return
                    }

                    // After finish, the process is killed outright. Every component running in it
                    // stops, and the next launch starts from a fresh process.
                    finish()
                    Process.killProcess(Process.myPid())
                }
            },
        )
        // The key must match the requestKey passed in the SoldarioSubscriptionErrorDialog branch.
        // The listener is tied to this lifecycle, so a result set while the activity is stopped is
        // delivered once it starts again. Only the CONFIRM reaction opens PremiumActivity, and
        // every other reaction is ignored.
        supportFragmentManager.setFragmentResultListener(
            "jp.soldario.userapp.fragment.request.PREMIUM_PAYMENT_ERROR_DIALOG",
            this,
        ) { _, result ->
            when (PremiumPaymentErrorDialogFragment.parseReaction(result)) {
                PremiumPaymentErrorDialogFragment.Reaction.CONFIRM -> {
                    startActivity(Intent(this, PremiumActivity::class.java))
                }
                else -> {}
            }
        }

        PerformanceTimer.INSTANCE.checkPoint("TopViewActivityOnCreate")

        // repeatOnLifecycle cancels collectViewState when the activity stops and runs it again on
        // each start, so view state is collected only while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewState(this@TopViewActivity)
            }
        }

        // Reacts only to the is_logout action. restartApp runs in a lifecycleScope coroutine, so
        // it is cancelled if the activity is destroyed before it finishes.
        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    when (intent.action) {
                        "is_logout" -> {
                            lifecycleScope.launch {
                                restartApp(this@TopViewActivity, context, intent)
                            }
                        }
                    }
                }
            }
        val logoutFilter =
            IntentFilter().apply {
                addAction("is_logout")
            }
        // LocalBroadcastManager delivers only broadcasts sent through the same manager within this
        // process, so only in-app code can trigger the logout restart.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            logoutFilter,
        )
        val localeChangedFilter =
            IntentFilter().apply {
                addAction(Intent.ACTION_LOCALE_CHANGED)
            }
        // On a locale change it starts the package's launcher intent and finishes this activity,
        // so every screen is rebuilt with the new language. If the package has no launch intent,
        // nothing happens and the activity stays.
        localeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    when (intent.action) {
                        Intent.ACTION_LOCALE_CHANGED -> {
                            // 言語切り替えをしたらLauncherに遷移
                            val packageManager = packageManager
                            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

                            launchIntent?.let {
                                startActivity(it)
                                finish()
                            }
                        }
                    }
                }
            }
        // Registered with the activity context and released in onDestroy. The system sends
        // ACTION_LOCALE_CHANGED, so the receiver fires for a locale change made outside the app.
        registerReceiver(
            localeReceiver,
            localeChangedFilter,
        )

        // 全てのイベントの受取
        viewModel.dialogEventFlow.onEach {
            // Collected with launchIn(lifecycleScope), not under repeatOnLifecycle, so effects
            // keep arriving while the activity is stopped and are cancelled only when it is
            // destroyed. Dialogs and transitions can therefore be triggered while the screen is in
            // the background.
            when (it) {
                is TopViewEffect.Loading -> {
                    // The overlay's visibility simply follows the flag in the effect, and nothing
                    // else in this class shows or hides it.
                    binding.loadingAnimation.isVisible = it.isLoading
                }
                is TopViewEffect.ShowDialog -> {
                    showDialogEvent(it.event)
                }

                is TopViewEffect.PlayWrappingCarPromotionVideo -> {
                    // Replaces whatever is in fragment_container_view with the video fragment and
                    // adds the transaction to the back stack, so popping the stack restores the
                    // previous fragment.
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragment_container_view,
                            WrappingCarPromotionVideoFragment.newInstance(promotionVideoUrl = it.videoUrl),
                        ).addToBackStack(null)
                        .commit()
                }

                is TopViewEffect.RequestReview -> {
                    this.requestReview(ErrorHandler(this))
                }

                is TopViewEffect.Transition -> {
                    showTopNavigation(it.event)
                }

                is TopViewEffect.RestartFromSplash -> {
                    // Before restarting from the splash screen, any location rationale dialog on
                    // screen is dismissed and its reference cleared, so it does not outlive this
                    // activity. The same cleanup runs for the RideReceipt navigation.
                    val locationPermissionFragment = findLocationPermissionFragment()
                    if (locationPermissionFragment?.rationaleShown == true) {
                        locationPermissionFragment.rationaleDialog?.dismiss()
                        locationPermissionFragment.rationaleDialog = null
                    }
                    val intent = Intent(applicationContext, SplashActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task,
                    // leaving SplashActivity as the only one. Finishing this activity afterwards
                    // covers the case where it would still be alive.
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }

                is TopViewEffect.DismissDialog -> {
                    // The view model asks for a dialog to close through this effect, and
                    // handleMessageEvent decides which dialog.
                    handleMessageEvent(it.event)
                }

                is TopViewEffect.UpdateFooterBadgeStatus -> updateFooterBadgeStatus(it.status)
            }
        }.launchIn(lifecycleScope)

        // BottomNavigationViewの各項目にデバウンスとバッジセットアップ
        with(binding.bottomNav) {
            // Walks the bottom navigation's child ViewGroups (the menu views) and their
            // FrameLayout children (the item views). updateFooterBadgeStatus repeats the same walk
            // and must stay in step with it.
            children
                .mapNotNull { it as? ViewGroup }
                .map { menuView -> menuView.children.filterIsInstance<FrameLayout>() }
                .flatten()
                .forEach { item ->
                    item.setDebouncedClickListener(
                        object : ClickAction {
                            override fun perform() {
                                // Setting selectedItemId goes through the same path as a tap and
                                // calls the item-selected listener below. The debounce drops rapid
                                // repeat taps before they reach it.
                                selectedItemId = item.id
                            }
                        },
                    )
                    // The menu tab gets its own badge drawable, and every other tab shares
                    // footer_badge.
                    val badgeRes =
                        if (item.id == R.id.nav_menu) R.drawable.footer_badge_menu else R.drawable.footer_badge
                    val badge =
                        ImageView(this@TopViewActivity).apply {
                            setImageResource(badgeRes)
                            // The tag is how updateFooterBadgeStatus tells badges apart from the
                            // item's own views. INVISIBLE keeps the badge's space in the layout
                            // while it is hidden.
                            tag = TAG_FOOTER_BADGE
                            visibility = View.INVISIBLE
                        }
                    // Each badge is a 24 dp square, 4 dp from the top, centered horizontally and
                    // then pushed right by an 8 dp left margin, with every size converted to whole
                    // pixels for the current display.
                    val params =
                        FrameLayout.LayoutParams(
                            24.dp.toPx(resources.displayMetrics).roundToInt(),
                            24.dp.toPx(resources.displayMetrics).roundToInt(),
                        ).apply {
                            topMargin = 4.dp.toPx(resources.displayMetrics).roundToInt()
                            gravity = Gravity.CENTER_HORIZONTAL
                            leftMargin = 8.dp.toPx(resources.displayMetrics).roundToInt()
                        }
                    item.addView(badge, params)
                }

            // A tap on the tab that is already selected does nothing, so its action does not run
            // twice.
            setOnItemReselectedListener { }
            // A tab performs its DrawerMenuAction; only the order-type tabs stay selected (the state's selectedTabId).
            setOnItemSelectedListener {
                // Every tab runs its DrawerMenuAction, found by item id. The return value tells
                // the view whether to keep the item selected: tapping nav_menu runs its action but
                // returns false, so the highlight stays on the previous order tab.
                DrawerMenuAction(findViewById(it.itemId), this@TopViewActivity).perform()
                it.itemId == R.id.nav_normal || it.itemId == R.id.nav_reservation
            }
        }

        // Locked closed, the drawer cannot be opened by swiping, although code can still open it.
        // The listener below unlocks it while it is open so it can be swiped shut, and locks it
        // again once it is closed.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(
                    drawerView: View,
                    slideOffset: Float,
                ) {
                    // noop
                }

                override fun onDrawerOpened(drawerView: View) {
                    // Each open reports the MENU view and unlocks the drawer. The matching close
                    // reports TOP and locks it again, so the lock state always follows the
                    // drawer's position.
                    karteViewEventRecorder.sendViewEvent(KarteViewEvent.MENU)
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                override fun onDrawerClosed(drawerView: View) {
                    karteViewEventRecorder.sendViewEvent(KarteViewEvent.TOP)
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }

                override fun onDrawerStateChanged(newState: Int) {
                    // noop
                }
            },
        )

        // region 3 ハンバーガメニュー項目
        with(binding.navHeader) {
            // ポイントプログラム項目
            actionLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        // Every drawer item follows the same pattern: tell the view model about
                        // the click, then close the drawer. The activity starts no screen here,
                        // and any screen change comes back later as an effect.
                        this@TopViewActivity.viewModel.onBraneMexClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // ユーザープロフィール項目
            extraLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onProfileClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // 支払設定項目
            headerLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onPaymentSettingClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // クーポン・紹介項目
            rowLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onCouponReferralClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // VTS項目
            badgeLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onVtsSpotClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // お気に入り設定項目
            statusLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.favoriteSettingClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // 注文履歴項目
            innerLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onOrderHistoryClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // ご利用ガイド項目
            innerContainer.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onUserGuideClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // サービス関連項目
            bottomLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onServiceClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // お知らせ項目
            contentLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onAppInfoNewsClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )

            // アプリバージョン項目
            footerLayout.setDebouncedClickListener(
                object : ClickAction {
                    override fun perform() {
                        this@TopViewActivity.viewModel.onAppVersionClick()
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    }
                },
            )
        }
// endregion
    }

    /**
     * Unregisters both receivers. The locale receiver is cleared after unregistering, and the
     * local receiver is unregistered only if onCreate got as far as assigning it.
     */
    override fun onDestroy() {
        super.onDestroy()
        localeReceiver?.let {
            unregisterReceiver(it)
            localeReceiver = null
        }
        if (::broadcastReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission granted or revoked in system settings takes effect
        // as soon as the user returns to this screen.
        checkLocationPermission()
    }

    override fun onPause() {
        super.onPause()
        // Analytics are disabled each time the activity pauses. The ApplyEvent dialog's positive
        // button enables them again.
        viewModel.disableAnalytics()
    }

    /**
     * The two checks have opposite conditions, so exactly one branch runs on each call. Without
     * fine location, the permission fragment is asked to request it again. With fine location, the
     * flow moves on to the notification permission.
     */
    private fun checkLocationPermission() {
        when {
            !hasFineLocationPermission() -> {
                dismissLocationPermissionFragment()
            }
        }
        when {
            hasFineLocationPermission() -> {
                requestNotificationPermission()
            }
        }
    }

    private fun handleMessageEvent(event: TopIdleEvent) {
        when (event) {
            // Only the MESSAGE-tagged ImageDialogFragment is closed. The vibration started for the
            // message dialog is stopped first, so it does not continue after the dialog has gone.
            TopIdleEvent.TopIdleEventObject.INSTANCE -> {
                val f =
                    supportFragmentManager.findFragmentByTag(TopViewActivityDialogTag.MESSAGE.tag)
                if (f != null && f is ImageDialogFragment) {
                    VibrationController.obtain(this).stop()
                    f.dismiss()
                }
            }
        }
    }

    private fun findLocationPermissionFragment(): LocationPermissionFragment? {
        // Searches only the fragments held directly by this activity's fragment manager and
        // returns the first LocationPermissionFragment, or null if there is none.
        return supportFragmentManager.fragments.firstOrNull { it is LocationPermissionFragment } as? LocationPermissionFragment
    }

    /** 通知権限の確認とリクエスト * Android13以上が対象 */
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions there is nothing to check or request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val notificationGranted =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED

        val shouldShowRationale =
            shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS,
            )

        // Granted: nothing to do. Rationale expected: nothing is shown, because this screen has no
        // rationale UI. Otherwise the request is launched. On a first run this asks at once; after
        // one denial the rationale flag is true and the app stops asking; after a later permanent
        // denial the flag is false again, so each resume relaunches the request and the system
        // answers it without a dialog.
        when {
            notificationGranted -> Unit

            shouldShowRationale -> Unit

            else -> {
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            }
        }
    }

    private fun dismissLocationPermissionFragment() {
        val locationPermissionFragment = findLocationPermissionFragment()
        // Acts only when the fragment exists and its rationale is not showing. With no fragment or
        // a visible rationale, nothing is requested, which avoids stacking a request on top of the
        // rationale.
        if (locationPermissionFragment?.rationaleShown == false) {
            locationPermissionFragment.requestLocationPermission()
        }
    }

    /**
     * Maps each dialog event to one dialog. Most branches first look up their tag and return if a
     * fragment with that tag already exists, so a repeated event is dropped while its dialog is
     * open. Branches without that check show another copy each time their event arrives.
     */
    private fun showDialogEvent(event: TopViewEvent) {
        when (event) {
            is TopViewEvent.NotFoundDialog -> {
                val emptyTag = TopViewActivityDialogTag.NOT_FOUND
                // Same duplicate guard as the other branches. If a not-found dialog is already
                // showing, this event is dropped, and no second vibration plays either.
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setTitleRes(R.string.not_found_dialog_title)
                        .setMessageRes(R.string.not_found_dialog_message)
                // The FAQ link caption is added only when the event asks for it. Otherwise the
                // plain builder continues unchanged.
                val linkedBuilder =
                    if (event.hasFaqLink) {
                        builder.setLinkCaption(R.string.not_found_dialog_faq_caption, false) {
                            openUrl(getString(R.string.app_info_faq_url))
                        }
                    } else {
                        builder
                    }
                linkedBuilder
                    .setNegativeButton(R.string.not_found_dialog_dispatch_settings, false) {
                        openUrl(getString(R.string.order_dispatch_settings_faq_link))
                    }
                    .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                        // Closing the dialog cancels the search for this event's order number,
                        // while the dispatch-settings button only opens a page and leaves the
                        // search running.
                        viewModel.onSearchCancelClick(event.orderNo)
                    }
                    .build()
                    .showDialog(supportFragmentManager, emptyTag.tag)
                VibrationController.obtain(this).playPattern()
            }
            is TopViewEvent.HelpEvent -> {
                val emptyTag = TopViewActivityDialogTag.CONNECT_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // 接続エラー
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(APIErrorCode.NONE.errorMessageId)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.OperatorCancelDialog -> {
                val emptyTag = TopViewActivityDialogTag.OPERATOR_CANCEL
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The payment button appears only for a cash no-show. Proceeding reports the click
                // to the view model and then opens PayCancellationFeeActivity. requireNotNull
                // throws at click time if the order's car has no cancel fee. The inquiry URL is
                // formatted from the order number, the user id, the OS name, the OS release, a
                // fixed string and the device model, in the order the resource's placeholders
                // expect.
                val builder =
                    OperatorCancelDialogFragment.Builder(this)
                        .setMessage(event.message.label.resolve(resources).toString())
                        .setShouldShowPaymentButton(event.message.isCashNoShow)
                        .onCloseClick {
                            viewModel.onOperatorCancelCloseClick(
                                orderNo = event.message.order.orderNo,
                                orderType = event.message.orderType,
                            )
                        }.onProceedToPaymentClick {
                            viewModel.onOperatorCancelPaymentClick(
                                orderNo = event.message.order.orderNo,
                                orderType = event.message.orderType,
                            )
                            startActivity(
                                PayCancellationFeeActivity.createIntent(
                                    context = this,
                                    orderNo = event.message.order.orderNo,
                                    cancelFee = requireNotNull(event.order.car.cancelFee),
                                    carIndex = event.order.car.index,
                                ),
                            )
                        }.onInquiryClick {
                            openUrl(
                                getString(
                                    R.string.customer_sos_settlement_dialog_url,
                                    event.message.order.orderNo.toString(),
                                    event.userId.toString(),
                                    OSType.ANDROID.osName,
                                    Build.VERSION.RELEASE,
                                    "16.2.0",
                                    Build.MODEL,
                                ),
                            )
                        }
                builder.build().showByTransaction(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.StopEvent -> {
                val emptyTag = TopViewActivityDialogTag.PREDETERMINED_CHANGE
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The vibration repeats until the Close button calls stop, and it starts before
                // the dialog is built.
                VibrationController.obtain(this).playRepeatedPattern()
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.ride_request_order_car_index_changed_dialog_title)
                        .setMessageRes(R.string.ride_request_order_car_index_changed_dialog_message)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                            VibrationController.obtain(this).stop()
                        }
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ApplyEvent -> {
                val emptyTag = TopViewActivityDialogTag.ACCOUNT_REMINDER
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The positive button enables analytics and opens the profile screen, while Close
                // disables analytics, so the user's choice here decides the analytics state.
                val builder =
                    ImageDialogFragment.createBuilder(this)
                        .setTitleRes(R.string.common_account_reminder_dialog_title)
                        .setImageRes(R.drawable.img_agreement_custom)
                        .setMessageRes(R.string.common_account_reminder_dialog_message)
                        .setPositiveButton(R.string.common_account_reminder_dialog_positive) {
                            viewModel.enableAnalytics()
                            ProfileActivity.startProfile(this)
                        }
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE) {
                            viewModel.disableAnalytics()
                        }
                builder.build().showInTransaction(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ResetEvent -> {
                val emptyTag = TopViewActivityDialogTag.SUBSTITUTE_CAR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.ride_share_replacement_car_title)
                        .setMessageRes(R.string.ride_share_replacement_car_explain)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.SoldarioSubscriptionErrorDialog -> {
                val emptyTag = TopViewActivityDialogTag.PREMIUM_PAYMENT_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                PremiumPaymentErrorDialogFragment.newInstance(
                    errorType = PremiumPaymentErrorDialogFragment.ErrorType.PERIODIC_PAYMENT,
                    errorCode = event.errorCode,
                    requestKey = "jp.soldario.userapp.fragment.request.PREMIUM_PAYMENT_ERROR_DIALOG",
                ).show(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.MessageDialog -> {
                // Both parts are resolved against the current resources. Nothing is shown, and the
                // message is not marked as shown, when both are empty. A non-empty title wins over
                // the text: title "" and text "Hi" shows "Hi". This branch has no duplicate guard.
                val text = event.message.message.resolve(resources)
                val title = event.message.title.resolve(resources)
                if (text.isEmpty() && title.isEmpty()) return
                val message = (if (title.isNotEmpty()) title else text).toString()
                // The vibration started here is stopped by handleMessageEvent when the view model
                // sends a DismissDialog effect.
                VibrationController.obtain(this).playPattern()
                val builder =
                    ImageDialogFragment.createBuilder(this)
                        .setImageRes(R.drawable.view_dialog_message_replay)
                        .setMessage(message)
                        .setPositiveButton(R.string.dialog_message_top_positive) {
                            viewModel.onMessageDialogMessageReplayClick()
                        }
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showInTransaction(supportFragmentManager, TopViewActivityDialogTag.MESSAGE.tag)
                // Reported right after the dialog is committed, whichever button the user later
                // presses.
                viewModel.onReceivedMessageShown(event.message)
            }
            is TopViewEvent.ErrorDialog -> {
                val emptyTag = TopViewActivityDialogTag.ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(event.messageResId)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.SubmitEvent -> {
                val emptyTag = TopViewActivityDialogTag.RESERVE_ORDER_NOT_FOUND
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.dialog_reserve_order_not_found_title)
                        .setMessageRes(R.string.dialog_reserve_order_not_found_msg)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ConfirmEvent -> {
                // This branch and the next have no duplicate guard, so each event adds another
                // dialog under the same tag.
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_cannot_order)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.CAUTION_COMPANY_CANNOT_ORDER.tag,
                )
            }
            is TopViewEvent.ContinueEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_cannot_predetermined)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.CAUTION_COMPANY_CANNOT_PREDETERMINED.tag,
                )
            }
            is TopViewEvent.CouponError -> {
                // Retry hands control back to the view model. Cancel does nothing beyond closing
                // the dialog.
                val builder =
                    CouponDispatchErrorDialogFragment.builder(this)
                        .setMessageRes(event.stringRes)
                        .setOnRetryListener { viewModel.onClickCouponDispatchErrorDialogFragmentRetry() }
                        .setOnCancelListener { }

                builder.build()
                    .showWithTransaction(supportFragmentManager, TopViewActivityDialogTag.COUPON_DISPATCH_ERROR.tag)
            }
            is TopViewEvent.PaymentAuthError -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(event.stringRes)
                        .setPositiveButton(R.string.dialog_change_payment_method) { viewModel.onClickCreditCardAuthErrorPositive() }
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.CREDIT_CARD_AUTH_ERROR.tag,
                )
            }
            is TopViewEvent.InfoEvent -> {
                // Only the neutral button reaches the view model. The positive cancel button just
                // closes the dialog.
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setTitleRes(R.string.top_view_credit_card_expired_error_dialog_title)
                        .setImageRes(R.drawable.illust_place_credit_card)
                        .setMessageRes(R.string.top_view_credit_card_expired_error_dialog_message)
                        .setNeutralButton(R.string.top_view_credit_card_expired_error_dialog_positive) { viewModel.onClickCreditCardExpiredErrorDialogNeutral() }
                        .setPositiveButton(R.string.dialog_cancel)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.CREDIT_CARD_EXPIRED_ERROR.tag,
                )
            }
            is TopViewEvent.RefreshEvent -> {
                // The neutral button calls onClickNotExistsInAreaForCreditCardDialogNegative, and
                // the positive button calls onClickNotExistsInAreaForCreditCardDialogNeutral.
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setMessageRes(R.string.top_view_not_exists_in_area_for_credit_card_dialog_message)
                        .setNeutralButton(R.string.top_view_credit_card_expired_error_dialog_positive) { viewModel.onClickNotExistsInAreaForCreditCardDialogNegative() }
                        .setPositiveButton(R.string.dialog_cancel) { viewModel.onClickNotExistsInAreaForCreditCardDialogNeutral() }
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD.tag,
                )
            }
            is TopViewEvent.RetryEvent -> {
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setMessageRes(R.string.top_view_not_exists_in_area_for_billing_dialog_message)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.NOT_EXISTS_IN_AREA_FOR_BILLING.tag,
                )
            }
            is TopViewEvent.SaveEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.ride_history_company_dialog_not_support)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.NOT_EXISTS_IN_COMPANY_FOR_BILLING.tag,
                )
            }
            is TopViewEvent.MiveRiaSelection -> {
                val emptyTag = TopViewActivityDialogTag.LIMITED_CAR_SELECTION
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // Only list items of type MiveRiaSelectionDialogListItem are passed on, and any
                // others are dropped. The dialog reports a selection, a cancel or an internal-link
                // tap as a fragment result under the three companion keys.
                MiveRiaSelectionDialogFragment.newInstance(
                    event.listItems.filterIsInstance<MiveRiaSelectionDialogListItem>(),
                    REQUEST_KEY_ON_CLICK_LIMITED_CAR_SELECT,
                    REQUEST_KEY_ON_CLICK_LIMITED_CAR_CANCEL,
                    REQUEST_KEY_ON_CLICK_LIMITED_CAR_INTERNAL_LINK,
                ).showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.OrderDispatchError -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.top_view_dispatch_error_title)
                        .setMessageRes(event.stringRes)
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.ORDER_DISPATCH_ERROR.tag,
                )
            }
            is TopViewEvent.SkipEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.ride_request_error_out_of_service_area)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.OUT_OF_LEGAL_SERVICE_AREA.tag,
                )
            }
            is TopViewEvent.SelectEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_system)
                        .setPositiveButton(R.string.TEXT_COMMON_OK)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.SYSTEM_ERROR.tag,
                )
            }
            is TopViewEvent.OpenEvent -> {
                val emptyTag = TopViewActivityDialogTag.INCOMPLETE_ORDER_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_incomplete)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ExitEvent -> {
                val emptyTag = TopViewActivityDialogTag.CHANGED_TO_METER_FARE_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.dialog_limited_destination_title)
                        .setMessageRes(R.string.dialog_limited_destination_msg)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.LoadEvent -> {
                val emptyTag = TopViewActivityDialogTag.DROP_OFF_NOT_SET_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_drop_off)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.QuitEvent -> {
                val emptyTag = TopViewActivityDialogTag.RESERVATION_AGREEMENT
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The EULA link and the positive button each report to the view model. Agreeing
                // records the scheduled-order agreement through setScheduledOrderAgreed.
                ReservationAgreementDialog.createBuilder(this)
                    .setOnEulaClickListener { viewModel.onReservationEulaClick() }
                    .setOnPositiveButtonListener { viewModel.setScheduledOrderAgreed() }
                    .build()
                    .showAgreement(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ReserveErrorNotificationDialog -> {
                val emptyTag = TopViewActivityDialogTag.RESERVATION_ERROR_NOTIFICATION
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return

                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitle(event.message.title.resolve(resources).toString())
                        .setMessage(event.message.message.resolve(resources).toString())
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                            // Closing the dialog notifies the view model. The message is marked as
                            // shown right after the dialog is committed, even before the user
                            // closes it.
                            viewModel.onReserveErrorNotificationClick()
                        }
                builder.build().showDialog(
                    supportFragmentManager,
                    emptyTag.tag,
                )
                viewModel.onReceivedMessageShown(event.message)
            }
            is TopViewEvent.ChangeNormalCurrentOrderTypeFailed -> {
                val emptyTag = TopViewActivityDialogTag.CHANGE_NORMAL_CURRENT_ORDER_TYPE_FAILED
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.top_view_error_change_normal_current_order_type_failed)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                            // The only button sends the user on to the reservation flow through
                            // the view model, rather than just closing the dialog.
                            viewModel.onChangeReservationClick()
                        }
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.BusinessAuthTokenFormatIncompatibleDialog -> {
                // This branch and the next use the same title and build the message from a format
                // string filled with the event's parameter name. Neither has a duplicate guard.
                SimpleDialogFragment.newBuilder(this)
                    .setTitleRes(R.string.top_view_error_business_auth_token_format_incompatible_dialog_title)
                    .setMessage(getString(R.string.TEXT_BUSINESS_AUTH_TOKEN_INVALID_FORMAT, event.parameterName))
                    .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                    .build()
                    .showDialog(
                        supportFragmentManager,
                        TopViewActivityDialogTag.BUSINESS_AUTH_TOKEN_FORMAT_INCOMPATIBLE.tag,
                    )
            }
            is TopViewEvent.BusinessAuthTokenRequiredDialog -> {
                SimpleDialogFragment.newBuilder(this)
                    .setTitleRes(R.string.top_view_error_business_auth_token_format_incompatible_dialog_title)
                    .setMessage(getString(R.string.TEXT_BUSINESS_AUTH_TOKEN_REQUIRED, event.parameterName))
                    .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                    .build()
                    .showDialog(
                        supportFragmentManager,
                        TopViewActivityDialogTag.BUSINESS_AUTH_TOKEN_REQUIRED.tag,
                    )
            }
            is TopViewEvent.ReserveOrderCancelDialog -> {
                val emptyTag = TopViewActivityDialogTag.RESERVE_ORDER_CANCEL
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The payment button is always hidden for a reservation cancel. Both the close and
                // proceed paths call onUserCanceled before anything else, and proceeding also
                // opens the cancellation-fee screen. requireNotNull throws if the car has no
                // cancel fee.
                val builder =
                    OrderCancelDialogFragment.Builder(this)
                        .setMessage(getString(R.string.TEXT_RESERVATION_CANCEL_COMPLETED))
                        .setNotice(getString(R.string.TEXT_RESERVATION_CANCEL_COMPLETED_COMMENT))
                        .setShouldShowPaymentButton(false)
                        .onCloseClick {
                            viewModel.onUserCanceled()
                        }.onProceedToPaymentClick {
                            viewModel.onUserCanceled()
                            startActivity(
                                PayCancellationFeeActivity.createIntent(
                                    context = this,
                                    orderNo = event.order.orderNo,
                                    cancelFee = requireNotNull(event.order.car.cancelFee),
                                    carIndex = event.order.car.index,
                                ),
                            )
                        }.onInquiryClick {
                            openUrl(getString(R.string.cancel_fee_faq_link))
                        }
                builder.build().showByTransaction(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.NormalOrderCancelDialog -> {
                val emptyTag = TopViewActivityDialogTag.NORMAL_ORDER_CANCEL
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The message, the notice and the payment-button flag all come from the event's
                // cancel message. The inquiry link uses the same URL format as the operator-cancel
                // dialog, filled from this event's order and user.
                val builder =
                    OrderCancelDialogFragment.Builder(this)
                        .setMessage(event.cancelMessage.message.resolve(resources).toString())
                        .setNotice(event.cancelMessage.notice.resolve(resources).toString())
                        .setShouldShowPaymentButton(event.cancelMessage.shouldShowPaymentButton)
                        .onCloseClick {
                            viewModel.onUserCanceled()
                        }.onProceedToPaymentClick {
                            viewModel.onUserCanceled()
                            startActivity(
                                PayCancellationFeeActivity.createIntent(
                                    context = this,
                                    orderNo = event.order.orderNo,
                                    cancelFee = requireNotNull(event.order.car.cancelFee),
                                    carIndex = event.order.car.index,
                                ),
                            )
                        }.onInquiryClick {
                            openUrl(
                                getString(
                                    R.string.customer_sos_settlement_dialog_url,
                                    event.order.orderNo.toString(),
                                    event.userId.toString(),
                                    OSType.ANDROID.osName,
                                    Build.VERSION.RELEASE,
                                    "16.2.0",
                                    Build.MODEL,
                                ),
                            )
                        }
                builder.build().showByTransaction(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.StartEvent -> {
                val emptyTag = TopViewActivityDialogTag.PAYMENT_FAILED
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.error_dialog_card_account_error_title)
                        .setMessageRes(R.string.error_dialog_card_account_error_msg)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.CancelAlertDialog -> {
                val emptyTag = TopViewActivityDialogTag.CANCEL_ALERT
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The title is formatted with the user's name and drawn in red. Only the positive
                // button selects the order, so closing the dialog any other way changes nothing.
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitle(
                            title =
                                getString(R.string.CAUTION_ORDER_SERIAL_CANCEL_TITLE).format(
                                    event.userName,
                                ),
                            color = Color.RED,
                        )
                        .setMessageRes(R.string.ride_request_cancel_dialog_message)
                        .setPositiveButton(R.string.ride_request_cancel_dialog_positive) {
                            viewModel.onOrderSelected(event.orderNo)
                        }
                builder.build().showDialog(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.NextEvent -> {
                val emptyTag = TopViewActivityDialogTag.FAVORITE_SUGGEST_COMPLETE
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                val builder =
                    ImageDialogFragment.createBuilder(this)
                        .setMessageRes(R.string.dialog_registation_complete_title)
                        .setImageRes(R.drawable.view_dialog_heart)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showInTransaction(
                    supportFragmentManager,
                    emptyTag.tag,
                )
            }
            is TopViewEvent.FavoriteRegistrationStartDialog -> {
                val emptyTag = TopViewActivityDialogTag.FAVORITE_REGISTRATION
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The goal button appears only when the event allows it. The goal and riding
                // buttons call checkRegisterFavoritePlace with true and false. The close listener
                // forwards the dialog's own boolean to setInValidRegisterFavoriteDialog.
                FavoriteRegistrationStartDialogFragment.builder(this)
                    .setHasGoalRegisterButton(event.hasSelectGoalRegister)
                    .setOnGoalRegisterListener { viewModel.checkRegisterFavoritePlace(true) }
                    .setOnRidingRegisterListener { viewModel.checkRegisterFavoritePlace(false) }
                    .setOnCloseListener {
                        viewModel.setInValidRegisterFavoriteDialog(it)
                    }
                    .build()
                    .showWithTransaction(supportFragmentManager, emptyTag.tag)
            }
            is TopViewEvent.ReserveOrderCreationGeneralError -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.top_view_reserve_error_title)
                        .setMessage(event.message)
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                            // The event's jumpState goes back to the view model when the dialog is
                            // closed, so the view model decides where to go next.
                            viewModel.onClickReserveOrderCreationGeneralErrorClose(event.jumpState)
                        }
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_ORDER_CREATION_GENERAL_ERROR.tag,
                )
            }
            is TopViewEvent.ReserveOrderCreationCouponError -> {
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setTitleRes(R.string.top_view_reserve_coupon_error_dialog_title)
                        .setImageRes(R.drawable.illust_place_coupon_bare)
                        .setMessage(event.message)
                        .setNegativeButton(R.string.top_view_reserve_coupon_error_dialog_negative) { viewModel.onClickRetryCreateReserveOrderWithoutCoupon() }
                        .setPositiveButton(R.string.dialog_cancel)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_ORDER_CREATION_COUPON_ERROR.tag,
                )
            }
            is TopViewEvent.ReserveOrderCreationCabCardError -> {
                // The link caption opens the supported-companies page, and the negative button
                // goes straight to the reservation payment method list without involving the view
                // model.
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setTitleRes(R.string.view_dialog_tile_cab_mobile_service_area_info)
                        .setMessage(event.message)
                        .setLinkCaption(R.string.view_dialog_message_reserve_cap_mobile_service_area_see_details) {
                            openUrl(getString(R.string.soldario_wallet_supported_companies))
                        }
                        .setNegativeButton(R.string.dialog_change_payment_method) {
                            startActivity(ReservePaymentMethodListActivity.createIntent(context = this))
                        }
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_ORDER_CREATION_CAB_CARD_ERROR.tag,
                )
            }
            is TopViewEvent.PauseEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setTitleRes(R.string.common_error_dialog_title_error)
                        .setMessageRes(R.string.ride_choice_error_lazy_destination_set_is_not_supported)
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.LAZY_DESTINATION_SET_IS_NOT_SUPPORTED.tag,
                )
            }
            is TopViewEvent.ToggleEvent -> {
                // The same expired-card text and image as InfoEvent, but shown with
                // ImageDialogFragment, and its positive button opens the reservation payment
                // method list directly.
                val builder =
                    ImageDialogFragment.createBuilder(this)
                        .setTitleRes(R.string.top_view_credit_card_expired_error_dialog_title)
                        .setImageRes(R.drawable.illust_place_credit_card)
                        .setMessageRes(R.string.top_view_credit_card_expired_error_dialog_message)
                        .setPositiveButton(R.string.top_view_credit_card_expired_error_dialog_positive) {
                            startActivity(ReservePaymentMethodListActivity.createIntent(context = this))
                        }
                        .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showInTransaction(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_PAYMENT_EXPIRED.tag,
                )
            }
            is TopViewEvent.ViewEvent -> {
                // ViewEvent and TapEvent build identical dialogs and differ only in their tags, so
                // both can be on screen at once.
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.dialog_reserve_no_default_creadit_card_message)
                        .setPositiveButton(R.string.dialog_reserve_no_default_creadit_card_positive) {
                            startActivity(ReservePaymentMethodListActivity.createIntent(context = this))
                        }
                        .setNegativeButton(R.string.top_view_credit_card_expired_error_dialog_neutral)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_PAYMENT_NO_DEFAULT.tag,
                )
            }
            is TopViewEvent.TapEvent -> {
                val builder =
                    SimpleDialogFragment.newBuilder(this)
                        .setMessageRes(R.string.dialog_reserve_no_default_creadit_card_message)
                        .setPositiveButton(R.string.dialog_reserve_no_default_creadit_card_positive) {
                            startActivity(ReservePaymentMethodListActivity.createIntent(context = this))
                        }
                        .setNegativeButton(R.string.top_view_credit_card_expired_error_dialog_neutral)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RESERVE_PAYMENT_EMPTY.tag,
                )
            }

            is TopViewEvent.AirportFlatRateOrderNotFoundDialog -> {
                val emptyTag = TopViewActivityDialogTag.AIRPORT_FLAT_RATE_ORDER_NOT_FOUND
                // Same duplicate guard as the other branches, spread over several lines.
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag)
                    != null
                ) {
                    return
                }
                val phoneNumber = event.phoneNumber

                // The phone number is captured once, so the click reports the same number that the
                // dialog shows.
                val builder =
                    AirPortFlatRateNotFoundDialogFragment.from(this)
                        .withPhoneNumber(phoneNumber) {
                            viewModel.onAirPortFlatRateNotFoundDialogPhoneNumberClick(
                                phoneNumber,
                            )
                        }
                // A commit that allows state loss still shows the dialog after the activity has
                // saved its state, but the dialog may be lost if the activity is then recreated.
                builder.build()
                    .showAllowingStateLoss(supportFragmentManager, emptyTag.tag)
            }

            is TopViewEvent.CloseEvent -> {
                val builder =
                    SoldarioDialogFragment.builder(this)
                        .setTitleRes(R.string.view_dialog_tile_cab_mobile_service_area_info)
                        .setMessageRes(R.string.view_dialog_message_reserve_cap_mobile_service_area_error)
                        .setLinkCaption(R.string.view_dialog_message_reserve_cap_mobile_service_area_see_details, false) {
                            openUrl(getString(R.string.soldario_wallet_supported_companies))
                        }
                        .setNegativeButton(R.string.dialog_change_payment_method) {
                            // Here the payment-method button goes through the view model, whereas
                            // ReserveOrderCreationCabCardError opens the payment method list
                            // directly.
                            viewModel.onClickCabMobileReserveAreaErrorDialogPositive()
                        }
                        .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                builder.build().showDialog(
                    supportFragmentManager,
                    TopViewActivityDialogTag.CAB_MOBILE_RESERVE_AREA_ERROR.tag,
                )
            }

            is TopViewEvent.RetryEvent -> throw NotImplementedError()

            is TopViewEvent.SaveEvent -> throw NotImplementedError()

            is TopViewEvent.WaitEvent -> {
                SimpleDialogFragment.newBuilder(this)
                    .setMessageRes(R.string.ride_request_reserve_error_message)
                    .setPositiveButton(R.string.TEXT_COMMON_CLOSE)
                    .build()
                    .showDialog(supportFragmentManager, TopViewActivityDialogTag.RESERVE_ROUTE_FAILURE.tag)
            }

            is TopViewEvent.YesEvent -> {
                SimpleDialogFragment.newBuilder(this)
                    .setMessageRes(R.string.top_view_error_application)
                    .setPositiveButton(R.string.TEXT_COMMON_OK)
                    .build()
                    .showDialog(supportFragmentManager, TopViewActivityDialogTag.APPLICATION_ERROR.tag)
            }

            is TopViewEvent.ReserveSlotFailure -> {
                // The dialog has only a negative Close button, and it notifies the view model.
                // There is no duplicate guard.
                SimpleDialogFragment.newBuilder(this)
                    .setMessage(event.message)
                    .setNegativeButton(R.string.TEXT_COMMON_CLOSE) {
                        viewModel.onClickReserveSlotFailureDialogNegativeClose()
                    }
                    .build()
                    .showDialog(
                        supportFragmentManager,
                        TopViewActivityDialogTag.RESERVE_SLOT_FAILURE.tag,
                    )
            }

            is TopViewEvent.PredeterminedRouteNotAvailable -> {
                val emptyTag = TopViewActivityDialogTag.PREDETERMINED_ROUTE_NOT_AVAILABLE
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The negative button calls onClickPredeterminedRouteNotAvailableDialogPositive
                // and the positive Close button calls
                // onClickPredeterminedRouteNotAvailableDialogNegative. Both report to the view
                // model.
                SoldarioDialogFragment.builder(this)
                    .setMessageRes(event.messageResId)
                    .setNegativeButton(R.string.common_predetermined_route_not_available_dialog_positive) {
                        viewModel.onClickPredeterminedRouteNotAvailableDialogPositive()
                    }
                    .setPositiveButton(R.string.TEXT_COMMON_CLOSE) {
                        viewModel.onClickPredeterminedRouteNotAvailableDialogNegative()
                    }
                    .build()
                    .showDialog(
                        supportFragmentManager,
                        emptyTag.tag,
                    )
            }

            is TopViewEvent.MiveRiaConfirmation ->
                MiveRiaConfirmationDialogFragment.newBuilder(this)
                    .setIntroUrl(introUrl = event.introUrl)
                    .build()
                    .show(
                        supportFragmentManager,
                        TopViewActivityDialogTag.LIMITED_CAR_CONFIRMATION.tag,
                    )

            is TopViewEvent.ZoomEvent -> {
                // The agree and disagree choices come back as fragment results under the two
                // ride-share request keys, not through callbacks in this class.
                RideShareModeAgreeDialogFragment.create()
                    .setRequestKeyOnAgree(REQUEST_KEY_ON_AGREE_RIDE_SHARE_TERMS)
                    .setRequestKeyOnDisagree(REQUEST_KEY_ON_DISAGREE_RIDE_SHARE_TERMS)
                    .build()
                    .showIn(
                        supportFragmentManager,
                        TopViewActivityDialogTag.RIDE_SHARE_AGREEMENT.tag,
                    )
            }

            is TopViewEvent.RideShareAgreementError -> {
                val emptyTag = TopViewActivityDialogTag.RIDE_SHARE_AGREEMENT_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                SimpleDialogFragment.newBuilder(this)
                    .setMessageRes(event.messageResId)
                    .setPositiveButton(R.string.TEXT_COMMON_OK) {
                        // Posts an empty bundle under this key, so any listener registered for it
                        // learns that the user pressed OK.
                        supportFragmentManager.setFragmentResult(
                            REQUEST_KEY_ON_CLICK_OK_RIDE_SHARE_AGREEMENT_ERROR,
                            bundleOf(),
                        )
                    }
                    .build()
                    .showDialog(supportFragmentManager, emptyTag.tag)
            }

            is TopViewEvent.LockedError -> {
                // Captured in a local val so the when below can smart-cast it. HiddenStatus adds
                // nothing. ShowStatus adds the footnote and a next button that opens
                // PayCancellationFeeActivity with the status's own cancel fee and car index.
                val paymentButtonStatus = event.paymentButtonStatus
                CancellationFeePaymentDialogFragment.newBuilder(this)
                    .setTitle(event.titleResId)
                    .setMessage(event.messageResId)
                    .setFaqClickListener {
                        openUrl(getString(R.string.cancel_fee_faq_link))
                    }
                    .setContactClickListener {
                        openUrl(
                            getString(
                                R.string.customer_sos_settlement_dialog_url,
                                event.orderNo.toString(),
                                event.userId.toString(),
                                OSType.ANDROID.osName,
                                Build.VERSION.RELEASE,
                                "16.2.0",
                                Build.MODEL,
                            ),
                        )
                    }
                    .also { builder ->
                        when (paymentButtonStatus) {
                            is TopViewEvent.LockedError.PaymentButtonStatus.HiddenStatus ->
                                Unit

                            is TopViewEvent.LockedError.PaymentButtonStatus.ShowStatus -> {
                                builder.setFootnote(R.string.common_cancellation_next)
                                builder.setNextButtonClickListener {
                                    startActivity(
                                        PayCancellationFeeActivity.createIntent(
                                            context = this,
                                            orderNo = event.orderNo,
                                            cancelFee = paymentButtonStatus.cancelFee,
                                            carIndex = paymentButtonStatus.carIndex,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    .build()
                    .show(
                        supportFragmentManager,
                        TopViewActivityDialogTag.LOCKED_ERROR.tag,
                    )
            }

            is TopViewEvent.BackEvent -> {
                // Built from four resolved strings: title, message, caution footnote and close
                // label. It has no duplicate guard.
                FootnotedDialogFragment.create(
                    getString(R.string.TEXT_RIDE_REQUEST_BUSY_TITLE),
                    getString(R.string.TEXT_RIDE_REQUEST_BUSY_MESSAGE),
                    getString(R.string.TEXT_RIDE_REQUEST_BUSY_CAUTION),
                    getString(R.string.TEXT_COMMON_CLOSE),
                ).showInTransaction(
                    supportFragmentManager,
                    TopViewActivityDialogTag.RIDE_REQUEST_BUSY.tag,
                )
            }

            is TopViewEvent.ScheduledOrderAgreedErrorDialog -> {
                val emptyTag = TopViewActivityDialogTag.SCHEDULED_ORDER_AGREED_ERROR
                if (supportFragmentManager.findFragmentByTag(emptyTag.tag) != null) return
                // The OK button reports to the view model. The message comes from the resource id
                // carried by the event.
                SimpleDialogFragment.newBuilder(this)
                    .setMessageRes(event.resId)
                    .setPositiveButton(R.string.TEXT_COMMON_OK) {
                        viewModel.onClickScheduledOrderAgreedErrorPositive()
                    }
                    .build()
                    .showDialog(supportFragmentManager, emptyTag.tag)
            }
        }
    }

    /**
     * Turns navigation events into screen changes. Most branches call startActivity.
     * FavoriteForResult, PaymentSetting and SoldarioWallet use startActivityForResult, whose
     * results arrive in onActivityResult. RideReceipt and TopFavorite go through the registered
     * launchers.
     */
    private fun showTopNavigation(event: TopNavigation) {
        when (event) {
            is TopNavigation.OpenAccount -> {
                ProfileActivity.startLinkMirairo(this)
            }
            is TopNavigation.RideReceipt -> {
                // The receipt is launched first, and then any location rationale dialog is
                // dismissed and cleared, as in the RestartFromSplash effect.
                driverRatingLauncher.launch(RideReceiptActivity.createIntent(this))
                val locationPermissionFragment = findLocationPermissionFragment()
                if (locationPermissionFragment?.rationaleShown == true) {
                    locationPermissionFragment.rationaleDialog?.dismiss()
                    locationPermissionFragment.rationaleDialog = null
                }
            }
            is TopNavigation.PaymentSettingFromConcur -> {
                // コンカーの場合はダイレクトに支払設定画面へ遷移
                startActivity(
                    PaymentSettingActivity.createIntent(
                        context = this,
                        pageType = ComeFromPageType.SCHEME_CONCUR,
                    ),
                )
            }
            is TopNavigation.Coupon -> {
                // クーポン一覧画面
                startActivity(CouponActivity.createIntent(this))
            }
            is TopNavigation.CouponReturnPickUp -> {
                // クーポン一覧画面
                startActivity(CouponActivity.createIntent(this, isFriendReferralCouponListStarted = true))
            }
            is TopNavigation.Premium -> {
                startActivity(Intent(this, PremiumActivity::class.java))
            }
            is TopNavigation.QrCamera -> {
                startActivity(Intent(this, QRCameraActivity::class.java))
            }
            is TopNavigation.AppInfo -> {
                startActivity(AppInfoActivity.createNewsPageIntent(this))
            }
            is TopNavigation.Profile -> {
                startActivity(Intent(this, ProfileActivity::class.java).apply {})
            }
            is TopNavigation.FavoriteForResult -> {
                // The intent is built from the application context, and request code 0 is used, so
                // the result reaches onActivityResult like the others.
                startActivityForResult(
                    Intent(TaxiApplication.applicationContext, FavoriteActivity::class.java),
                    0,
                )
            }
            is TopNavigation.Favorite -> {
                startActivity(Intent(this, FavoriteActivity::class.java))
            }
            is TopNavigation.Message -> {
                startActivity(Intent(this, MessageActivity::class.java))
            }
            is TopNavigation.PaymentSetting -> {
                // Request code REQUEST_CODE_TOP_PAYMENT (102) identifies this result when it
                // reaches onActivityResult.
                startActivityForResult(
                    PaymentSettingActivity.createIntent(
                        context = this,
                        pageType = ComeFromPageType.MENU_PAYMENT,
                    ),
                    REQUEST_CODE_TOP_PAYMENT,
                )
            }
            is TopNavigation.BraneMex -> {
                // Started through the activity's own Launcher object rather than with a direct
                // intent.
                BraneMexActivity.Launcher.launch(context = this)
            }
            is TopNavigation.Login -> {
                ProfileActivity.startEditLoginInfo(this)
            }
            is TopNavigation.ReservationEula -> {
                openUrl(getString(R.string.app_info_resavation_eula_url))
            }
            is TopNavigation.AppInfoDetail -> {
                startActivity(AppInfoActivity.createInfoListIntent(this))
            }
            is TopNavigation.UsageHistory -> {
                // 配車履歴へ遷移
                startActivity(
                    UsageHistoriesActivity.createIntent(
                        this,
                        isTop = false,
                        tabSelection = HistoryTabSelection.RIDE,
                    ),
                )
            }
            is TopNavigation.Vts -> {
                startActivity(Intent(this, VtsActivity::class.java))
            }
            is TopNavigation.PhoneCall ->
                startActivity(
                    Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL opens the dialer with the number filled in but places no
                        // call, so no call permission is needed.
                        data = Uri.parse("tel:${event.phoneNumber}")
                    },
                )
            is TopNavigation.InnerWeb -> {
                startActivity(
                    InAppWebViewActivity.createIntent(
                        context = this,
                        browsableUri = event.soldarioInAppBrowsableUri,
                        title = event.webTitle,
                    ),
                )
            }
            is TopNavigation.OtherWeb ->
                openUri(event.uri)

            // region 3 ハンバーガメニュー項目
            is TopNavigation.News -> {
                startActivity(AppInfoActivity.createNewsPageIntent(context = this, anchor = event.anchor))
            }
            // endregion 3
            is TopNavigation.StartRegisterBusinessAccount -> {
                // The business account token from the event is passed to the profile screen's
                // business-account intent.
                val intent = ProfileActivity.createBusinessAccountIntent(this, event.businessAccountToken)
                startActivity(intent)
            }

            is TopNavigation.SoldarioWallet -> {
                val intent =
                    QRCameraActivity.IntentFactory.createIntent(
                        this,
                        event.uuid,
                        event.stickerType,
                    )
                // Request code KRequestCodeQRCamera (1010) identifies this result. Only result
                // code RequestFinishOrderCode is handled in onActivityResult.
                startActivityForResult(intent, KRequestCodeQRCamera)
            }
            is TopNavigation.TopFavorite -> {
                // お気に入り登録の遷移
                val intent = TopFavoriteActivity.createIntent(this, event.registerFavoritePlace)
                // The result comes back to favoriteRegistrationLauncher, which tracks the kind and
                // then closes the registration dialog.
                favoriteRegistrationLauncher.launch(intent)
            }
            is TopNavigation.NormalPaymentMethodList -> {
                startActivity(
                    NormalPaymentMethodListActivity.createIntent(
                        this,
                        event.dispatchMode,
                    ),
                )
            }
        }
    }

    /**
     * Walks the same item views that onCreate decorated, looks up each item's flag by id (any
     * other id counts as false), and toggles only ImageView children tagged TAG_FOOTER_BADGE. For
     * example, menu = true and normal = false makes the menu badge VISIBLE and the normal badge
     * INVISIBLE.
     */
    private fun updateFooterBadgeStatus(status: FooterBadgeStatus) {
        val nav = binding.bottomNav
        nav.children
            .mapNotNull { it as? ViewGroup }
            .map { menuView -> menuView.children.filterIsInstance<FrameLayout>() }
            .flatten()
            .forEach { item ->
                val showBadge =
                    when (item.id) {
                        R.id.nav_menu -> status.menu
                        R.id.nav_normal -> status.normal
                        R.id.nav_reservation -> status.reservation
                        else -> false
                    }

                item.children.forEach { child ->
                    val badge = child as? ImageView
                    if (badge != null && badge.tag == TAG_FOOTER_BADGE) {
                        // INVISIBLE rather than GONE keeps the badge's layout space, so the item's
                        // layout never shifts when badges change.
                        badge.visibility = if (showBadge) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
    }

    companion object {
        /**
         * The activity's view model and binding are private, and these accessors expose them to
         * code in the same module.
         */
        internal fun getViewModelOf(activity: TopViewActivity): TopViewActivityModel = activity.viewModel

        internal fun getBindingOf(activity: TopViewActivity): MainBinding = activity.binding

        const val REQUEST_CODE_TOP_PAYMENT: Int = 102

        const val KRequestCodeQRCamera: Int = 1010
        /**
         * Compared with the result code, not the request code, in onActivityResult.
         */
        const val RequestFinishOrderCode: Int = 103
        /**
         * Compared with the low 16 bits of a request code above 0xffff in onActivityResult.
         */
        const val ManualDispatchErrorRequestCode: Int = 1020

        /**
         * The limited-car selection dialog sends its results under these three keys.
         */
        const val REQUEST_KEY_ON_CLICK_LIMITED_CAR_SELECT = "REQUEST_KEY_ON_CLICK_LIMITED_CAR_SELECT"
        const val REQUEST_KEY_ON_CLICK_LIMITED_CAR_CANCEL = "REQUEST_KEY_ON_CLICK_LIMITED_CAR_CANCEL"
        const val REQUEST_KEY_ON_CLICK_LIMITED_CAR_INTERNAL_LINK = "REQUEST_KEY_ON_CLICK_LIMITED_CAR_INTERNAL_LINK"
        /**
         * The ride-share agreement dialog reports agree and disagree under these two keys, and the
         * next key carries the OK press from the agreement error dialog.
         */
        const val REQUEST_KEY_ON_AGREE_RIDE_SHARE_TERMS = "REQUEST_KEY_ON_AGREE_RIDE_SHARE_TERMS"
        const val REQUEST_KEY_ON_DISAGREE_RIDE_SHARE_TERMS = "REQUEST_KEY_ON_DISAGREE_RIDE_SHARE_TERMS"
        const val REQUEST_KEY_ON_CLICK_OK_RIDE_SHARE_AGREEMENT_ERROR = "REQUEST_KEY_ON_CLICK_OK_RIDE_SHARE_AGREEMENT_ERROR"

        /**
         * Marks the badge ImageViews added in onCreate, so updateFooterBadgeStatus can find them
         * among each item's children.
         */
        private const val TAG_FOOTER_BADGE = "footerBadge"
    }
}
