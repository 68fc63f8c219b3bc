/*
 * Shows the car-type setting screen as an activity that uses its toolbar as the action bar and
 * hosts CarTypeSettingFragment in its container. It uses slide transitions on entry and on finish,
 * and createIntent builds a launch intent with no extras.
 */
package jp.soldario.userapp.view.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.wada811.databinding.dataBinding

import kf.IdResources
import kf.LayoutResources

import jp.soldario.userapp.util.ActivityAnimType

import util.Navigator

import jp.soldario.userapp.view.BaseActivity as BaseSettingActivity

import app.databinding.ToolbarFragmentBinding as SettingBinding

class CarTypeSettingActivity : BaseSettingActivity(LayoutResources.activity_car_type_setting) {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CarTypeSettingActivity::class.java)
        }
    }

    private val binding: SettingBinding by dataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = false)
        setSupportActionBar(binding.toolbar)
        // Only on a fresh launch, because after recreation the fragment manager restores the
        // fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(IdResources.container, CarTypeSettingFragment.newInstance())
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide transition applies to this activity's closing.
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = true)
    }
}
