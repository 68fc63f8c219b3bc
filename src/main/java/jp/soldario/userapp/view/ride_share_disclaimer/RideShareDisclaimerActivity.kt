/*
 * Shows the ride share disclaimer and acts on a stream of events from its view model. Events are
 * collected only while the activity is at least STARTED, and each one drives a single UI action:
 * toggling the progress view, showing an error dialog, leaving, or opening the detail link. Only
 * the Dismiss event reports RESULT_OK to the caller. Leaving by the Back event or the toolbar home
 * button finishes without setting a result, which Android delivers as RESULT_CANCELED. The slide
 * transition is applied on entry and in finish.
 */
package jp.soldario.userapp.view.ride_share_disclaimer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.soldario.userapp.util.ActivityAnimType
import databinding.RideShareDisclaimerBinding
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.view.dialog.SimpleDialogFragment as ErrorDialog
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerActivityViewModel
import jp.soldario.userapp.view.ride_share_disclaimer.view_model.RideShareDisclaimerEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.R
import app.binding.adapter.ActivityExtensions as CustomTabs
import util.Navigator

class RideShareDisclaimerActivity : BaseActivity(R.layout.ride_share_disclaimer) {

    private val binding: RideShareDisclaimerBinding by dataBinding()
    private val viewModel by viewModels<RideShareDisclaimerActivityViewModel>()

    override fun finish() {
        super.finish()
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = false)
        window.statusBarColor = Color.WHITE
        setSupportActionBar(binding.toolbar)
        binding.viewModel = viewModel
        lifecycleScope.launch {
            // The collector started by launchIn(this) is a child of this block. It is cancelled
            // when the activity stops and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.onEach {
                    when (it) {
                        is RideShareDisclaimerEvent.ProgressChanged -> {
                            binding.progress.isVisible = it.isVisible
                        }
                        is RideShareDisclaimerEvent.ShowError -> {
                            val tag = "DIALOG_TAG_ERROR"
                            // Shows a dialog only when none with this tag is attached. A second
                            // ShowError, arriving while one is visible or after a recreated
                            // activity restored it, adds no duplicate, and its message is not
                            // shown.
                            supportFragmentManager.findFragmentByTag(tag) ?: ErrorDialog
                                .newBuilder(this@RideShareDisclaimerActivity)
                                .setMessageRes(it.message)
                                .setPositiveButton(R.string.ok)
                                .build().show(supportFragmentManager, tag)
                        }
                        RideShareDisclaimerEvent.Back -> {
                            finish()
                        }
                        RideShareDisclaimerEvent.Dismiss -> {
                            // The result is set before finish so that it is delivered to the
                            // caller.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        RideShareDisclaimerEvent.OpenDetail -> {
                            val url = getString(R.string.ride_share_detail_link)
                            CustomTabs.openUrl(this@RideShareDisclaimerActivity, url)
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Same exit as the Back event, with no result set.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, RideShareDisclaimerActivity::class.java)
        }
    }
}
