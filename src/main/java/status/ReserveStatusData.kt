package status

import android.view.View
import app.map.state.Dimension
import jp.soldario.userapp.domain.model.ui.Text

/**
 * What the premium top's menu panel (`premium_top_menu_panel`, bound by `ReserveStatusBinding`)
 * shows for the subscription state `PremiumViewModel` maps: the panel's bottom padding, the
 * next-payment (or last valid day) text and which parts show. The panel stays hidden while the
 * state loads and for a user who never subscribed; the plan details show only for a member.
 */
sealed class ReserveStatusData {

    open val padding: Dimension? = null

    open val statusText: Text = Text.empty()

    open val statusVisibility: Int = View.GONE

    open val detailVisibility: Int = View.GONE

    open val rootVisibility: Int = View.VISIBLE

    open val layoutVisibility: Int = View.VISIBLE

    object Hidden : ReserveStatusData() {
        override val rootVisibility: Int = View.GONE
    }

    object NotSubscribed : ReserveStatusData() {
        override val rootVisibility: Int = View.GONE
    }

    data class Expired(override val padding: Dimension) : ReserveStatusData()

    data class Purchased(
        override val padding: Dimension,
        val nextPaymentDateTimeText: Text,
        val dateVisibility: Int
    ) : ReserveStatusData() {
        override val statusText: Text get() = nextPaymentDateTimeText
        override val statusVisibility: Int get() = dateVisibility
        override val detailVisibility: Int get() = View.VISIBLE
    }

    data class Unavailable(override val padding: Dimension) : ReserveStatusData()
}
