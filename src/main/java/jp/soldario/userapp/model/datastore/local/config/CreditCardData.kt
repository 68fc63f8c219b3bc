/*
 * Holds card details entered by the user and checks whether they are complete enough to submit.
 * hasCompletedEnterData combines length limits on the number, label and CVV, an expiry no earlier
 * than the start of the current month, and an owner name check. The expiry is also formatted as
 * two-digit month and year for display. Every check is recomputed on each read.
 */
package jp.soldario.userapp.model.datastore.local.config

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date
import kotlin.text.Regex

data class CreditCardData(
    val cardNumber: String = "",
    val cardName: String = "",
    val expiredAt: Date? = null,
    val cvv: String = "",
    val cardOwnerFullName: String = "",
    val isConcurLinked: Boolean = false,
    val isMoneyforwardLinked: Boolean = false
) {
    companion object {
        private const val MIN_CARD_NUMBER_LENGTH = 13
        private const val MIN_CVV_NUMBER_LENGTH = 3
        private const val MAX_CVV_NUMBER_LENGTH = 4
        private const val MAX_CARD_NAME_LENGTH = 10
    }

    /**
     * Midnight on day 1 of the current month in the default time zone, so an expiry on any day of
     * this month still passes.
     */
    val currentFirstDayOfMonth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = calendar[Calendar.MONTH]
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
            return Date(calendar.timeInMillis)
        }

    val displayExpiredAt: String
        get() {
            // Shows the month and two-digit year, or an empty string when no expiry is set.
            expiredAt?.let {
                return DateFormat.format("MM/yy", it).toString()
            }
            return ""
        }

    /**
     * Lengths count characters without checking digits: the number needs at least 13, the CVV 3 to
     * 4, and cardName at most 10, so an empty name passes.
     */
    val hasCompletedEnterData: Boolean
        get() = cardNumber.isNotEmpty() &&
                cardNumber.length >= MIN_CARD_NUMBER_LENGTH &&
                cardName.length <= MAX_CARD_NAME_LENGTH &&
                (expiredAt != null && !expiredAt.before(currentFirstDayOfMonth)) &&
                cvv.isNotEmpty() &&
                cvv.length >= MIN_CVV_NUMBER_LENGTH &&
                cvv.length <= MAX_CVV_NUMBER_LENGTH &&
                validateCardOwnerFullName()

    fun validateCardOwnerFullName(): Boolean {
        // Needs two or more words of ASCII letters joined by single spaces: "Abc Def" passes,
        // while "Abc", "Abc  Def" and names with hyphens or accents fail.
        val regex = Regex("^[A-Za-z]+(?: [A-Za-z]+)+\$")
        return regex.matches(cardOwnerFullName)
    }
}
