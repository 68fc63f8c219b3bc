/*
 * Holds the fare discount as a plain Int. toCurrency builds a new Currency on each call. toString
 * prints the bare number, so 1200 gives "1200", not "1,200".
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 割引タイプが [jp.soldario.userapp.domain.model.CouponDiscountType.FARE_DISCOUNT] のときの割引額
 */
@Parcelize
data class CouponFareDiscountPrice(
    val rawValue: Int
) : Parcelable {
    /**
     * 割引額をCurrencyに変換する
     */
    fun toCurrency() = Currency(rawValue)

    override fun toString(): String = rawValue.toString()
}
