/*
 * Shows the normal order's fare details and turns taps on its views into UiActions for the view
 * model. The view model answers with one-off events that the activity carries out: opening a FAQ
 * link, starting the predetermined-fare agreement screen, or finishing. The dispatch mode reaches
 * the view model through the intent extra that createIntent writes. Events are collected only
 * while the lifecycle is at least STARTED, because flowWithLifecycle uses that state by default.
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
import action.UiAction
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import app.databinding.NormalOrderFareInfoBinding
import app.di2.ResourceIds4
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementActivity
import jp.soldario.userapp.viewmodel.fare_info.FaqCategory
import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoActivityViewModel
import jp.soldario.userapp.viewmodel.fare_info.NormalOrderFareInfoEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The normal order's fare details for one dispatch mode (meter, predetermined and automatic fare),
 * opened from the before-order and on-order pages; the view model reads the mode from the intent's
 * "intent-dispatch-mode" extra.
 */
class NormalOrderFareInfoActivity : BaseActivity(ResourceIds4.normal_order_fare_info_activity) {

    private val binding: NormalOrderFareInfoBinding by dataBinding()
    private val viewModel: NormalOrderFareInfoActivityViewModel by viewModels()

    /**
     * Every close path, including the Close and Dismiss events, ends here, so each one gets the
     * closing slide animation.
     */
    override fun finish() {
        super.finish()
        // The animation is applied after super.finish, so it replaces the default closing
        // transition.
        overrideAnim(ActivityAnimType.SLIDE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        window.statusBarColor = Color.WHITE
        this.setLightStatusBar(true)
        // Opening slide animation, paired with the one applied in finish.
        overrideAnim(ActivityAnimType.SLIDE, false)

        // The view model is set before the listeners and event collection below are attached.
        binding.setViewModel(viewModel)

        // The fare rows the binding enables and selects: meter, predetermined, automatic.
        binding.summaryLayout.setOnClickListener { viewModel.executeUiAction(UiAction.SelectMeter) }
        binding.detailLayout.setOnClickListener { viewModel.executeUiAction(UiAction.SelectPredetermined) }
        binding.separator.setOnClickListener { viewModel.executeUiAction(UiAction.SelectAuto) }
        // The pickup-fee text and the discount help open their FAQ pages.
        binding.priceText.setOnClickListener { viewModel.executeUiAction(UiAction.OpenPickUpFeeFaq) }
        binding.labelSecond.setOnClickListener { viewModel.executeUiAction(UiAction.OpenOtherDiscountFaq) }

        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is NormalOrderFareInfoEvent.OpenFaq -> openUrl(getString(faqLinkResId(event.category)))
                    // The agreement screen is started with no extras, and this activity stays open
                    // behind it.
                    NormalOrderFareInfoEvent.AgreePredetermined ->
                        startActivity(Intent(this, PredeterminedAgreementActivity::class.java))
                    NormalOrderFareInfoEvent.Dismiss, NormalOrderFareInfoEvent.Close -> finish()
                    // ShowRouteDetail does nothing on this screen.
                    NormalOrderFareInfoEvent.ShowRouteDetail -> Unit
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * Maps each FAQ category to the string resource holding its link; the OpenFaq branch reads
     * that string with getString and hands it to openUrl.
     */
    private fun faqLinkResId(category: FaqCategory): Int = when (category) {
        FaqCategory.PICKUP_FEE -> R.string.pickup_fee_faq_link
        FaqCategory.TOLL_ROAD_FEE -> R.string.toll_road_fee_faq_link
        FaqCategory.OTHER_DISCOUNT_FEE -> R.string.other_discount_fee_faq_link
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button goes through the view model as Close rather than finishing
        // directly, so the close comes back as an event and ends in finish.
        if (item.itemId == android.R.id.home) {
            viewModel.executeUiAction(UiAction.Close)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The extra is written under the same key the view model reads the mode from.
         */
        fun createIntent(context: Context, dispatchMode: AppMode.NormalDispatchMode): Intent =
            Intent(context, NormalOrderFareInfoActivity::class.java).putExtra("intent-dispatch-mode", dispatchMode)
    }
}
