/*
 * Looks up legal service areas matching a search word in the database repository and returns only
 * their names, in the repository's order.
 */
package jp.soldario.userapp.domain.usecase.company_setting

import jp.soldario.userapp.domain.usecase.company_setting.CompanySettingFragmentUseCase
import app.datasource.LegalServiceAreaDbRepository

class CompanySettingFragmentUseCaseImpl(
  private val legalServiceAreaDbRepository: LegalServiceAreaDbRepository
) : CompanySettingFragmentUseCase {
  override suspend fun legalServiceAreaNames(searchWord: String): List<String>{
    return legalServiceAreaDbRepository.findServiceAreaList(searchWord).map {
      it.name
    }
  }
}
