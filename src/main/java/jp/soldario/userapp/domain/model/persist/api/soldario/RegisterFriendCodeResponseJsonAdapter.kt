/*
 * Parses and writes RegisterFriendCodeResponse, whose only field is a list of CouponHistory. The
 * list adapter is looked up from Moshi for the parameterized type List<CouponHistory>, so each
 * element goes through whatever CouponHistory adapter that Moshi supplies. fromJson skips every
 * other key. It requires the list key to be present and non-null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory

class RegisterFriendCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterFriendCodeResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("coupon_history_list")

    /**
     * Types.newParameterizedType keeps the element type CouponHistory in the lookup, which a plain
     * List::class.java lookup would lose.
     */
    private val listAdapter: JsonAdapter<List<CouponHistory>> =
            moshi.adapter(Types.newParameterizedType(
						  List::class.java, CouponHistory::class.java),
        emptySet(), "couponHistoryList")

    override fun fromJson(reader: JsonReader): RegisterFriendCodeResponse {
        reader.beginObject()
        var couponHistoryList: List<CouponHistory>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    couponHistoryList = listAdapter.fromJson(reader) ?: throw
							  // An explicit null for the list throws. An empty array is accepted
							  // and gives an empty list.
							  Util.unexpectedNull("couponHistoryList",
							  "coupon_history_list", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no coupon_history_list key, such as {}, throws here as a missing property.
        return RegisterFriendCodeResponse(
            couponHistoryList = couponHistoryList ?: throw
					  Util.missingProperty("couponHistoryList", "coupon_history_list",
					  reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RegisterFriendCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_history_list")
        listAdapter.toJson(writer, value_.couponHistoryList)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("RegisterFriendCodeResponse")
            .append(')')
            .toString()
}
