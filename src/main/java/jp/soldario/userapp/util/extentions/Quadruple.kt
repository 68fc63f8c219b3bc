/*
 * Groups four values of independent types into one data value whose text form joins them with
 * commas.
 */
package jp.soldario.userapp.util.extentions

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D> (
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {
    override fun toString(): String = "$first, $second, $third, $fourth"
}
