package summary

import androidx.lifecycle.LiveData
import jp.soldario.userapp.domain.model.ui.Icon2
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor

/**
 * A coupon row as its binding (`SummaryItemBinding`, layout `recycler_coupon`) observes it: the title, the price and
 * the expiration date, each text's colour, and the row's background (`CouponListAdapter.CouponViewModel`).
 */
interface SummaryItem {
    fun getTitle(): LiveData<Text>
    fun getTitleColor(): LiveData<TextColor>
    fun getPrice(): LiveData<Text>
    fun getPriceColor(): LiveData<TextColor>
    fun getExpirationDate(): LiveData<Text>
    fun getExpirationDateColor(): LiveData<TextColor>
    fun getBackground(): LiveData<Icon2>
}
