/*
 * Shows the ride-program screens in one container, with the view model's screen type choosing
 * which fragment is displayed. onCreate sets the window layout flags and entry transition, then
 * decides whether the first restored screen-type emission must be ignored. observeScreens
 * subscribes to screenTypeLive, and openTop sets TOP only on a fresh launch. TOP hides the loading
 * indicator and adds TopFragment, while every other known type shows loading and pushes its
 * fragment. While the activity is resumed, a lifecycle stream attaches or detaches the
 * ActivityHelper.
 */
package jp.soldario.userapp.view.rideprogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle

import jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel

import kf.IdResources
import kf.LayoutResources

import jp.soldario.userapp.util.ActivityAnimType
import kotlinx.coroutines.Dispatchers

import pl.LifecycleBridge
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import util.Navigator
import pl.TransactionMode
import pl.TransitionType

import ql.ActivityAttachListener
import ql.ActivityHelper

import jp.soldario.userapp.view.BaseActivity
import qn.GetPrizeFragment
import qn.TicketHistoryFragment
import qn.TopFragment
import qn.WebFragment
import qn.WinningHistoryFragment

import com.wada811.databinding.dataBinding

import vk.bindUntilEvent

class RideProgramActivity : BaseActivity(LayoutResources.activity_ride_program), ActivityAttachListener {
    companion object {
        /**
         * Extra key that createIntent writes and observeScreens reads back to pass to
         * setPendingLottery.
         */
        private const val KEY_WILL_SHOW_WINNING_HISTORY = "key_will_show_winning_history"

        fun createIntent(context: Context, willShowWinningHistory: Boolean): Intent {
            return Intent(context, RideProgramActivity::class.java)
                .putExtra(KEY_WILL_SHOW_WINNING_HISTORY, willShowWinningHistory)
        }
    }

    private val helper = ActivityHelper()
    private val binding: ViewDataBinding by dataBinding()
    private val viewModel by viewModels<RideProgramActivityViewModel>()
    /**
     * Set in onCreate and consumed by the first screenTypeLive callback, which clears it.
     */
    private var skipRestoredScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the content lay out behind the system bars while keeping the insets
        // stable.
        findViewById<View>(android.R.id.content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        Navigator.overrideTransition(this, ActivityAnimType.POP, isFinished = false)
        // After recreation the fragment manager restores the screens, so TOP is not added again
        // and the screen type the view model still holds is not shown again.
        skipRestoredScreen = savedInstanceState != null && viewModel.screenTypeLive.value != null
        // firstCreation is true only when there is no saved state, so TOP is requested once per
        // fresh launch and not after a configuration change.
        setUp(savedInstanceState == null)
    }

    override fun onResume() {
        super.onResume()
        // Attach or release the helper on each emitted state until the screen pauses.
        LifecycleBridge.observe(Dispatchers.Main)
            .bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
            .subscribe {
                if (it) {
                    bindActivity(this)
                } else {
                    onCancel()
                }
            }
    }

    override fun bindActivity(activity: Activity) {
        helper.attach(activity)
    }

    override fun onCancel() {
        helper.detach()
    }

    override fun finish() {
        super.finish()
        Navigator.overrideTransition(this, ActivityAnimType.POP, isFinished = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An existing instance receiving a new intent only re-checks winning history; the boolean
        // extra is not read here.
        viewModel.checkWinningHistory()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the back press has popped a pushed screen, the loading indicator is hidden if
        // TopFragment is now the visible fragment.
        if (Navigator.isShowing(this, IdResources.container, TopFragment::class.java)) {
            this.hideLoading()
        }
    }

    private fun setUp(firstCreation: Boolean) {
        observeScreens()
        if (firstCreation) openTop()
    }

    private fun observeScreens() {
        viewModel.observeUserPhone()
        viewModel.screenTypeLive.observe(this) { screenType ->
            if (skipRestoredScreen) {
                skipRestoredScreen = false
                return@observe
            }
            val fragment = when (screenType) {
                RideProgramActivityViewModel.ScreenType.TOP -> {
                    this.hideLoading()
                    Navigator.showFragment(this, TopFragment(), IdResources.container, false, TransactionMode.ADD)
                    return@observe
                }
                RideProgramActivityViewModel.ScreenType.TICKET_HISTORY -> {
                    this.showLoading()
                    TicketHistoryFragment()
                }
                RideProgramActivityViewModel.ScreenType.WINNING_HISTORY -> {
                    this.showLoading()
                    WinningHistoryFragment()
                }
                RideProgramActivityViewModel.ScreenType.WEB,
                RideProgramActivityViewModel.ScreenType.WEB_WON_PRIZE,
                RideProgramActivityViewModel.ScreenType.WEB_WON_PRIZE_FROM_DIALOG -> {
                    this.showLoading()
                    WebFragment()
                }
                RideProgramActivityViewModel.ScreenType.WEB_GET_PRIZE -> {
                    this.showLoading()
                    GetPrizeFragment()
                }
                else -> return@observe
            }
            // Every non-TOP screen goes through this one call with the PUSH transition, each added
            // on top of the fragments already present.
            Navigator.showFragment(this, fragment, IdResources.container, true, TransactionMode.ADD, TransitionType.PUSH)
        }
        // The extra defaults to false when absent, and it is read from the launch intent on every
        // creation, including recreation.
        viewModel.setPendingLottery(intent.getBooleanExtra(KEY_WILL_SHOW_WINNING_HISTORY, false))
    }

    private fun openTop() {
        viewModel.setScreenType(RideProgramActivityViewModel.ScreenType.TOP)
    }
}
