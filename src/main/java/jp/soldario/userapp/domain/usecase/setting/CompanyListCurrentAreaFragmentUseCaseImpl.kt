/*
 * Turns a region key into a prefecture name for display: in Japanese the key itself is returned,
 * otherwise the English name is looked up in the database.
 */
package jp.soldario.userapp.domain.usecase.setting

import app.core.StringResources
import app.datasource.PrefectureDbRepository
import app.repository.cartype.CarTypePreferenceFetcher
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class CompanyListCurrentAreaFragmentUseCaseImpl(
    private val applicationResources: StringResources,
    private val prefectureDbRepository: PrefectureDbRepository
): CarTypePreferenceFetcher {

    override suspend fun getPrefecture(regionKey: String): String {
        if(applicationResources.isJapanese()){
            return regionKey
        }

        // Yields an empty string when the lookup, its name or its English text is null.
        return prefectureDbRepository.fetchPrefecture(regionKey)?.name?.getText(LanguageCode.ENGLISH) ?: ""
    }
}
