/*
 * Adapts three remote API clients to PointPrizeRepository: one loads a single prize by id, one
 * loads the prize list, and one posts an exchange. Both loads pass each response through
 * toPointPrize, which turns the response's i18n entries into language-keyed name and label maps.
 * The exchange call only hands back the URL string from its response.
 */
package jp.soldario.userapp.data.repository

import app.remote.api.PointPrizeApi
import app.remote.api.PointPrizeDetailApi
import app.remote.api.PointPrizeExchangeApi
import jp.soldario.userapp.data.api.soldario.response.PointPrizeDetailResponse
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.branemex.PointPrize
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

internal class PointPrizeRepositoryImpl(
    private val pointPrizesApiRepository: PointPrizeApi,
    private val pointPrizeDetailApiRepository: PointPrizeDetailApi,
    private val updatePointPrizesApiRepository: PointPrizeExchangeApi
) : PointPrizeRepository {

    override suspend fun fetchPointPrizes(pointPrizeId: Int): PointPrize {
        return pointPrizeDetailApiRepository.pointPrizeDetail(pointPrizeId).toPointPrize()
    }

    /**
     * Each entry of prizeList goes through the same conversion as the single-prize load, keeping
     * list order; an empty list gives an empty result.
     */
    override suspend fun fetchPointPrizeCategories(): List<PointPrize> {
        return pointPrizesApiRepository.pointPrize()
            .prizeList
            .map { it.toPointPrize() }
    }

    override suspend fun updatePointPrize(pointPrizeId: Int, prizeCount: Int) : String {
        return updatePointPrizesApiRepository.postPointPrizes(pointPrizeId, prizeCount).exchangedUrl
    }

    fun PointPrizeDetailResponse.toPointPrize(): PointPrize {
        // Used as a value, this when has to cover every Type, so any new Type constant needs its
        // own branch here.
        return when (type) {
            PointPrizeDetailResponse.Type.coupon -> PointPrize(
                id = pointPrizeId,
                type = PointPrize.Type.Coupon,
                point = this.point,
                name = MultilingualString(
                    i18nList.associate {
                        // associate keeps the last entry per language, so two entries with the
                        // same language leave only the later name.
                        LanguageCode.of(it.language) to it.name
                    }
                ),
                label = MultilingualString(
                    i18nList.associate {
                        LanguageCode.of(it.language) to it.label
                    }
                ),
                imageUrl = imageUrl,
                detailUrl = detailUrl,
                prizedUrl = prizedUrl,
                isExchangeable = exchangeable
            )
        }
    }
}
