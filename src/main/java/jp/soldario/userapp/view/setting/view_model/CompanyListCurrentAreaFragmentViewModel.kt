/*
 * Exposes a suspending lookup that hands a prefecture string to the injected fetcher's
 * getPrefecture and returns its result.
 */
package jp.soldario.userapp.view.setting.view_model

import app.repository.cartype.CarTypePreferenceFetcher
import base.BaseViewModel

class CompanyListCurrentAreaFragmentViewModel(
    private val useCase: CarTypePreferenceFetcher
): BaseViewModel() {
    suspend fun findCompaniesByPrefecture(prefecture: String) = useCase.getPrefecture(prefecture)
}
