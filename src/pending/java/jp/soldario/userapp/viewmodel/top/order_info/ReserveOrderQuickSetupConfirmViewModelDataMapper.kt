/*
 * Maps quick-setup data to the confirm screen's ShowEditArea action, passing the car type, the
 * selection's option and a flag that is true only for a PremiumCarType.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import car.PremiumCarType
import car.UnknownCarType
import io.reactivex.rxjava3.functions.Function
import model.QuickSetupData

object ReserveOrderQuickSetupConfirmViewModelDataMapper :
    Function<QuickSetupData, ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowEditArea> {

    override fun apply(quickSetupData: QuickSetupData): ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowEditArea {

        // Throws IllegalStateException when selection is null, so the data must already have a
        // selection.
        val selection = checkNotNull(quickSetupData.selection)
        val carType = quickSetupData.carTypeInfo?.carType

        return when (carType) {
            is PremiumCarType -> {
                ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowEditArea(
                    carType,
                    selection.option,
                    true
                )
            }
            else -> {
                // A missing car type info or car type falls back to UnknownCarType, always with
                // the premium flag false.
                ReserveOrderQuickSetupConfirmViewModel.ConfirmAction.ShowEditArea(
                    carType ?: UnknownCarType,
                    selection.option,
                    false
                )
            }
        }
    }
}
