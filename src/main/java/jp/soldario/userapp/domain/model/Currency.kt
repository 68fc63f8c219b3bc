/*
 * Wraps an Int money amount with equality and ordering by value, plus arithmetic that always
 * returns a new Currency. toString groups the digits for display.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * 通貨表現
 */
@Parcelize
class Currency(val rawValue: Int) : Comparable<Currency>, Parcelable {

    /**
     * Wraps the Int and compares it, so compareToInt(500) on an amount of 1000 returns a positive
     * number.
     */
    fun compareToInt(other: Int): Int = compareTo(Currency(other))

    override fun compareTo(other: Currency): Int {
        return rawValue.compareTo(other.rawValue)
    }

    /**
     * Equality, like hashCode, rests only on rawValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Currency) return false
        return this.rawValue == other.rawValue
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        // With Locale.JAPAN, 1234567 prints as "1,234,567".
        return String.format(Locale.JAPAN, "%,d", rawValue)
    }

    operator fun plus(other: Currency): Currency = Currency(rawValue + other.rawValue)

    operator fun minus(other: Currency): Currency = Currency(rawValue - other.rawValue)

    companion object {
        val zero = Currency(0)
    }
}
