/*
 * Maps card brand names from JSON to enum constants that also carry a drawable icon. Any name not
 * listed falls back to OTHER. Adapter writes brandName back out, and toIcon wraps the icon
 * resource in an ImageSource for display.
 */
package jp.soldario.userapp.domain.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.ui.ImageSource
import jp.soldario.userapp.R

enum class CreditCardBrand(val brandName: String, @DrawableRes val iconResId: Int) {
    JCB("JCB", R.drawable.pay_jcb_sk),
    VISA("VISA", R.drawable.pay_visa_sk),
    MASTERCARD("MasterCard", R.drawable.pay_master_sk),
    AMERICAN_EXPRESS("AmericanExpress", R.drawable.pay_amex_sk),
    DINERS_CLUB("DinersClub", R.drawable.pay_dinersclub_sk),
    DISCOVER_CARD("DiscoverCard", R.drawable.pay_discover_sk),
    /**
     * OTHER stands for every unmatched brand. It shows the no-card icon and is written as an empty
     * string, so the received brand name is lost on a round trip.
     */
    OTHER("", R.drawable.pay_nocard_sk);

    fun toIcon(): ImageSource = ImageSource.Res(iconResId)

    object Adapter : JsonAdapter<CreditCardBrand>() {
        @FromJson
        override fun fromJson(reader: JsonReader): CreditCardBrand {
            val brandName = reader.nextString()
            return CreditCardBrand.fromBrandName(brandName)
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: CreditCardBrand?) {
            requireNotNull(value)
            writer.value(value.brandName)
        }
    }

    companion object {
        fun fromBrandName(value: String): CreditCardBrand {
            // Matching is exact and case-sensitive, so "Visa" or "Mastercard" give OTHER.
            return CreditCardBrand.values().firstOrNull { it.brandName == value }
                ?: CreditCardBrand.OTHER
        }
    }
}
