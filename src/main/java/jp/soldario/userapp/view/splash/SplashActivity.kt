/*
 * Shows the launch screen and turns each splash state from the view model into a dialog or a
 * navigation step. onCreate collects the view model's UI state while the activity is at least
 * STARTED, skips a state equal to the last one handled, and dispatches on its splash state. Dialog
 * buttons call back into the view model, except the Play services error, whose dismissal finishes
 * the activity. The performance timer starts in onCreate and is reset whenever one of the
 * view-model dialogs is actually shown. Completed and Retrying start the next activity and finish
 * this one.
 */
package jp.soldario.userapp.view.splash

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapter.languageCode
import app.core.PerformanceTimer
import app.databinding.LottieImageBinding
import app.di2.ResourceIds
import app.di2.ResourceIds4
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.wada811.databinding.dataBinding
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.browser.InAppBrowserActivity
import jp.soldario.userapp.view.intro.IntroActivity
import jp.soldario.userapp.view.top.TopViewActivity
import jp.soldario.userapp.viewmodel.splash.SplashActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : BaseSplashActivity(ResourceIds4.splash_activity) {

    /**
     * Hilt fills this field; the lazy viewModel below reads it on first access, which happens in
     * onCreate after super.onCreate has run injection.
     */
    @Inject
    lateinit var assistedFactory: SplashActivityViewModel.ViewModelAssistedFactory

    /**
     * The factory receives this activity's launching intent, so the view model is built from the
     * same intent the activity was started with.
     */
    private val viewModel: SplashActivityViewModel by viewModels {
        SplashActivityViewModel.provideFactory(assistedFactory, intent)
    }
    private val binding: LottieImageBinding by dataBinding()

    /**
     * These plain fields limit the EULA and privacy-policy dialogs to one showing each per
     * instance; a recreated activity starts again from false.
     */
    private var eulaUpdateShown = false
    private var privacyPolicyUpdateShown = false
    /**
     * Starts as null, so the first emitted state is always handled; later states are compared by
     * equals, and an equal state is ignored.
     */
    private var lastHandledUiState: Any? = null


    /**
     * Set in the initializer so the value is already in place before any lifecycle callback of
     * BaseSplashActivity runs.
     */
    init {
        animType = ActivityAnimType.POP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return; a state already handled by this instance is skipped when redelivered.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach { uiState ->
                    if (uiState == lastHandledUiState) return@onEach
                    lastHandledUiState = uiState
                    when (val state = uiState.splashState) {
                        // Idle maps to the connection-error dialog, whose retry button reports
                        // back through onErrorDialogClick.
                        SplashState.Idle -> createAppConfigErrorDialog()
                        is SplashState.GoogleError -> showPlayServicesError(state.result)
                        is SplashState.LaunchTaskError -> showLaunchTaskError(state.errorCode)
                        is SplashState.SystemMaintenance -> {
                            // Each maintenance text is resolved for the current language code; a
                            // missing url becomes an empty string, which
                            // createSystemMaintenanceDialog reads as "no link".
                            val language = this@SplashActivity.languageCode
                            val title = state.systemMaintenance.title.getText(language)
                            val message = state.systemMaintenance.message.getText(language)
                            val url = state.systemMaintenance.url?.getText(language) ?: ""
                            createSystemMaintenanceDialog(title, message, url)
                        }
                        // Launching shows the EULA dialog and Resumed the privacy-policy dialog;
                        // each returns null without showing anything after its first time.
                        SplashState.Launching -> createEulaUpdateDialog()
                        SplashState.Resumed -> createPrivacyPolicyUpdateDialog()
                        is SplashState.Completed -> navigateToTop(
                            isClearTaskNeeded = state.isClearTaskNeeded
                        )
                        SplashState.Retrying -> navigateToIntro()
                        SplashState.Ready -> {} // 処理なし
                        SplashState.Cancelled -> createForceUpdateDialog()
                    }
                }.launchIn(this)
            }
        }

        // NOTE:
        // プレースホルダー画像を表示し、3秒経過後にアニメーションを表示して再生する。
        binding.placeholderImage.visibility = View.VISIBLE
        binding.placeholderImage.postDelayed({
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()
        }, 3000L)

        // パフォーマンス計測タイマーを開始
        PerformanceTimer.INSTANCE.startTimer()
    }

    /**
     * Errors that Play services can resolve get its own dialog; other codes get a fixed title and
     * message here, and unlisted codes fall back to getErrorDialog again. The request code 0 is
     * passed to every getErrorDialog call.
     */
    private fun showPlayServicesError(errorCode: Int) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val errorDialog: Dialog? = if (googleApiAvailability.isUserResolvableError(errorCode)) {
            googleApiAvailability.getErrorDialog(this, errorCode, 0)
        } else {
            when (errorCode) {
                ConnectionResult.INVALID_ACCOUNT -> AlertDialog.Builder(this)
                    .setTitle(ResourceIds4.TEXT_GOOGLE_PLAY_SERVICES_INVALID_ACCOUNT)
                    .setMessage(ResourceIds4.MSG_GOOGLE_PLAY_SERVICES_INVALID_ACCOUNT)
                    .setPositiveButton(ResourceIds4.ok) { _, _ -> }
                    .create()
                ConnectionResult.NETWORK_ERROR -> AlertDialog.Builder(this)
                    .setTitle(ResourceIds4.TEXT_GOOGLE_PLAY_SERVICES_NETWORK_ERROR)
                    .setMessage(ResourceIds4.MSG_GOOGLE_PLAY_SERVICES_NETWORK_ERROR)
                    .setPositiveButton(ResourceIds4.ok) { _, _ -> }
                    .create()
                ConnectionResult.RESTRICTED_PROFILE -> AlertDialog.Builder(this)
                    .setTitle(ResourceIds4.TEXT_GOOGLE_PLAY_SERVICES_RESTRICTED_PROFILE)
                    .setMessage(ResourceIds4.MSG_GOOGLE_PLAY_SERVICES_RESTRICTED_PROFILE)
                    .setPositiveButton(ResourceIds4.ok) { _, _ -> }
                    .create()
                ConnectionResult.API_UNAVAILABLE -> AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(ResourceIds4.MSG_GOOGLE_PLAY_SERVICES_API_UNAVAILABLE)
                    .setPositiveButton(ResourceIds4.ok) { _, _ -> }
                    .create()
                ConnectionResult.SIGN_IN_FAILED -> AlertDialog.Builder(this)
                    .setTitle(ResourceIds4.TEXT_GOOGLE_PLAY_SERVICES_SIGN_IN_FAILED)
                    .setMessage(ResourceIds4.MSG_GOOGLE_PLAY_SERVICES_SIGN_IN_FAILED)
                    .setPositiveButton(ResourceIds4.ok) { _, _ -> }
                    .create()
                else -> googleApiAvailability.getErrorDialog(this, errorCode, 0)
            }
        }
        // Any dismissal finishes the activity; if getErrorDialog returned null, nothing is shown
        // and the activity stays open.
        errorDialog?.setOnDismissListener { finish() }
        errorDialog?.show()
        // The event carries the raw error code and is sent whether or not a dialog was created.
        AnalyticsTracker2.track(
            AnalyticsData(
                AnalyticsEventType.GOOGLE_PLAY_SERVICE,
                mapOf(EventParamsKey.VALUE to errorCode)
            )
        )
    }

    /**
     * The dialog is returned but the caller ignores it; pressing retry only notifies the view
     * model.
     */
    private fun createAppConfigErrorDialog(): MaterialDialog {
        PerformanceTimer.INSTANCE.reset()
        return showCustomDialog(
            title = getString(ResourceIds4.TEXT_COMMON_ERROR),
            message = getString(ResourceIds4.CAUTION_CONNECT_FAILED_TWO_LINE),
            positiveText = getString(ResourceIds4.TEXT_COMMON_RETRY),
            onPositive = { viewModel.onErrorDialogClick() }
        )
    }

    private fun createForceUpdateDialog(): MaterialDialog {
        PerformanceTimer.INSTANCE.reset()
        return showCustomDialog(
            title = getString(ResourceIds4.TEXT_APPINFO_CONFIRM_LATEST_VERSION),
            message = getString(ResourceIds4.CAUTION_APPINFO_APP_NEEDS_UPDATE),
            positiveText = getString(ResourceIds4.TEXT_APPINFO_GOTO_APP_PAGE),
            onPositive = {
                val applicationId = packageName
                try {
                    // ActivityNotFoundException is the only failure caught here; either way the
                    // view model is told afterward through onForceUpdateDialogClick.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$applicationId")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
                        )
                    )
                }
                viewModel.onForceUpdateDialogClick()
            }
        )
    }

    private fun createEulaUpdateDialog(): MaterialDialog? {
        // The flag is never reset, so this instance shows the EULA dialog at most once, even when
        // the state comes back to Launching after another state.
        if (eulaUpdateShown) return null
        eulaUpdateShown = true

        // The timer is reset only on the first showing, since a repeated Launching returns
        // earlier.
        PerformanceTimer.INSTANCE.reset()
        val title = getString(ResourceIds4.TEXT_APPINFO_UPDATE_EULA)
        val message = getString(ResourceIds4.MSG_EULA_UPDATE_AND_LINK)
        // The pair maps the link text to an action that opens the EULA URL in the in-app browser;
        // it is passed to showCustomDialog as its single keyFuncMap entry.
        val link = getString(ResourceIds4.TEXT_APPINFO_CONFIRM_EULA) to {
            InAppBrowserActivity.start(
                context = this,
                urlString = getString(ResourceIds4.user_app_config_eula_url),
                title = getString(ResourceIds4.TEXT_APPINFO_EULA)
            )
        }
        val okButtonTitle = getString(ResourceIds4.TEXT_APPINFO_AGREE_EULA)
        return showCustomDialog(
            title = title,
            message = message,
            keyFuncMap = mapOf(link),
            positiveText = okButtonTitle,
            onPositive = { viewModel.onEulaDialogClick() }
        )
    }

    private fun createPrivacyPolicyUpdateDialog(): MaterialDialog? {
        // Same once-per-instance rule as the EULA dialog, using its own flag, so the two dialogs
        // never block each other.
        if (privacyPolicyUpdateShown) return null
        privacyPolicyUpdateShown = true

        PerformanceTimer.INSTANCE.reset()
        val title = getString(ResourceIds4.TEXT_APPINFO_UPDATE_PRIVACY_POLICY)
        val message = getString(ResourceIds4.MSG_PRIVACY_POLICY_UPDATE_AND_LINK)
        // Works like the EULA link, with the privacy-policy URL and title resources instead.
        val link = getString(ResourceIds4.TEXT_APPINFO_CONFIRM_PRIVACY_POLICY) to {
            InAppBrowserActivity.start(
                context = this,
                urlString = getString(ResourceIds4.user_app_config_pp_url),
                title = getString(ResourceIds4.TEXT_APPINFO_PRIVACY_POLICY)
            )
        }
        val okButtonTitle = getString(ResourceIds4.TEXT_APPINFO_AGREE_PRIVACY_POLICY)
        return showCustomDialog(
            title = title,
            message = message,
            keyFuncMap = mapOf(link),
            positiveText = okButtonTitle,
            onPositive = { viewModel.onPpDialogClick() }
        )
    }

    private fun createSystemMaintenanceDialog(
        title: String,
        message: String,
        url: String,
    ): MaterialDialog {
        PerformanceTimer.INSTANCE.reset()

        val link = getString(ResourceIds4.TEXT_COMMON_SEE_MORE)
        // With message "M" and a non-empty url, the text becomes "M", a blank line, then the
        // see-more label; with an empty url, the message stays "M" and the map below is empty.
        val mergedMessage = if (url.isNotEmpty()) "${message}\n\n${link}" else message

        // The see-more label is both the appended text and the map key, so the action is tied to
        // that same label; it opens the url in the in-app browser under the maintenance title.
        val urlMap: Map<String, () -> Unit> = if (url.isNotEmpty()) {
            mapOf(link to { InAppBrowserActivity.start(context = this, urlString = url, title = title) })
        } else {
            mapOf()
        }
        val okButtonTitle = getString(ResourceIds4.ok)

        return showCustomDialog(
            title = title,
            message = mergedMessage,
            keyFuncMap = urlMap,
            positiveText = okButtonTitle,
            onPositive = { viewModel.onSystemMaintenanceDialogClick() }
        )
    }

    /**
     * The message comes from the error code's string resource, and the dialog has an empty title;
     * OK asks the view model to rerun the launch task without finishing the activity.
     */
    private fun showLaunchTaskError(errorCode: APIErrorCode) {
        val message = getString(errorCode.errorMessageId)
        val okButtonTitle = getString(ResourceIds4.TEXT_COMMON_OK)
        showCustomDialog(
            title = "",
            message = message,
            positiveText = okButtonTitle,
            onPositive = { viewModel.reloadLaunchTask() }
        )
    }

    /**
     * Finishing after startActivity removes the splash screen from the back stack.
     */
    private fun navigateToIntro() {
        startActivity(Intent(this, IntroActivity::class.java))
        finish()
    }

    /**
     * The assignment replaces any flags already on the new intent; with FLAG_ACTIVITY_CLEAR_TOP,
     * an existing TopViewActivity in the task has the activities above it cleared instead of a
     * second copy being stacked.
     */
    private fun navigateToTop(isClearTaskNeeded: Boolean) {
        val intent = Intent(this, TopViewActivity::class.java)
        if (isClearTaskNeeded) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }
}
