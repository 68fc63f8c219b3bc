/*
 * Loads the point use history and maps each response entry, in order, to the domain
 * PointUseHistory. The domain type is written fully qualified because the response type imported
 * here has the same simple name.
 */
package jp.soldario.userapp.data.repository

import app.remote.api.PointUseHistoryApi
import jp.soldario.userapp.data.api.soldario.response.PointUseHistory
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import org.threeten.bp.ZonedDateTime

internal class PointUseHistoryRepositoryImpl(
    private val pointUseHistoriesApiRepository: PointUseHistoryApi
) : PointUseHistoryRepository {

    override suspend fun fetchPointUseHistories(): List<jp.soldario.userapp.domain.model.branemex.PointUseHistory> {
        return pointUseHistoriesApiRepository.pointUseHistories()
            .historyList
            .map { it.toPointUseHistory() }
    }

    fun PointUseHistory.toPointUseHistory(): jp.soldario.userapp.domain.model.branemex.PointUseHistory {
        return jp.soldario.userapp.domain.model.branemex.PointUseHistory(
            usedAt = ZonedDateTime.parse(useDatetime),
            prizeId = pointPrizeId,
            name = MultilingualString(
                i18nList.associate {
                    // Later entries with the same language replace earlier names in the map.
                    LanguageCode.of(it.language) to it.name
                }
            ),
            prizeCount = prizeCount,
            totalConsumedPoint = totalPoint
        )
    }
}
