/*
 * Hosts a message screen that pairs a message list with a three-page pager of message tools, where
 * pages change only through their tabs or the view model. While the activity is at least STARTED,
 * two collectors run side by side on the view model. One turns one-shot effects into dialogs, a
 * dial intent, a location-detail activity or finish(). The other enables, dims and selects tabs
 * from uiState. Dialog buttons and the location-detail result report back to the view model, so
 * the view model drives the loop and the activity only renders and forwards.
 */
package jp.soldario.userapp.view.message

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.wada811.databinding.dataBinding
import app.databinding.MessageActivityBinding
import app.chat.ui.MessageListAdapter
import app.binding.adapter.setLightStatusBar
import app.dialog.cancel.CancelDispatchedReserveOrderConfirmDialogFragment
import app.dialog.cancel.CancelNormalOrderConfirmDialogFragment
import app.dialog.cancel.CancelReserveOrderConfirmDialogFragment
import resources.LayoutResourceIds
import app.di2.ResourceIds
import injection.HiltMessageActivity
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.dialog.SoldarioDialogFragment
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel.UiEffect
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel.UiEffect.CallEffect
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel.UiEffect.DialogEffect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The layout resource id goes to the superclass constructor, and the dataBinding delegate below
 * binds views from that layout.
 */
class MessageActivity : HiltMessageActivity(LayoutResourceIds.messageActivity) {

    companion object

    private val binding: MessageActivityBinding by dataBinding()

    private val viewModel: MessageActivityViewModel by viewModels()

    /**
     * The adapter is lazy because it needs this FragmentActivity; it is first read in onCreate,
     * both for the pager and for the tab loop in the uiState collector.
     */
    private val pagerAdapter by lazy { MessagePagerAdapter(this) }

