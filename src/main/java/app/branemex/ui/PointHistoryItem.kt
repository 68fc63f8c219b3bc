/*
 * Models the two kinds of row in the point history list: a HeaderItem with a point total and an
 * optional expiration date, and MonthlyItem rows keyed by YearMonth. Each kind returns its own
 * view type constant from getItemCount. Each also holds a shared type object that returns the same
 * number, which the adapter compares to choose a layout. Labels and header visibility are computed
 * once at construction, while date text is formatted on demand from a resource pattern and so
 * needs a Context.
 */
package app.branemex.ui

import android.content.Context
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.util.extentions.visibilityOrGone
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ポイント履歴リストのアイテム
 */
sealed interface PointHistoryItem : ItemCounter {
    /**
     * ヘッダーアイテム
     */
    class HeaderItem(
        val points: Int,
        val expirationDate: ZonedDateTime?
    ): PointHistoryItem {
        val viewType = headerViewType
        private val pointsLabel = "${Currency(points)}pt"
        /**
         * This value is set once at construction. With points 0 and a date, or with no date, the
         * condition passed in is false.
         */
        private val expirationVisibility =
            visibilityOrGone(expirationDate != null && points > 0)

        // Returns the view type of this item
        override fun getItemCount(): Int = HEADER_VIEW_TYPE

        /**
         * A new formatter is built from the resource pattern on every call. No date gives an empty
         * string, and an invalid pattern makes ofPattern throw IllegalArgumentException.
         */
        fun formatExpirationDate(context: Context): String =
            expirationDate?.format(DateTimeFormatter.ofPattern(
                context.getString(ResourceIds.DATE_FORMAT_LDY_UNTIL)
            )) ?: ""

        fun getExpirationVisibility(): Int = expirationVisibility

        fun getPointsLabel(): String = pointsLabel

        class HeaderViewType: ItemCounter {
            override fun getItemCount(): Int = HEADER_VIEW_TYPE
        }

        /**
         * Only the constructor values are compared, so list diffing treats two headers with equal
         * points and dates as unchanged.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false

            if (points != other.points) return false
            if (expirationDate != other.expirationDate) return false

            return true
        }

        override fun hashCode(): Int {
            var result = points.hashCode()
            // For example, points 100 and no date gives 31 * 100 + 0 = 3100.
            result = 31 * result + (expirationDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Header(point=$points, expirationDate=$expirationDate)"
        }

        companion object {
            /**
             * This value must differ from MONTHLY_VIEW_TYPE, because the adapter's when takes the
             * first branch that matches.
             */
            const val HEADER_VIEW_TYPE: Int = 0

            val headerViewType: HeaderViewType = HeaderViewType()
        }
    }

    /**
     * A monthly point item.
     */
    class MonthlyItem(
        val points: Int,
        val yearMonth: YearMonth
    ): PointHistoryItem {
        val viewType = monthlyViewType
        private val pointsLabel = "${Currency(points)}pt"

        // Returns the view type of this item
        override fun getItemCount(): Int = MONTHLY_VIEW_TYPE

        /**
         * A new formatter is built from the resource pattern on each call.
         */
        fun formatYearMonth(context: Context): String = yearMonth.format(
            DateTimeFormatter.ofPattern(
                context.getString(ResourceIds.DATE_FORMAT_LY)
            )
        )
        fun getPointsLabel(): String = pointsLabel

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MonthlyItem) return false

            if (points != other.points) return false
            if (yearMonth != other.yearMonth) return false

            return true
        }

        override fun hashCode(): Int {
            var result = points.hashCode()
            result = 31 * result + yearMonth.hashCode()
            return result
        }

        override fun toString(): String {
            return "MonthlyPoint(point=$points, yearMonth=$yearMonth)"
        }

        class MonthlyViewType : ItemCounter {
            override fun getItemCount(): Int = MONTHLY_VIEW_TYPE
        }

        companion object {
            const val MONTHLY_VIEW_TYPE = 1

            val monthlyViewType: MonthlyViewType = MonthlyViewType()
        }
    }
}
