/*
 * Hosts the external service linking screens in one activity, swapping fragments in a single
 * container as the view model emits view types. The companion launchers put an animation type, and
 * optionally a starting view type, into the intent. onCreate reads these, refreshes the Mirairo
 * user status, subscribes to navigation and link-completion events, and finally asks the view
 * model to navigate to the starting view type. Back presses on the Concur settings screen and new
 * intents are also routed through the view model, so after the first screen every fragment change
 * follows its events.
 */
package jp.soldario.userapp.view.external_link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.adapter.getExtra as extra
import app.binding.adapter.setLightStatusBar
import app.binding.adapter.setTransitionAnim
import jp.soldario.userapp.R
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel

class ExternalServiceLinkActivity : ExternalLinkBaseActivity(R.layout.activity_external_service_link) {

    companion object {
        /**
         * Puts no view type extra, so viewType falls back to LIST and the list fragment is shown
         * first.
         */
        fun startActivity(context: Context, animType: ActivityAnimType) {
            val intent = Intent(context, ExternalServiceLinkActivity::class.java)
            intent.putExtra("anim_type", animType)
            return context.startActivity(intent)
        }

        fun startConcurSettings(context: Context, animType: ActivityAnimType) {
            val intent = Intent(context, ExternalServiceLinkActivity::class.java)
            intent.putExtra("anim_type", animType)
            // The enum is stored as a Serializable extra, which is why viewType reads it back with
            // getSerializableExtra.
            intent.putExtra("key_launch_view_type", ExternalServiceLinkViewModel.ExternalLinkViewType.CONCUR_SETTINGS)
            return context.startActivity(intent)
        }

        fun startMirairo(context: Context, animType: ActivityAnimType) {
            val intent = Intent(context, ExternalServiceLinkActivity::class.java)
            intent.putExtra("anim_type", animType)
            intent.putExtra("key_launch_view_type", ExternalServiceLinkViewModel.ExternalLinkViewType.MIRAIRO)
            return context.startActivity(intent)
        }
    }

    private val viewModel: ExternalServiceLinkViewModel by viewModels()
    private val launchAnimType: ActivityAnimType
            by lazy { intent.extra<ActivityAnimType>("anim_type") }
    /**
     * A missing extra, or one of another type, fails the safe cast and becomes LIST; for example,
     * a launch through startActivity shows the list.
     */
    private val viewType: ExternalServiceLinkViewModel.ExternalLinkViewType
            by lazy { intent.getSerializableExtra("key_launch_view_type") as? ExternalServiceLinkViewModel.ExternalLinkViewType ?: ExternalServiceLinkViewModel.ExternalLinkViewType.LIST }

    /**
     * Looks the fragment up by the same tag used when the Concur settings fragment is put in the
     * container; it returns false when no such fragment exists or it is not visible.
     */
    private fun isConcurSettingsShown(): Boolean {
        return supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LINK_CONCUR_SETTINGS")?.isVisible ?: false
    }

