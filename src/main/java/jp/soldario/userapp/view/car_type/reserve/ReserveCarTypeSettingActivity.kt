/*
 * Hosts the reservation car-type setting screen. It gives the list adapter the view model's
 * selection callback, hands the view model to the data-bound layout and sets a white status bar.
 * Both system back and the toolbar home button end in finish. That way the overrideAnim call there
 * matches the one made in onCreate on every exit through them.
 */
package jp.soldario.userapp.view.car_type.reserve

import adapter.ReserveCarTypeListAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import jp.soldario.userapp.view.BaseActivity
import com.wada811.databinding.dataBinding
import app.databinding.ReserveCarTypeSettingBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.car_type.reserve.recycler_view.ReserveCarTypeListItemDecoration
import app.di2.ResourceIds4
import app.binding.adapter.setLightStatusBar

class ReserveCarTypeSettingActivity : BaseActivity(ResourceIds4.activityReserveCarTypeSetting) {

    private val binding: ReserveCarTypeSettingBinding by dataBinding()
    private val viewModel: ReserveCarTypeSettingActivityViewModel by viewModels()

    private val slideAnimType = ActivityAnimType.SLIDE

    /**
     * Runs overrideAnim after super.finish, so the slide animation is applied to the closing
     * transition.
     */
    override fun finish() {
        super.finish()
        overrideAnim(slideAnimType, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        window.statusBarColor = Color.WHITE
        this.setLightStatusBar(true)

        overrideAnim(slideAnimType, false)
        // Registering with this activity as lifecycle owner removes the callback once the activity
        // is destroyed. Routing back through finish keeps the exit animation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        with(binding.recyclerView) {
            // Taps in the list go straight to the view model's listener, which sends the choice to
            // the use case rather than changing anything locally.
            adapter = ReserveCarTypeListAdapter(viewModel.selectChangeListener)
            addItemDecoration(ReserveCarTypeListItemDecoration(context))
        }

        binding.setViewModel(viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home and is handled by finishing instead of
        // parent navigation.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        /**
         * The intent carries no extras, so the screen takes no launch arguments.
         */
        fun createIntent(context: Context) =
            Intent(context, ReserveCarTypeSettingActivity::class.java)
    }
}
