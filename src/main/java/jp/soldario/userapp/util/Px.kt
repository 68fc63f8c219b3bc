/*
 * Wraps a Float pixel value as a Number that orders and tests equality by Float.compareTo.
 */
package jp.soldario.userapp.util

import kotlin.math.roundToInt

class Px(val rawValue: Float) : Number(), Comparable<Px> {
    fun roundToInt(): Int = rawValue.roundToInt()
    override fun toDouble() = rawValue.toDouble()
    override fun toFloat() = rawValue
    override fun toLong() = rawValue.toLong()
    override fun toInt() = rawValue.toInt()
    /**
     * Truncates to Int first and then wraps: 70000.7f gives 70000, then 4464 as a Short.
     */
    override fun toShort() = rawValue.toInt().toShort()
    override fun toByte() = rawValue.toInt().toByte()
    override fun compareTo(other: Px): Int {
        return this.rawValue.compareTo(other.rawValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Px) return false

        // compareTo makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
        // Float.hashCode.
        if (this.rawValue.compareTo(other.rawValue) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