    /**
     * Registered in a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }
            val resultText = result.data?.getStringExtra("RESULT_KEY_LOCATION_DETAIL") ?: return@registerForActivityResult
            if (resultText.isNotEmpty()) {
                viewModel.requestSendMessage(MessageId.templateId, resultText)
            }
        }

    /**
     * Both the home button and CallEffect.Ignore close the screen through here, so each exit path
     * makes the same overrideAnim call with true; onCreate makes it with false.
     */
    override fun finish() {
        super.finish()
        overrideAnim(ActivityAnimType.POP, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        window.setStatusBarColor(Color.WHITE)
        this.setLightStatusBar(true)

        overrideAnim(ActivityAnimType.POP, false)

        binding.setViewModel(viewModel)

        val groupAdapter = MessageListAdapter()
        binding.messageList.adapter = groupAdapter
        // With no item animator, list updates appear immediately without change animations.
        binding.messageList.itemAnimator = null
        binding.pager.adapter = pagerAdapter
        // The limit equals itemCount (3), so all three page fragments are created up front and
        // kept, and their state survives programmatic page switches.
        binding.pager.offscreenPageLimit = pagerAdapter.itemCount
        // Swiping is off, so only tab taps through the mediator or setCurrentItem in the uiState
        // collector change the page.
        binding.pager.isUserInputEnabled = false

        //「ViewPager2」と「TabLayout」の関連付け
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (MessagePagerAdapter.ViewType.fromIndex(position)) {
                // Titles are picked through ViewType.fromIndex, so tab order always matches enum
                // declaration order and the adapter's pages.
                MessagePagerAdapter.ViewType.QUICK_CHAT       -> getString(ResourceIds.quickChatTabTitle)     // ワンタッチチャット
                MessagePagerAdapter.ViewType.ENTER_LOCATION   -> getString(ResourceIds.enterLocationTabTitle)     // 現在地送信
                MessagePagerAdapter.ViewType.TELEPHONE_CALL   -> getString(ResourceIds.telephoneCallTabTitle)     // お電話
            }
        }.attach()

        lifecycleScope.launch {
            // On STOP both collectors are cancelled, and on the next START they are launched again
            // with fresh subscriptions.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn starts each collector as its own child coroutine; a plain collect here
                // would suspend and the uiState collector below would never start.
                viewModel.effects.onEach { effect ->
                    when (effect) {
                        // CloseScreen and Dismiss only toggle the bottom frame's visibility;
                        // neither finishes the activity.
                        UiEffect.CloseScreen -> {
                            binding.bottomFrame.visibility = View.VISIBLE
                        }
                        UiEffect.Dismiss -> {
                            binding.bottomFrame.visibility = View.GONE
                        }
                        is DialogEffect -> {
                            when (effect) {
                                is DialogEffect.ConfirmNormalCancel -> {
                                    // Both buttons route back to the view model, and the effect's
                                    // uiModel fills the dialog. The tag string identifies the
                                    // dialog in the fragment manager.
                                    CancelNormalOrderConfirmDialogFragment.builder(this@MessageActivity)
                                        .onPositiveClick { viewModel.onConfirmNormalCancelPositiveClick() }
                                        .onNegativeClick { viewModel.onConfirmNormalCancelNegativeClick() }
                                        .setUiModel(effect.uiModel)
                                        .build()
                                        .show(supportFragmentManager, "DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER")
                                }
                                // Only a positive callback is wired, and no UI model is passed.
                                DialogEffect.ConfirmReserveCancelDialog -> {
                                    CancelReserveOrderConfirmDialogFragment.builder(this@MessageActivity)
                                        .onPositiveClick { viewModel.onConfirmReserveCancelPositiveClick() }
                                        .build()
                                        .show(supportFragmentManager, "DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER")
                                }
                                is DialogEffect.ConfirmDispatchedReserveCancel -> {
                                    CancelDispatchedReserveOrderConfirmDialogFragment.builder(this@MessageActivity)
                                        .onPositiveClick { viewModel.onConfirmDispatchedReserveCancelPositiveClick() }
                                        .setUiModel(effect.uiModel)
                                        .build()
                                        .show(supportFragmentManager, "DIALOG_TAG_CONFIRM_CANCEL_DISPATCHED_RESERVE_ORDER")
                                }
                                is DialogEffect.ConfirmCallCenterCancel -> {
                                    // The message is formatted from the effect's companyName and
                                    // telNo, and the positive button hands that telNo back to the
                                    // view model; the negative button only dismisses.
                                    SoldarioDialogFragment.builder(this@MessageActivity)
                                        .setMessage(getString(ResourceIds.callCenterCancelMessage, effect.companyName, effect.telNo))
                                        .setPositiveButton(ResourceIds.callCenterCancelPositiveButton) { viewModel.onConfirmCallCenterCancelPositiveClick(effect.telNo) }
                                        .setNegativeButton(ResourceIds.dismissButton)
                                        .build()
                                        .showDialog(supportFragmentManager, "DIALOG_TAG_CONFIRM_CANCEL_NORMAL_ORDER_CALL_CENTER")
                                }
                                is DialogEffect.CancelFailure -> {
                                    // The body text comes from the string resource id carried in
                                    // the effect.
                                    SimpleDialogFragment.newBuilder(this@MessageActivity)
                                        .setTitleRes(ResourceIds.cancelFailedTitle)
                                        .setMessageRes(effect.errorMessageId)
                                        .setPositiveButton(ResourceIds.confirmButton)
                                        .build()
                                        .showDialog(supportFragmentManager, "DIALOG_TAG_CANCEL_FAILED")
                                }
                                // Shows the cancel-success title and message and reports the
                                // confirm tap to the view model.
                                DialogEffect.CancelProgress -> {
                                    SimpleDialogFragment.newBuilder(this@MessageActivity)
                                        .setTitleRes(ResourceIds.cancelSuccessTitle)
                                        .setMessageRes(ResourceIds.cancelSuccessMessage)
                                        .setPositiveButton(ResourceIds.confirmButton) { viewModel.onCancelSuccessPositiveClick() }
                                        .build()
                                        .showDialog(supportFragmentManager, "DIALOG_TAG_CANCEL_SUCCESS")
                                }
                                // Shows the out-of-time-limit message with a single dismiss button
                                // and no callback.
                                DialogEffect.CancelSuccessDialog -> {
                                    SimpleDialogFragment.newBuilder(this@MessageActivity)
                                        .setMessageRes(ResourceIds.outOfTimeLimitCancelMessage)
                                        .setPositiveButton(ResourceIds.dismissButton)
                                        .build()
                                        .showDialog(supportFragmentManager, "DIALOG_TAG_OUT_OF_TIME_LIMIT_CANCEL")
                                }
                                is DialogEffect.ConfirmInquireCallCenter -> {
                                    // orderNo and telNo are captured from the effect so the
                                    // positive tap can pass both back.
                                    SimpleDialogFragment.newBuilder(this@MessageActivity)
                                        .setMessage(getString(ResourceIds.inquireCallCenterMessage, effect.telNo))
                                        .setPositiveButton(ResourceIds.inquireCallCenterPositiveButton) { viewModel.onConfirmInquireCallCenterPositiveClick(effect.orderNo, effect.telNo) }
                                        .setNegativeButton(ResourceIds.inquireCallCenterNegativeButton)
                                        .build()
                                        .showDialog(supportFragmentManager, "DIALOG_TAG_CONFIRM_INQUIRE_CALL_CENTER")
                                }
                            }
                        }
                        is CallEffect -> {
                            when (effect) {
                                is CallEffect.Call -> {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call. A telNo of 0120 becomes the URI
                                    // tel:0120.
                                    val intent = Intent(Intent.ACTION_DIAL).apply {
                                        data = Uri.parse("tel:${effect.telNo}")
                                    }
                                    startActivity(intent)
                                }
                                CallEffect.ShowLocationDetail -> {
                                    // The entered text returns through resultLauncher, whose
                                    // callback sends it to the view model.
                                    resultLauncher.launch(MessageEnterLocationDetailsActivity.createIntent(this@MessageActivity))
                                }
                                CallEffect.Ignore -> {
                                    // Closing goes through the overridden finish(), so the POP
                                    // animation is applied.
                                    finish()
                                }
                            }
                        }
                    }
                }.launchIn(this)

                viewModel.uiState.onEach { uiState ->
                    val isEnableTab = uiState.messageTabs.disableMessageTypeVisibility == View.GONE
                    // The loop index matches the tab position because viewTypes, the tab titles
                    // and the pages all follow enum order.
                    for ((i, viewType) in pagerAdapter.viewTypes.withIndex()) {
                        // A TabLayout's first child is its strip of tab views, one per tab, so
                        // child i is the view for tab i.
                        val tabLayout = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                        // A tab is enabled only when the whole tab row is enabled and that tab's
                        // own flag is true. For example, ENTER_LOCATION with locationEnabled false
                        // is disabled even while the row is enabled.
                        val isEnable = isEnableTab && when (viewType) {
                            MessagePagerAdapter.ViewType.ENTER_LOCATION   -> uiState.messageTabs.locationEnabled
                            MessagePagerAdapter.ViewType.QUICK_CHAT       -> uiState.messageTabs.templateEnabled
                            MessagePagerAdapter.ViewType.TELEPHONE_CALL   -> uiState.messageTabs.callCenterEnabled
                        }
                        tabLayout.isEnabled = isEnable
                        // Disabled tabs are drawn at 30% opacity.
                        tabLayout.alpha = if (isEnable) 1f else 0.3f
                    }
                    if (isEnableTab) {
                        // A null selectedIndex leaves the current page alone. Otherwise the pager
                        // jumps there without smooth scrolling.
                        uiState.messageTabs.selectedIndex?.let {
                            binding.pager.setCurrentItem(it, false)
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow (android.R.id.home) closes the screen like the other exits.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class MessagePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        /**
         * The ordinals define the tab and page positions: 0, 1 and 2 in declaration order.
         */
        enum class ViewType {
            QUICK_CHAT,         // ワンタッチチャット
            ENTER_LOCATION,     // 現在地登録
            TELEPHONE_CALL      // お電話
            ;
            companion object {
                /**
                 * Maps a position to its enum by ordinal, so 1 gives ENTER_LOCATION. Any position
                 * outside 0..2 throws ArrayIndexOutOfBoundsException.
                 */
                fun fromIndex(position: Int): ViewType {
                    return values()[position]
                }
            }
        }
        /**
         * Holds the enum values in ordinal order and sets itemCount, which is 3.
         */
        val viewTypes = ViewType.values().toList()

        override fun getItemCount(): Int = viewTypes.size

        /**
         * FragmentStateAdapter calls this for each position it needs; with offscreenPageLimit set
         * to the item count, all three pages are created at once.
         */
        override fun createFragment(position: Int): Fragment {
            return when (ViewType.fromIndex(position)) {
                ViewType.QUICK_CHAT -> MessageQuickChatFragment.newInstance()
                ViewType.ENTER_LOCATION -> MessageEnterLocationFragment.newInstance()
                ViewType.TELEPHONE_CALL -> MessageTelephoneCallFragment.newInstance()
            }
        }
    }
}
