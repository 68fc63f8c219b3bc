/*
 * Describes one selectable year, month or day slot in a receipt period picker, as an integer value
 * with an enabled flag that the UI reads through isEnabled() and text. Each variant turns its
 * number into localized display text only when resources are supplied, by placing it into a fixed
 * LocalDate and formatting that with a pattern string from resources and the primary locale. The
 * companion factories build slots from a DayItem, and all three take the item's day field as the
 * value whatever the slot kind.
 */
package jp.soldario.userapp.view.history.ui_model

import app.binding.adapter.ResourcesExtensions
import jp.soldario.userapp.domain.model.ui.Text
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import receipt.DayItem
import app.di2.ResourceIds
import app.map.state.HasUiText

/**
 * Being sealed, the three variants below are the only implementations, so a when over this type
 * needs no else branch.
 */
sealed interface MultipleReceiptsPeriodSlotUiModel : HasUiText {

    fun isEnabled(): Boolean

    data class Year(
        val value: Int,
        val enabled: Boolean,
    ) : MultipleReceiptsPeriodSlotUiModel {
        override fun isEnabled(): Boolean = enabled
        /**
         * The getter builds a new Text on each access, and the formatting lambda runs later with
         * the resources and the stored value; any int year is valid for LocalDate.of, so a value
         * like 2024 formats as that year with January 1 unused.
         */
        override val text: Text
            get() = Text.factory.fromFormatted(value) { resources, year ->
                val formatter = DateTimeFormatter.ofPattern(resources.getString(ResourceIds.yearPattern))
                    .withLocale(ResourcesExtensions.getPrimaryLocale(resources))
                    .withZone(ZoneId.systemDefault())
                // Only the year is shown; month and day are fixed placeholders.
                LocalDate.of(year, 1, 1)
                    .format(formatter)
            }

        companion object {
            /**
             * Copies the DayItem's day field and enabled flag unchanged, with no range check.
             */
            fun fromPeriodElement(periodElement: DayItem): Year =
                Year(value = periodElement.day, enabled = periodElement.isEnabled)
        }
    }

    data class Month(
        val value: Int,
        val enabled: Boolean,
    ) : MultipleReceiptsPeriodSlotUiModel {
        override fun isEnabled(): Boolean = enabled
        /**
         * LocalDate.of throws a DateTimeException when the value is outside 1 to 12; for example,
         * 13 fails only once the text is formatted, not when the slot is built.
         */
        override val text: Text
            get() = Text.factory.fromFormatted(value) { resources, month ->
                val formatter = DateTimeFormatter.ofPattern(resources.getString(ResourceIds.monthPattern))
                    .withLocale(ResourcesExtensions.getPrimaryLocale(resources))
                    .withZone(ZoneId.systemDefault())
                // Only the month is shown; year and day are fixed placeholders.
                LocalDate.of(1970, month, 1)
                    .format(formatter)
            }

        companion object {
            fun fromPeriodElement(periodElement: DayItem): Month =
                Month(value = periodElement.day, enabled = periodElement.isEnabled)
        }
    }

    data class Day(
        val value: Int,
        val enabled: Boolean,
    ) : MultipleReceiptsPeriodSlotUiModel {
        override fun isEnabled(): Boolean = enabled
        /**
         * The placeholder month is January, which has 31 days, so values 1 to 31 format and 32 or
         * 0 throws a DateTimeException at format time.
         */
        override val text: Text
            get() = Text.factory.fromFormatted(value) { resources, day ->
                val formatter = DateTimeFormatter.ofPattern(resources.getString(ResourceIds.dayPattern))
                    .withLocale(ResourcesExtensions.getPrimaryLocale(resources))
                    .withZone(ZoneId.systemDefault())
                // Only the day is shown; year and month are fixed placeholders.
                LocalDate.of(1970, 1, day)
                    .format(formatter)
            }

        companion object {
            fun fromPeriodElement(periodElement: DayItem): Day =
                Day(value = periodElement.day, enabled = periodElement.isEnabled)
        }
    }
}
