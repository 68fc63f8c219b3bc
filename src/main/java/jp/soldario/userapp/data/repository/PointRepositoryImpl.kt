/*
 * Turns the point status response into a Point only when there is a positive balance and an
 * expiry, moving the expiry one day earlier via startOfDay.
 */
package jp.soldario.userapp.data.repository

import app.binding.adapter.startOfDay
import app.remote.api.PointStatusApi
import jp.soldario.userapp.domain.model.branemex.Point
import org.threeten.bp.ZonedDateTime

internal class PointRepositoryImpl(
    private val pointStatusApiRepository: PointStatusApi
) : PointRepository {

    override suspend fun fetchPointStatus(): Point? {
         val response = pointStatusApiRepository.pointStatus()

        // 1点以上ポイントを持っているとき
        // 有効期限が明示されているときのみ
        if (response.point > 0 && response.expireDatetime != null) {

            // Malformed expiry text makes parse throw rather than give null; an expiry at 15:00 on
            // day D becomes startOfDay of day D−1.
            val expireDatetime = ZonedDateTime.parse(response.expireDatetime)?.let {
                // 有効期限の1日前
                it.minusDays(1L).startOfDay()
            }
            return Point(
                value = response.point,
                expirationDate = expireDatetime ?: return null
            )
        } else {
            return null
        }
    }
}
