/*
 * Wraps the quick-setup data's carTypeSelection with Optionals.of as an OrderResult; the dispatch
 * settings ViewModel maps through it before FlowableHelper.unwrap.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import io.reactivex.rxjava3.functions.Function
import model.QuickSetupData
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Optionals

object ReserveOrderQuickSetupDispatchSettingsCarTypeMapper : Function<QuickSetupData, OrderResult> {

    /**
     * @return 車種情報
     */
    override fun apply(quickSetupData: QuickSetupData): OrderResult {
        return Optionals.of(quickSetupData.carTypeSelection)
    }
}
