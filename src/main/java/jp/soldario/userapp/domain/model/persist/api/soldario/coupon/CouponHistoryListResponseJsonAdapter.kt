/*
 * Reads and writes a JSON object that holds three lists of CouponHistory entries, mapping
 * snake_case keys to the three arguments of CouponHistoryListResponse. fromJson walks the object
 * key by key and dispatches on the index that selectName returns from options. It stores each list
 * in a local and checks that all three were seen only after endObject. toJson writes the same
 * three keys back in a fixed order. One list adapter from the Moshi instance serves all three
 * fields, because they share the element type.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CouponHistoryListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CouponHistoryListResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is the available list, 1
     * the latest expired list and 2 the using list. Reordering the names without reordering the
     * branches would put lists into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "available_coupon_history_list", "latest_expired_coupon_history_list",
            "using_coupon_history_list"
        )

    private val couponHistoryListAdapter: JsonAdapter<List<CouponHistory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CouponHistory::class.java
            ), emptySet(), "availableCouponHistoryList"
        )

    override fun fromJson(reader: JsonReader): CouponHistoryListResponse {
        // These locals stay null until their key is read, which is how a missing key is detected
        // after the loop.
        var availableCouponHistoryList: List<CouponHistory>? = null
        var latestExpiredCouponHistoryList: List<CouponHistory>? = null
        var usingCouponHistoryList: List<CouponHistory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their value, however deeply
                    // nested, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while [] gives an empty list and is
                    // accepted. If a key appears twice, the later value replaces the earlier one.
                    availableCouponHistoryList = couponHistoryListAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "availableCouponHistoryList",
                            "available_coupon_history_list", reader
                        )
                }
                1 -> {
                    latestExpiredCouponHistoryList = couponHistoryListAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "latestExpiredCouponHistoryList",
                            "latest_expired_coupon_history_list", reader
                        )
                }
                2 -> {
                    usingCouponHistoryList = couponHistoryListAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "usingCouponHistoryList",
                            "using_coupon_history_list", reader
                        )
                }
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed, and the first absent key in argument order
        // throws. For example, an object holding only "using_coupon_history_list" fails on the
        // available list.
        return CouponHistoryListResponse(
            availableCouponHistoryList ?: throw missingProperty(
                "availableCouponHistoryList",
                "available_coupon_history_list",
                reader
            ),
            latestExpiredCouponHistoryList ?: throw missingProperty(
                "latestExpiredCouponHistoryList",
                "latest_expired_coupon_history_list", reader
            ),
            usingCouponHistoryList ?: throw missingProperty(
                "usingCouponHistoryList",
                "using_coupon_history_list",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CouponHistoryListResponse?) {
        if (value_ == null) {
            // A top-level null is refused rather than written as JSON null, so a nullable use
            // needs the nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_coupon_history_list")
        couponHistoryListAdapter.toJson(
            writer,
            value_.availableCouponHistoryList
        )
        writer.name("latest_expired_coupon_history_list")
        couponHistoryListAdapter.toJson(
            writer,
            value_.latestExpiredCouponHistoryList
        )
        writer.name("using_coupon_history_list")
        couponHistoryListAdapter.toJson(
            writer,
            value_.usingCouponHistoryList
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CouponHistoryListResponse)"
    }
}
