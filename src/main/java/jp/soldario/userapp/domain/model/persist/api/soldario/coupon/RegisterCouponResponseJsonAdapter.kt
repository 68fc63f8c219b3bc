/*
 * Converts RegisterCouponResponse to and from a JSON object that holds one CouponHistory under
 * "coupon_history" and a list of them under "coupon_history_list". fromJson hands the nested value
 * at each key to one of two adapters taken from the Moshi instance, one for a single entry and one
 * for the list. Both fields are required and must not be null. toJson writes the single entry
 * first and then the list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegisterCouponResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterCouponResponse>() {
    /**
     * Index 0 is the single entry and index 1 is the list; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("coupon_history", "coupon_history_list")

    /**
     * Nested entries are parsed by whatever adapter Moshi resolves for CouponHistory, so that
     * adapter's own rules on missing or null fields apply inside this object.
     */
    private val couponHistoryAdapter: JsonAdapter<CouponHistory> =
        moshi.adapter(CouponHistory::class.java, emptySet(), "couponHistory")

    private val couponHistoryListAdapter: JsonAdapter<List<CouponHistory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CouponHistory::class.java
            ), emptySet(), "couponHistoryList"
        )

    override fun fromJson(reader: JsonReader): RegisterCouponResponse {
        var couponHistory: CouponHistory? = null
        var couponHistoryList: List<CouponHistory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    couponHistory = couponHistoryAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "couponHistory",
                            "coupon_history", reader
                        )
                }
                1 -> {
                    // A null list throws, but [] gives an empty list, which is an accepted result.
                    couponHistoryList = couponHistoryListAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "couponHistoryList",
                            "coupon_history_list", reader
                        )
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject in argument order, so an object missing both keys
        // reports coupon_history.
        return RegisterCouponResponse(
            couponHistory ?: throw missingProperty(
                "couponHistory",
                "coupon_history",
                reader
            ),
            couponHistoryList ?: throw missingProperty(
                "couponHistoryList",
                "coupon_history_list", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterCouponResponse?) {
        // Null is refused; a nullable use needs nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_history")
        couponHistoryAdapter.toJson(
            writer,
            value_.couponHistory
        )
        writer.name("coupon_history_list")
        couponHistoryListAdapter.toJson(
            writer,
            value_.couponHistoryList
        )
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label that identifies this adapter when it is printed.
        return "GeneratedJsonAdapter(RegisterCouponResponse)"
    }
}
