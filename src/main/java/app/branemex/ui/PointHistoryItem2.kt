/*
 * Models the rows of the point history list as a sealed set: a monthly total header, a timestamp
 * section header and single point entries. Each row returns a fixed view type number from
 * getItemCount (0, 1 or 2). A nested ItemCounter class per row kind returns the same number
 * through its companion's staticViewType. Display strings are built from the row's data, and dates
 * use format patterns read from string resources.
 */
package app.branemex.ui

import android.content.Context
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.Currency
import jp.soldario.userapp.domain.model.branemex.PointDetail.Type
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ポイント履歴画面で表示するアイテム
 */
sealed interface PointHistoryItem2 : ItemCounter {

    data class Header(
        val totalPoint: Int,
        val yearMonth: YearMonth
    ) : PointHistoryItem2 {
        /**
         * Returns view type 0, not a count; HeaderType yields the same 0, so either can identify
         * this row kind.
         */
        override fun getItemCount(): Int = Companion.viewType

        class HeaderType : ItemCounter {
            override fun getItemCount(): Int = Header.staticViewType()
        }

        companion object {
            const val viewType = 0
            val headerType = HeaderType()

            fun staticViewType(): Int = viewType
        }

        /**
         * Every Header points at the one shared companion instance.
         */
        val type = headerType

        /**
         * Fixed at construction, e.g. totalPoint 1200 gives Currency(1200)'s text followed by
         * "pt".
         */
        val label: String = "${Currency(totalPoint)}pt"

        fun formatYearMonth(context: Context): String {
            // The pattern is read from resources on each call, so it follows the context's
            // configuration; ofPattern throws IllegalArgumentException if the pattern is invalid.
            val formatter = DateTimeFormatter.ofPattern(context.getString(R.string.TEXT_COMMON_DATE_FORMAT_LY))
            return yearMonth.format(formatter)
        }
    }

    data class SectionHeader(
        val addedAt: ZonedDateTime
    ) : PointHistoryItem2 {
        /**
         * View type 1, the same value SectionType reports.
         */
        override fun getItemCount(): Int = Companion.viewType

        class SectionType : ItemCounter
        {
            override fun getItemCount(): Int = SectionHeader.staticViewType()
        }

        companion object {
            val sectionType = SectionType()
            const val viewType = 1

            fun staticViewType(): Int = viewType
        }

        val defaultType = sectionType

        fun formatAddedAt(context: Context): String {
            val formatter = DateTimeFormatter.ofPattern(context.getString(R.string.TEXT_COMMON_DATE_FORMAT_YMDHM))
            return addedAt.format(formatter)
        }
    }

    data class PointDetail(
        val point: Int,
        val type: Type,
        val addedAt: ZonedDateTime
    ) : PointHistoryItem2  {
        /**
         * View type 2, the same value DetailType reports.
         */
        override fun getItemCount(): Int = Companion.viewType

        class DetailType : ItemCounter {
            override fun getItemCount(): Int = PointDetail.staticViewType()
        }

        companion object {
            const val viewType = 2
            val defaultType = DetailType()

            fun staticViewType(): Int = viewType
        }

        val typeTag = defaultType

        val dateTitle = Pair(addedAt, type)

        /**
         * The let block only passes point through; the label is Currency(point)'s text plus "pt".
         */
        val pointLabel: String = point.let { "${Currency(point)}pt" }

        // Title string resource for the point detail's type
        val titleRes = when (type) {
            // Each Type listed here has its own title, and any other Type value falls through to
            // NotDefined.
            Type.Realtime -> R.string.PointTitle
            Type.Destination -> R.string.OnlineDestinationTitle
            Type.OnlinePayment -> R.string.OnlinePaymentTitle
            Type.CruisingWallet -> R.string.CruisingWalletTitle
            Type.Reserve -> R.string.ReserveTitle
            else -> R.string.NotDefined
        }
    }
}
