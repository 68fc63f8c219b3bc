/*
 * Fare-information screen for a reservation order. newIntent packs the fare container, service fee
 * and premium flag into the intent, and onCreate reads them back to fill the binding, ask the view
 * model for a summary and add FareInfoFragment. The screen slides in on start and slides out on
 * finish through Navigator.
 */
package jp.soldario.userapp.view.fareinfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import jp.soldario.userapp.util.ActivityAnimType
import app.databinding.ReserveOrderFareInfoBinding
import com.wada811.databinding.dataBinding as viewBinding
import fare.FareInfoContainer
import fee.ServiceFee
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.R
import util.CustomTabs
import util.Navigator
import util.get
import util.getSerializable
import viewmodel.ReserveOrderFareInfoViewModel

class ReserveOrderFareInfoActivity : BaseActivity(R.layout.reserve_order_fare_info) {

    private val viewModel by viewModels<ReserveOrderFareInfoViewModel>()
    private val binding: ReserveOrderFareInfoBinding by viewBinding()
    /**
     * Each extra is read once, on first use in onCreate, under the key newIntent wrote.
     * requireNotNull throws if the activity has no intent.
     */
    private val fareInfoContainer
            by lazy { requireNotNull(intent).get<FareInfoContainer>(KEY_ARG_FARE_INFO_CONTAINER) }
    private val systemFee
            by lazy { requireNotNull(intent).get<ServiceFee>(KEY_ARG_SERVICE_FEE) }
    private val isPremium
            by lazy { requireNotNull(intent).getSerializable<Boolean>(KEY_ARG_IS_PREMIUM) }

    override fun finish() {
        super.finish()
        // This runs right after super.finish, as overridePendingTransition needs, so the screen
        // slides out instead of using the system's exit.
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        window.statusBarColor = Color.WHITE
        Navigator.overrideTransition(this, ActivityAnimType.SLIDE, isFinished = false)
        binding.title = fareInfoContainer.title
        binding.description = fareInfoContainer.description
        binding.premium = fareInfoContainer.isSelected
        // The premium flag marks exactly one option view: true selects premiumView, false selects
        // standardView.
        binding.premiumView.isSelected = fareInfoContainer.isSelected
        binding.standardView.isSelected = !fareInfoContainer.isSelected
        binding.summary = viewModel.createSummary(isPremium, systemFee, fareInfoContainer)
        // This runs only on first creation. After a recreation the fragment manager restores
        // FareInfoFragment itself, and adding it again would put a second copy in the container.
        savedInstanceState ?: run {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FareInfoFragment.newInstance(fareInfoContainer, systemFee, isPremium))
                .commit()
        }
        binding.faqLink.setOnClickListener {
            val url = getString(R.string.flat_late_airport_faq_link)
            CustomTabs.open(this, url)
            viewModel.onFaqClicked()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts as the back key and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        private const val KEY_ARG_FARE_INFO_CONTAINER = "key_arg_fare_info_container"
        private const val KEY_ARG_SERVICE_FEE = "key_arg_service_fee"
        private const val KEY_ARG_IS_PREMIUM = "key_arg_is_premium"

        /**
         * Builds the intent this screen expects. The three keys must match the ones the lazy
         * properties read.
         */
        fun newIntent(context: Context,
                      fareInfoContainer: FareInfoContainer,
                      systemFee: ServiceFee,
                      isPremium: Boolean) =
            Intent(context, ReserveOrderFareInfoActivity::class.java).apply {
                putExtra(KEY_ARG_FARE_INFO_CONTAINER, fareInfoContainer)
                putExtra(KEY_ARG_SERVICE_FEE, systemFee)
                putExtra(KEY_ARG_IS_PREMIUM, isPremium)
            }
    }

}
