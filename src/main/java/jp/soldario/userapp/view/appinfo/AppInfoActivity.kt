/*
 * Hosts one app-info screen below a toolbar, choosing the fragment from a Class extra that the two
 * companion factories write. The news factory also stores an optional anchor, which is passed on
 * to the news fragment. Opening and closing both use the pop animation.
 */
package jp.soldario.userapp.view.appinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.appinfo.AppInfoActivityBase
import com.wada811.databinding.dataBinding
import app.databinding.ToolbarFragmentBinding3
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import res.LayoutIds
import res.ViewIds

class AppInfoActivity : AppInfoActivityBase(LayoutIds.app_info_activity) {

    private val binding: ToolbarFragmentBinding3 by dataBinding()

    /**
     * Null when the extra is absent, as with intents from createInfoListIntent.
     */
    private val anchor by lazy {
        intent?.getStringExtra(KEY_NEWS_ANCHOR)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every finish path gets the closing pop animation, including
        // the toolbar's back button.
        overrideAnim(ActivityAnimType.POP, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(ActivityAnimType.POP, isClosing = false)
        setSupportActionBar(binding.mToolbar)
        binding.mToolbar.setNavigationOnClickListener { finish() }
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start keeps the container from getting a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // The extra is compared to Class objects, so a missing or different value reaches
                // the else branch and throws.
                add(
                    ViewIds.container,
                    when (intent.getSerializableExtra(KEY_FRAGMENT_CLASS)) {
                        AppInfoNewsFragment::class.java -> AppInfoNewsFragment.newInstance(anchor)
                        AppInfoListFragment::class.java -> AppInfoListFragment.newInstance()
                        else -> throw IllegalArgumentException("AppInfoActivity must be launched by 'createInfoListIntent' or 'createNewsPageIntent' method.")
                    }
                )
                commit()
            }
        }
    }

    companion object {
        private const val KEY_FRAGMENT_CLASS = "AppInfoActivity.KEY_FRAGMENT_CLASS"
        private const val KEY_NEWS_ANCHOR = "AppInfoActivity.KEY_NEWS_ANCHOR"

        fun createInfoListIntent(context: Context): Intent = Intent(
            context,
            AppInfoActivity::class.java
        ).apply {
            putExtra(KEY_FRAGMENT_CLASS, AppInfoListFragment::class.java)
        }

        fun createNewsPageIntent(context: Context, anchor: String? = null): Intent = Intent(
            context,
            AppInfoActivity::class.java
        ).apply {
            putExtra(KEY_FRAGMENT_CLASS, AppInfoNewsFragment::class.java)
            // A null anchor is stored as a null extra and passed unchanged to
            // AppInfoNewsFragment.newInstance.
            putExtra(KEY_NEWS_ANCHOR, anchor)
        }
    }
}
