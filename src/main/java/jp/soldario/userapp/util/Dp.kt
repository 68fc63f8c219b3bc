/*
 * Wraps a density-independent length as a float that can be compared, read as any numeric type,
 * and converted to screen pixels.
 */
package jp.soldario.userapp.util

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * A data type that abstracts display density-independent pixels.
 */
data class Dp(private val rawValue: Float) : Number(), Comparable<Dp> {

  /**
   * Uses Android's dip conversion, which multiplies by the display density: at density 2.0, Dp(8f)
   * becomes Px(16f).
   */
  fun toPx(displayMetrics: DisplayMetrics): Px {
    return Px(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, rawValue, displayMetrics
      )
    )
  }

  /**
   * Truncates through Int first, so Dp(300.7f) becomes 300 and then wraps to the byte 44.
   */
  override fun toByte(): Byte {
    return rawValue.toInt().toByte()
  }

  override fun toDouble(): Double {
    return rawValue.toDouble()
  }

  override fun toFloat(): Float {
    return rawValue
  }

  override fun toInt(): Int {
    return rawValue.toInt()
  }

  override fun toLong(): Long {
    return rawValue.toLong()
  }

  override fun toShort(): Short {
    return rawValue.toInt().toShort()
  }

  override fun compareTo(other: Dp): Int {
    return rawValue.compareTo(other.rawValue)
  }

  override fun toString(): String {
    return rawValue.toString()
  }
}
