package jp.soldario.userapp.data.db.entity

import jp.soldario.userapp.data.api.base_system.response.SearchConditionResponse

/**
 * Company and car type codes used as search filters; both lists are never null.
 */
data class SearchConditionEntity(
    val companyCodes: List<String>,
    val carTypeCodes: List<String>
) {
    companion object {
        fun fromSearchConditionResponse(response: SearchConditionResponse): SearchConditionEntity {
            return SearchConditionEntity(
                companyCodes = response.companyCodes ?: emptyList(),
                carTypeCodes = response.carTypeCodes ?: emptyList()
            )
        }
    }
}
