/*
 * Picks the help container's first page from the intent. With no order extra it shows the top
 * page; with one it opens the contact form about that order. The order-related values are stored
 * in the activity's view model before the form is committed. showContact later replaces the
 * current page with the form for an optional order.
 */
package jp.soldario.userapp.view.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.HelpActivityBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.util.extentions.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel

/**
 * ヘルプ画面: お問い合わせTop (HelpTopFragment) と投稿フォーム (HelpContactFragment) を container に表示する.
 */
class HelpActivity : HelpBaseActivity() {
    private lateinit var binding: HelpActivityBinding

    private val viewModel by viewModels<HelpActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.help_activity)
        // After a re-creation the fragment manager restores the page that was shown.
        if (savedInstanceState != null) return

        // getParcelableExtra gives null when the extra is absent, which is what separates
        // start(activity) from the receipt start.
        val order = intent.getParcelableExtra<OrderModel>(KEY_ORDER)
        if (order == null) {
            commitFragment(HelpTopFragment(), R.id.container)
        } else {
            // Opened from a receipt: the form asks about that order, with its fare text.
            viewModel.order = order
            viewModel.isPickupOrder = true
            // The fare text passed to start is stored in the field named historyOrderAddress.
            viewModel.historyOrderAddress = intent.getStringExtra(KEY_TOTAL_FARE_TEXT)
            commitFragment(HelpContactFragment(), R.id.container)
        }
    }

    /**
     * お問い合わせフォームを表示する. [order] があればその注文についての問い合わせ.
     */
    fun showContact(order: OrderModel?) {
        // The order is set before the commit. A null order clears any earlier one, and
        // isPickupOrder then becomes false.
        viewModel.order = order
        viewModel.isPickupOrder = order != null
        // Unlike onCreate, this replaces the current page and uses the push animation.
        commitFragment(HelpContactFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
    }

    companion object {
        private const val KEY_ORDER = "key_order"
        private const val KEY_TOTAL_FARE_TEXT = "key_total_fare_text"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HelpActivity::class.java))
        }

        /**
         * The order is written as a Parcelable, matching the getParcelableExtra read in onCreate.
         */
        fun start(context: Context, order: OrderModel, totalFareText: String) {
            context.startActivity(Intent(context, HelpActivity::class.java).apply {
                putExtra(KEY_ORDER, order)
                putExtra(KEY_TOTAL_FARE_TEXT, totalFareText)
            })
        }
    }
}
