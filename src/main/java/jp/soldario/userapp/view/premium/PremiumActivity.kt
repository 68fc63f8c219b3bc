/*
 * Runs the premium screen. It binds the layout, sets the toolbar and a FAQ menu item, and turns
 * two view-model event streams into UI. Each error message becomes an alert dialog, and that
 * dialog's result, sent under a shared request key, closes the screen. Progress booleans show or
 * hide a dialog held by the presenter. Both subscriptions are observed on the main thread and
 * disposed with the activity's lifecycle.
 */
package jp.soldario.userapp.view.premium

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import app.databinding.AppBarBinding4 as ActivityPremiumBinding

import app.binding.util.DialogShower
import app.binding.util.DialogPresenter

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.fragment.app.FragmentResultListener

import autodispose2.androidx.lifecycle.autoDispose

import com.wada811.databinding.dataBinding

import jp.soldario.userapp.R

import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.premium.PremiumActivityViewModel

import premiumview.PremiumBaseActivity

import app.binding.adapter.openUrl

class PremiumActivity : PremiumBaseActivity(R.layout.premium_activity), DialogShower {

    private val dialogPresenter = DialogPresenter()

    private val binding: ActivityPremiumBinding by dataBinding()

    private val viewModel: PremiumActivityViewModel by viewModels()

    /**
     * Only the API error key is handled; results under any other key are ignored.
     */
    private val resultListener = FragmentResultListener { requestKey, _ ->
        when (requestKey) {
            // Once the user acknowledges the error dialog, the screen closes through the back
            // dispatcher.
            REQUEST_KEY_API_ERROR -> onBackPressedDispatcher.onBackPressed()
        }

    }

    override fun showDialog(activity: Activity) {
        dialogPresenter.showDialog(activity)
    }

    fun dismissDialog() {
        dialogPresenter.dismissDialog()
    }

    override fun finish() {
        super.finish()
        // Running after super.finish gives a closing transition that matches the opening one set
        // in onCreate.
        overrideAnim(ActivityAnimType.POP, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideAnim(ActivityAnimType.POP, isClosing = false)

        setSupportActionBar(binding.toolbar)

        // Fragment結果受け取り登録
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_API_ERROR, this, resultListener)

        viewModel
            .getErrorDialogEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Showing a fragment after state is saved would throw, so an error arriving then
                // is dropped, not queued.
                if (supportFragmentManager.isStateSaved) return@doOnNext
                // The dialog sends its result under REQUEST_KEY_API_ERROR, which reaches the
                // listener registered above.
                AlertDialogFragment.createWithPositive(
                    R.string.dialog_title_error,
                    it,
                    R.string.ok,
                    REQUEST_KEY_API_ERROR
                ).show(supportFragmentManager, null)
            }
            .autoDispose(this)
            .subscribe()

        viewModel
            .getProgressEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // True shows the progress dialog and false hides it.
                if (it) showDialog(this)
                else dismissDialog()
            }
            .autoDispose(this)
            .subscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_premium, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_faq -> {
                val url = getString(R.string.premium_service_faq_link)
                this.openUrl(url)
                // Returning true consumes the FAQ tap; any other item falls through to the
                // superclass.
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val REQUEST_KEY_API_ERROR = "REQUEST_KEY_API_ERROR"
    }
}
