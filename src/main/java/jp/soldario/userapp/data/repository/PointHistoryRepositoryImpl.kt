/*
 * Fetches point-addition history from two remote APIs and maps the responses into domain models.
 * fetchPointHistories turns each list entry into a month and its total points.
 * fetchPointHistoriesByMonth formats the requested month with yearMonthFormatter, sends that
 * string to the detail API, and converts each entry through toPointHistoryDetail, which maps each
 * point line through toPointDetail. The same formatter parses months coming back and builds the
 * month sent out, so both directions share one format.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.data.api.soldario.response.PointAddHistoriesDetail
import jp.soldario.userapp.data.api.soldario.response.PointAddHistoryDetail
import jp.soldario.userapp.domain.model.branemex.PointDetail
import jp.soldario.userapp.domain.model.branemex.PointHistory
import jp.soldario.userapp.domain.model.branemex.PointHistoryDetail
import jp.soldario.userapp.domain.model.branemex.PointHistoryDetails
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import app.remote.api.PointAddHistoryApi
import app.remote.api.PointAddHistoryDetailApi

class PointHistoryRepositoryImpl(
    val pointAddHistoriesApiRepository: PointAddHistoryApi,
    val pointAddHistoryDetailsApiRepository: PointAddHistoryDetailApi,
) : PointHistoryRepository {
    /**
     * Four-digit year followed directly by a two-digit month, with no separator; it is built on
     * first access and then reused.
     */
    val yearMonthFormatter: DateTimeFormatter by lazy {
        DateTimeFormatterBuilder()
            .appendValue(ChronoField.YEAR, 4)
            .appendValue(ChronoField.MONTH_OF_YEAR, 2)
            .toFormatter()
    }

    override suspend fun fetchPointHistories(): List<PointHistory> {
        val response = pointAddHistoriesApiRepository.pointAddHistories()
        // Response order is kept, and an empty list gives an empty result; a month string that
        // does not fit the formatter throws out of this call.
        return response.historyList
            .map { history ->
                val month = YearMonth.parse(history.month, yearMonthFormatter)
                PointHistory(month, history.totalPoint)
            }
    }

    override suspend fun fetchPointHistoriesByMonth(month: YearMonth): PointHistoryDetails {
        val monthString: String = yearMonthFormatter.format(month)
        val response = pointAddHistoryDetailsApiRepository.pointAddHistoriesDetails(monthString)
        return PointHistoryDetails(
            response.totalPoint,
            response.historyDetailList.map(transform = ::toPointHistoryDetail),
        )
    }

    private fun toPointHistoryDetail(it: PointAddHistoriesDetail): PointHistoryDetail =
        PointHistoryDetail(
            addedAt = ZonedDateTime.parse(it.addDatetime),
            pointDetails = it.pointList.map(::toPointDetail)
        )

    private fun toPointDetail(it: PointAddHistoryDetail): PointDetail =
        PointDetail(
            type = when (it.type) {
                PointAddHistoryDetail.Type.realtime -> PointDetail.Type.Realtime
                PointAddHistoryDetail.Type.reserve -> PointDetail.Type.Reserve
                PointAddHistoryDetail.Type.cruisingWallet -> PointDetail.Type.CruisingWallet
                PointAddHistoryDetail.Type.onlinePayment -> PointDetail.Type.OnlinePayment
                PointAddHistoryDetail.Type.destination -> PointDetail.Type.Destination
            },
            point = it.point,
            userPlan = when (it.userPlan) {
                PointAddHistoryDetail.UserPlan.normal -> PointDetail.UserPlan.Normal
                PointAddHistoryDetail.UserPlan.premium -> PointDetail.UserPlan.Premium
            }
        )
}
