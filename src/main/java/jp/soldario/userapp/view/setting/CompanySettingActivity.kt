/*
 * Hosts CompanySettingFragment in a container below a toolbar and plays a slide transition when
 * the screen opens and when it closes.
 */
package jp.soldario.userapp.view.setting

import android.graphics.Color
import android.os.Bundle
import jp.soldario.userapp.view.BaseActivity
import app.databinding.AppBarFragmentBinding
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import resources.Ids
import resources.Layouts

class CompanySettingActivity: BaseActivity(Layouts.activityCompanySetting) {

    val binding: AppBarFragmentBinding by dataBinding()

    override fun finish() {
        super.finish()
        // Applies the reverse slide once the activity has finished.
        overrideAnim(ActivityAnimType.SLIDE, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE

        // The slide-in animation is applied on open; finish applies the reverse with isClosing set.
        overrideAnim(ActivityAnimType.SLIDE, isClosing = false)
        // Makes the layout's toolbar the action bar, which the hosted fragments' menus use.
        setSupportActionBar(binding.mToolbar)
        // 初回起動時のみFragmentをセット
        if (savedInstanceState == null) {
            // Fragmentを表示する
            val ft = supportFragmentManager.beginTransaction()
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would stack a second copy.
            ft.add(Ids.fragmentContainer, CompanySettingFragment.newInstance())
            ft.commit()
        }
    }
}
