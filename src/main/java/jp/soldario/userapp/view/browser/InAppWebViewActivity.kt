/*
 * Hosts a single InAppWebViewFragment under a toolbar that serves as the action bar. It passes the
 * fragment the browsable URI and the optional title that createIntent packs into the intent. The
 * POP animation is applied twice: on entry in onCreate and on exit after finish.
 */
package jp.soldario.userapp.view.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wada811.databinding.dataBinding
import app.binding.adapter.getExtra
import jp.soldario.userapp.R
import app.databinding.AppBarBindingImpl as InAppWebViewActivityBinding
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import app.di.base.HiltActivityBase as InAppWebViewActivityBase

/**
 * アプリ内ブラウザ（ページビューア）。
 */
internal class InAppWebViewActivity : InAppWebViewActivityBase(
    R.layout.in_app_web_view_activity
) {
    private val binding by dataBinding<InAppWebViewActivityBinding>()

    /**
     * Read lazily from the intent on first use, and null when createIntent was given a null title.
     */
    private val pageTitle: String? by lazy { intent.getStringExtra(INTENT_ARGS_TITLE) }

    private val browsableUri: SoldarioInAppBrowsableUri by lazy {
        intent.getExtra<SoldarioInAppBrowsableUri>(
            INTENT_ARGS_URL
        )
    }


    override fun finish() {
        super.finish()

        // Applied after super.finish, so every path that closes this activity, including the
        // fragment's closeScreen, gets the POP exit animation.
        overrideAnim(ActivityAnimType.POP, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(ActivityAnimType.POP, false)
        setSupportActionBar(binding.toolbar)
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the existing fragment, so adding it again would stack a second copy, and
        // browsableUri is then never read.
        if (savedInstanceState == null) {
            val firstFragment =
                InAppWebViewFragment.newInstance(
                    browsableUri,
                    pageTitle
                )
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_place,
                    firstFragment
                )
                .commit()
        }
    }

    companion object {
        // Intent extras
        private const val INTENT_ARGS_URL = "INTENT_ARGS_URL"
        private const val INTENT_ARGS_TITLE = "INTENT_ARGS_TITLE"

        fun createIntent(
            context: Context,
            browsableUri: SoldarioInAppBrowsableUri,
            title: String?
        ): Intent {
            return Intent(context, InAppWebViewActivity::class.java).apply {
                putExtra(INTENT_ARGS_URL, browsableUri)
                putExtra(INTENT_ARGS_TITLE, title)
            }
        }
    }
}
