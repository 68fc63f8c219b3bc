/*
 * Computes the selectable dispatch date-time window from minute and day offsets, in zoned and
 * local variants that share the start rule but differ at the end.
 */
package app.booking

import app.rx.alignToMinutes
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * 予約ユーザー発信予約時のパラメーター
 */
data class ReserveUserLaunchConfig(
    val limit: Int,
    val availablePeriodStartMinute: Int,
    val availablePeriodEndDay: Int,
) {
    companion object

    /**
     * 配車日時選択可能期間を返す
     *
     * @param periodMarginMinute 開始日時に加算するマージン(分)
     * @param now 現在日時
     * @return 選択可能期間
     */
    fun getAvailablePeriod(periodMarginMinute: Int, now: ZonedDateTime): ClosedRange<ZonedDateTime> {
        // 開始日時は現在日時に 1 分と各マージンを加えた時刻を揃えたもの
        val from = now.plusMinutes(1L + availablePeriodStartMinute + periodMarginMinute.toLong())
        val availablePeriodStart = from.alignToMinutes()
            .withSecond(0)
            .withNano(0)
        // The end is the midnight that starts the day after availablePeriodEndDay days from now;
        // with 7, a now on day D gives 00:00 of D+8.
        val availablePeriodEnd = now.plusDays(availablePeriodEndDay + 1L)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
        return availablePeriodStart..availablePeriodEnd
    }

    /**
     * 配車日時選択可能期間を返す(LocalDateTime版)
     * */
    fun getAvailablePeriodLocal(periodMarginMinute: Int, now: LocalDateTime): ClosedRange<LocalDateTime> {
        // 開始日時は現在日時に 1 分と各マージンを加えた時刻を揃えたもの
        val from = now.plusMinutes(1L + availablePeriodStartMinute + periodMarginMinute.toLong())
        val availablePeriodStart = from
            .alignToMinutes()
            .withSecond(0)
            .withNano(0)
        // Unlike the zoned version, the end is 23:55 on the day availablePeriodEndDay days ahead,
        // so with 7 and day D it is 23:55 of D+7.
        val availablePeriodEnd = now.plusDays(availablePeriodEndDay.toLong())
            .withHour(23)
            .withMinute(55)
            .withSecond(0)
            .withNano(0)
        return availablePeriodStart..availablePeriodEnd
    }
}
