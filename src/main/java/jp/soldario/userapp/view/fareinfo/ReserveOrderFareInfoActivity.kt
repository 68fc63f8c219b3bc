/*
 * Shows the reservation's fare breakdown through data binding to its view model, and turns the
 * view model's FAQ events into opened help pages. onCreate sets up the toolbar, the status bar and
 * the entry slide animation, then collects eventFlow while the lifecycle is active. faqLinkResId
 * maps each ReserveOption to the string resource holding its link. The toolbar home button goes
 * through finish, so leaving by the up arrow plays the same exit animation.
 */
package jp.soldario.userapp.view.fareinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import app.databinding.ReserveOrderFareInfoBinding
import app.di2.ResourceIds4
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOption
import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The reservation's fare details, opened from the reserve confirm and on-order pages; the fare comes
 * from the reservation the view model's use case observes, so the intent carries nothing.
 */
class ReserveOrderFareInfoActivity : BaseActivity(ResourceIds4.reserve_order_fare_info_activity) {

    private val binding: ReserveOrderFareInfoBinding by dataBinding()
    private val viewModel: ReserveOrderFareInfoActivityViewModel by viewModels()

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the slide applies to leaving this screen.
        overrideAnim(ActivityAnimType.SLIDE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        window.statusBarColor = Color.WHITE
        this.setLightStatusBar(true)
        overrideAnim(ActivityAnimType.SLIDE, false)

        // Gives the layout its data source. Without it, the bound views have nothing to read.
        binding.setViewModel(viewModel)

        // Each FAQ row the view model reports opens its help page.
        viewModel.eventFlow
            .onEach { openUrl(getString(faqLinkResId(it))) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * Any option other than the five listed falls back to the service fee link. For example,
     * ReserveOptionTwo opens cancel_faq_link, while an unlisted option opens service_fee_faq_link.
     */
    private fun faqLinkResId(option: ReserveOption): Int = when (option) {
        is ReserveOption.ReserveOptionOne -> R.string.flat_late_airport_faq_link
        is ReserveOption.ReserveOptionTwo -> R.string.cancel_faq_link
        is ReserveOption.ReserveOptionThree -> R.string.other_discount_fee_faq_link
        is ReserveOption.ReserveOptionFour -> R.string.pickup_fee_faq_link
        is ReserveOption.ReserveOptionFive -> R.string.toll_road_fee_faq_link
        else -> R.string.service_fee_faq_link
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed through finish so it gets the exit animation, and returning true
        // marks the item as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ReserveOrderFareInfoActivity::class.java)
    }
}
