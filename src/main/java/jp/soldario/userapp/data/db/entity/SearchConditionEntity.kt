/*
 * Holds the company codes and car type codes of a search condition, built from a
 * SearchConditionResponse.
 */
package jp.soldario.userapp.data.db.entity

import jp.soldario.userapp.data.api.base_system.response.SearchConditionResponse
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode

data class SearchConditionEntity(
    val companyCodes: List<CompanyCode>,
    val carTypeCodes: List<CarTypeCode>
) {
    companion object {
        fun fromResponse(response: SearchConditionResponse): SearchConditionEntity {
            return SearchConditionEntity(
                companyCodes = response.companyCodes ?: emptyList(),
                carTypeCodes = response.carTypeCodes ?: emptyList()
            )
        }
    }
}