    /**
     * While Concur settings are visible, back does not pop the stack; setting dialogEvent to true
     * leaves the response to the view model.
     */
    override fun onBackPressed() {
        when {
            isConcurSettingsShown() -> {
                // concur設定画面が表示中の場合はViewModelへ通知する
                viewModel.dialogEvent.value = true
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter/exit animation is read from the intent and must be set before super.onCreate
        // so the base activity can apply it; launchAnimType is lazy, so the extra is first read here.
        animType = launchAnimType
        super.onCreate(savedInstanceState)

        // mirairoの認証コールバックで起動された場合は、表示せずに終了
        val mirairoIntentProcessed = intent?.data?.let { uri ->
            uri.scheme == "s.ride" && uri.host == "mirairo-authcode"
        } ?: false
        // An intent whose data URI has scheme s.ride and host mirairo-authcode finishes here,
        // before any observer is registered or navigate is called, so no fragment is ever added.
        if (mirairoIntentProcessed) {
            finish()
            return
        }

        // mirairoの認証情報を取得
        viewModel.updateMirairoUserStatus()

        viewModel.viewTypeEvent.observe(this) {
            // checkNotNull throws if viewTypeEvent ever emits null, rather than silently ignoring
            // it.
            when (checkNotNull(it)) {
                ExternalServiceLinkViewModel.ExternalLinkViewType.LIST -> {
                    // リスト
                    this.setLightStatusBar(true)
                    val transaction = supportFragmentManager.beginTransaction()
                    // LIST is added without a back stack entry, so it is the base screen that
                    // popping the back stack returns to.
                    transaction.add(R.id.view_fragment_container, ExternalServiceLinkFragment(), "FRAGMENT_TAG_LINK")
                    transaction.commit()
                }
                ExternalServiceLinkViewModel.ExternalLinkViewType.MIRAIRO -> {
                    // Mirairo
                    this.setLightStatusBar(true)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setTransitionAnim(TransitionAnim.PUSH)
                    // replace removes the current fragment, but because the transaction goes on
                    // the back stack, popping it restores the fragment that was replaced.
                    transaction.replace(R.id.view_fragment_container, ExternalServiceLinkMirairoFragment(), "FRAGMENT_TAG_LINK_MIRAIRO")
                    // Backstackに入れて遷移
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                ExternalServiceLinkViewModel.ExternalLinkViewType.CONCUR_SETTINGS -> {
                    // コンカー設定
                    this.setLightStatusBar(true)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setTransitionAnim(TransitionAnim.PUSH)
                    transaction.replace(R.id.view_fragment_container, ExternalServiceLinkConcurSettingsFragment(), "FRAGMENT_TAG_LINK_CONCUR_SETTINGS")
                    // Backstackに入れて遷移
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                ExternalServiceLinkViewModel.ExternalLinkViewType.MONEYFORWARD_SETTINGS -> {
                    // マネーフォワード設定
                    this.setLightStatusBar(true)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setTransitionAnim(TransitionAnim.PUSH)
                    transaction.replace(R.id.view_fragment_container, ExternalServiceLinkMoneyforwardSettingsFragment(), "FRAGMENT_TAG_LINK_MONEYFORWARD_SETTINGS")
                    // Backstackに入れて遷移
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                ExternalServiceLinkViewModel.ExternalLinkViewType.WEB -> {
                    // WebView
                    this.setLightStatusBar(true)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setTransitionAnim(TransitionAnim.PUSH)
                    transaction.replace(R.id.view_fragment_container, ExternalServiceLinkWebViewFragment(), "FRAGMENT_TAG_LINK_WEB_VIEW")
                    // Backstackに入れて遷移
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                // Pops only the most recent back stack entry, for example returning from the web
                // view to the fragment it replaced.
                ExternalServiceLinkViewModel.ExternalLinkViewType.BACK -> {
                    // 戻る
                    supportFragmentManager.popBackStack()
                }
                else -> Unit
            }
        }

        // Only a true value shows the completion dialog; false is ignored.
        viewModel.mirairoAuthEvent.observe(this) {
            // 連携完了通知
            if (it) {
                // The dialog has an empty title, and its OK action does nothing beyond closing it.
                showCustomDialog(
                        title = "",
                        message = getString(R.string.TEXT_EXTERNAL_SERVICE_ACCOUNT_LINKING_COMPLETED),
                        positiveText = getString(R.string.TEXT_COMMON_OK),
                        onPositive = {})
            }
        }

        // 初回起動時に遷移先を決める
        viewModel.navigate(viewType)
    }

    /**
     * setIntent is not called, so the lazily read launchAnimType and viewType keep the values from
     * the intent that created the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // The callback navigates back only when the web view fragment, found by its tag, is
            // visible; otherwise the screen stays where it is.
            viewModel.checkMirairoAuthIntent(intent) {
                // WebView画面が表示されていたら戻る
                if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LINK_WEB_VIEW")?.isVisible == true) {
                    viewModel.navigateBack()
                }
            }
        }
    }
}
