/*
 * Holds the waived reservation system fee as a Currency. The Int constructor wraps an amount,
 * getAmountValue unwraps it, and toString uses Currency's comma-grouped format.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 割引タイプが [jp.soldario.userapp.domain.model.CouponDiscountType.RESERVE_SYSTEM_FEE_FREE] のときの割引額
 */
@Parcelize
data class CouponReserveSystemFeeDiscountPrice(
    val rawValue: Currency
) : Parcelable {
    constructor(amount: Int) : this(Currency(amount))

    fun getAmountValue(): Int{
        return rawValue.rawValue
    }

    override fun toString(): String = rawValue.toString()
}
