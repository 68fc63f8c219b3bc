/*
 * Looks up legal service area names that match a search word.
 */
package jp.soldario.userapp.domain.usecase.company_setting

interface CompanySettingFragmentUseCase {
    suspend fun legalServiceAreaNames(searchWord: String): List<String>
}
