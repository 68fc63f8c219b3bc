/*
 * Turns app-wide dialog and loading events into dialogs for whichever activity class was resumed
 * last. onCreate subscribes to the dialog event bus and the loading stream, delivered on the main
 * thread. Each event is handled only when this class name equals the name stored by the latest
 * onResume, which is a static shared by every subclass. Error events open an OK-only or retry
 * dialog that replaces any open error dialog. Taps on its button call the overridable onApiError
 * or onRetryApi hooks. animType picks the animations applied in onCreate and finish.
 */
package jp.soldario.userapp.view

import analytics.AnalyticsDispatcher
import android.os.Bundle
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.isJapaneseLocale
import app.binding.adapter.observeOnMain
import app.binding.adapter.setFullscreenLayout
import app.binding.adapter.subscribeOnIo
import app.binding.util.InjectableActivity
import app.core.DialogEventBus
import app.core.PerformanceTimer
import app.core.StreamHolder
import app.map.state.DialogData
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Locale
import jp.soldario.userapp.R
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.model.ui.DialogType
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.DialogQueue
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.util.extentions.showProgressDialog as showLoadingDialog

abstract class BaseActivity : InjectableActivity {

    companion object {
        /**
         * Written in onResume; events are handled only by activities whose class name matches it.
         */
        private var lastActivityName = ""
    }

    /**
     * At most one error or retry dialog is kept; showing a new one dismisses the previous one
     * first.
     */
    private var errorDialog: MaterialDialog? = null
    private var progressDialog: MaterialDialog? = null

    /**
     * 画面遷移アニメーションのタイプ設定
     */
    var animType = ActivityAnimType.NONE

    constructor()

    constructor(layoutResId: Int) : super(layoutResId)


    lateinit var analyticsDispatcher: AnalyticsDispatcher
    lateinit var repository: AppSettingsRepository


    /**
     * Compares class names, so any instance of the last resumed class counts as current.
     */
    private val isCurrentActivity: Boolean
        get() = javaClass.name == lastActivityName

    open fun onApiError(apiId: ApiId) {}
    open fun onRetryApi(apiId: ApiId) {}

    /**
     * Cleared in onDestroy so queued dialogs do not outlive the activity.
     */
    private val dialogQueue = DialogQueue()

    private fun clearData() {
        // Runs whenever an error or retry dialog is shown.
        PerformanceTimer.INSTANCE.reset()
    }

    /**
     * Locale.setDefault is process-wide, so this changes default formatting for the whole app, not
     * just this screen.
     */
    fun applyEnglishLocale() {
        if (!isJapaneseLocale) {
            Locale.setDefault(Locale.ENGLISH)
        }
    }

    private fun dispatchError(dialog: DialogData) {
        // Events with ApiId.NONE are dropped; NORMAL and MAINTENANCE get the OK-only dialog, and
        // every other type gets the retry dialog.
        if (dialog.apiId == ApiId.NONE) return
        when (dialog.type) {
            DialogType.NORMAL, DialogType.MAINTENANCE -> showErrorDialog(dialog)
            else -> showRetryDialog(dialog)
        }
    }

    open fun showErrorDialog(data: DialogData) {
        // A loading dialog would otherwise stay on screen behind the error.
        dismissProgressDialog()
        if (errorDialog != null) {
            errorDialog!!.dismiss()
            errorDialog = null
        }
        errorDialog = this.showCustomDialog(
            "",
            getString(data.messageId),
            positiveText = getString(R.string.TEXT_COMMON_OK),
            onPositive = {
                if (data.apiId != ApiId.NONE) {
                    onApiError(data.apiId)
                }
                if (data.type === DialogType.MAINTENANCE) {
                    // After OK on a maintenance error, every activity in this task below and
                    // including this one is closed; finish also runs the exit animation override.
                    finishAffinity()
                    finish()
                }

            }
        );
        errorDialog?.setOnShowListener {
            clearData()
        }
    }

    fun showProgressDialog() {
        hideKeyboardFromActivity()
        // A held but hidden dialog is dismissed and replaced, while a visible one is left as is,
        // so repeated loading events show only one dialog.
        if (!isProgressDialogShowing) {
            dismissProgressDialog()
            progressDialog = this.showLoadingDialog()
        }
    }

    private val isProgressDialogShowing: Boolean
        get() = if (progressDialog != null) progressDialog!!.isShowing else false

    fun dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * Subclasses return true to keep dialogs of a type out of the queue, which makes enqueueDialog
     * return false without showing anything.
     */
    open fun isDialogSuppressed(type: DialogQueue.DialogType) = false

    open fun showRetryDialog(data: DialogData) {
        // Uses the same replace-and-show steps as showErrorDialog, but with a fixed error title
        // and connection-failure text. OK calls onRetryApi unless the id is SHOW_OK_DIALOG.
        if (data.apiId == ApiId.NONE) return
        dismissProgressDialog()
        if (errorDialog != null) {
            errorDialog!!.dismiss()
            errorDialog = null
        }
        errorDialog = this.showCustomDialog(
            getString(R.string.TEXT_COMMON_ERROR),
            getString(R.string.CAUTION_CONNECT_FAILED_TWO_LINE),
            positiveText = getString(R.string.ok),
            onPositive = {
                if (data.apiId != ApiId.SHOW_OK_DIALOG) {
                    onRetryApi(data.apiId)
                }
            }
        )
        errorDialog?.setOnShowListener {
            clearData()
        }
    }

    fun enqueueDialog(materialDialog: MaterialDialog, type: DialogQueue.DialogType, onAutoDismiss: () -> Unit): Boolean =
        when {
            isDialogSuppressed(type) -> false
            else -> dialogQueue.showByType(materialDialog, type, onAutoDismiss)
        }

    override fun finish() {
        // With NONE no exit transition is overridden; POP uses pop_out and any other type uses
        // slide_out, while the screen underneath stays.
        super.finish()
        hideKeyboardFromActivity()
        if (animType === ActivityAnimType.NONE) {
            return
        }
        overridePendingTransition(
            R.anim.stay,
            if (animType === ActivityAnimType.POP) R.anim.pop_out else R.anim.slide_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreenLayout()
        applyEnglishLocale()

        // animType must already be set when this runs, so subclasses assign it before
        // super.onCreate; types other than SLIDE and POP keep the default enter animation.
        when (animType) {
            ActivityAnimType.SLIDE -> {
                overridePendingTransition(R.anim.slide_in, R.anim.stay)
            }
            ActivityAnimType.POP -> {
                overridePendingTransition(R.anim.pop_in, R.anim.stay)
            }
            else -> {
            }
        }

        // Both streams are subscribed on IO, observed on the main thread and tied to this activity
        // by autoDisposeObservable.
        DialogEventBus.INSTANCE.dialogEvents
            .subscribeOnIo()
            .observeOnMain()
            .autoDisposeObservable(this)
            .subscribe {
                if (isCurrentActivity) {
                    dispatchError(it)
                }
            }

        StreamHolder.instance.observable
            .subscribeOnIo()
            .observeOnMain()
            .autoDisposeObservable(this)
            .subscribe {
                if (isCurrentActivity) {
                    // true shows the loading dialog; false dismisses it.
                    if (it) {
                        showProgressDialog()
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogQueue.clearAll()
    }

    override fun onResume() {
        super.onResume()
        // Makes this class the receiver of bus and loading events until another activity resumes.
        lastActivityName = javaClass.name
    }
}
