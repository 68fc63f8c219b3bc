/*
 * Builds the confirm screen's ShowFareInfo action from a fare container paired with a SystemFee,
 * passing the container through unchanged along with the SystemFee's premium flag.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import fare.FareInfoContainer
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.viewmodel.top.order_info.ReserveOrderQuickSetupConfirmViewModel.SystemFee
import model.Fare
import model.FareInfoViewData

object ReserveOrderQuickSetupConfirmViewModelFareMapper :
    Function<Pair<FareInfoContainer, SystemFee>, ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowFareInfo> {

    override fun apply(pair: Pair<FareInfoContainer, SystemFee>): ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowFareInfo {

        val fareInfoContainer = pair.first
        val systemFee = pair.second

        val fare = when {
            // When a coupon is applied, the system fee shown is Fare.empty() instead of
            // systemFee.fee, whatever that fee's amount.
            systemFee.isAppliedCoupon -> Fare.empty()
            else -> systemFee.fee
        }

        return ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowFareInfo(
            fareInfoContainer,
            FareInfoViewData(fare),
            systemFee.isPremium
        )
    }
}
