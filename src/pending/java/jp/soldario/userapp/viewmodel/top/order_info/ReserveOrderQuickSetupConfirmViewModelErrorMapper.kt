/*
 * Pairs each incoming AlertType with the QuickSetupData fixed at construction, so an alert stream
 * keeps the data the alert belongs to.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.AlertType
import io.reactivex.rxjava3.functions.Function
import model.QuickSetupData

internal class ReserveOrderQuickSetupConfirmViewModelErrorMapper(
    private val quickSetupData: QuickSetupData
) : Function<AlertType, Pair<QuickSetupData, AlertType>> {

    override fun apply(error: AlertType): Pair<QuickSetupData, AlertType> {
        return quickSetupData to error
    }
}
