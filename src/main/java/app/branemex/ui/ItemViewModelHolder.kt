/*
 * Each row state passes its calls on to the delegate it wraps, so a tap on a monthly row reaches
 * the list screen's onClickMonthlyPoint.
 */
package app.branemex.ui

import org.threeten.bp.YearMonth

/**
 * ポイント履歴リストの行の状態。リストの画面（[onClickMonthlyPoint] を受ける側）と、各行に渡す状態
 * （行のアイテムと、その画面への委譲）のどちらもこの型になる
 */
interface ItemViewModelHolder {

    fun onClickMonthlyPoint(yearMonth: YearMonth)

    /**
     * ヘッダー行の状態
     */
    class HeaderState(
        val item: PointHistoryItem.HeaderItem,
        delegate: ItemViewModelHolder
    ) : ItemViewModelHolder by delegate

    /**
     * 月ごとの行の状態。行のタップはその年月を画面へ渡す
     */
    class ItemState(
        val monthlyItem: PointHistoryItem.MonthlyItem,
        delegate: ItemViewModelHolder
    ) : ItemViewModelHolder by delegate {

        /**
         * Forwards to the delegate's handler. The year-month comes from the caller, not from
         * monthlyItem.
         */
        fun selectYearMonth(yearMonth: YearMonth) = onClickMonthlyPoint(yearMonth)
    }
}
