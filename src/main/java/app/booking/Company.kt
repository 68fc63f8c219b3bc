/*
 * Holds one company's display data with its taxi service ids, service models and service areas,
 * and whether it is currently selected.
 */
package app.booking

import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.TaxiServiceId
import jp.soldario.userapp.domain.model.TaxiServiceModel

data class Company(
    val code: CompanyCode,
    val id: CompanyId,
    val name: DisplayNames,
    val iconUrl: String,
    val serviceIds: List<TaxiServiceId>,
    val services: List<TaxiServiceModel>,
    val prefecture: DisplayNames,
    val isSelected: Boolean,
    val serviceAreas: List<CompanyServiceArea>,
) {
    /**
     * True only when the id list, not the services list, holds the predetermined-fare id.
     */
    val hasPredeterminedFare: Boolean
        get() = serviceIds.contains(TaxiServiceId.PREDETERMINED_FARE)

}
