/*
 * Screen that lists normal car types in a RecyclerView and reacts to its view model through two
 * flows: uiState recolors the arrow icon and footer text, and the Navigate events of
 * adapterEventFlow open the company settings screen, open an external URL or close the screen.
 * Back presses and the toolbar home button both go to viewModel.onBackClick, so the view model
 * decides when to leave, and the screen closes only on a Close transition. The same slide
 * animation type is applied on entry in onCreate and on exit in finish.
 */
package jp.soldario.userapp.view.car_type

import adapter.NormalCarTypeListAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.view.BaseActivity
import com.wada811.databinding.dataBinding
import app.databinding.NormalCarTypeSettingBinding
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import jp.soldario.userapp.domain.model.ui.TextColorBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.car_type.ui.NormalCarTypeListItemDecoration
import jp.soldario.userapp.view.setting.CompanySettingActivity
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources2.Layouts

class NormalCarTypeSettingActivity : BaseActivity(Layouts.normal_car_type_setting) {

    private val binding: NormalCarTypeSettingBinding by dataBinding()

    private val viewModel: NormalCarTypeSettingActivityViewModel by viewModels()

    private val transitionAnimType = ActivityAnimType.SLIDE

    /**
     * Every path that closes this screen comes through here, so the slide animation is applied
     * after super.finish() for each of them.
     */
    override fun finish() {
        super.finish()
        overrideAnim(transitionAnimType, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        window.statusBarColor = Color.WHITE
        this.setLightStatusBar(true)
        overrideAnim(transitionAnimType, false)

        binding.viewModel = viewModel
        binding.recyclerView.apply {
            adapter = NormalCarTypeListAdapter()
            addItemDecoration(NormalCarTypeListItemDecoration(binding.recyclerView.context))
        }

        // UI 状態に合わせて矢印アイコンと文字の色を変える
        viewModel.uiState
            .onEach {
                // uiState holds color resource ids, not colors, so each emission resolves them
                // with getColor before tinting.
                val iconTintColor = getColor(it.arrowIconTintResId)
                TextColorBinding.applyTint(binding.iconImage, iconTintColor)
                val color = getColor(it.companySettingTitleColorResId)
                binding.footerText.setTextColor(color)
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)

        viewModel.adapterEventFlow
            .onEach {
                // Events other than Navigate are ignored.
                if (it is NormalCarTypeSettingEvent.Navigate) {
                    when (it.transition) {
                        // 会社設定画面へ遷移
                        NormalCarTypeSettingEvent.Transition.CompanySetting -> {
                            val intent = Intent(this@NormalCarTypeSettingActivity, CompanySettingActivity::class.java)
                            startActivity(intent)
                        }

                        is NormalCarTypeSettingEvent.Transition.OpenUrl -> {
                            // The transition carries a string resource id, which is resolved to
                            // the URL text before opening.
                            val url = getString(it.transition.urlResId)
                            this@NormalCarTypeSettingActivity.openUrl(url)
                        }

                        is NormalCarTypeSettingEvent.Transition.Close -> finish()
                        else -> {}
                    }
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)

        // This replaces the default back behavior, which would finish the activity at once, and
        // hands the decision to the view model.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackClick()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar up arrow is handled the same way as a system back press.
        android.R.id.home -> {
            viewModel.onBackClick()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

}
