/*
 * Converts the store review request section of the app config between JSON and
 * AppConfigResponse.StoreReviewRequest. fromJson accepts keys in any order and holds each in a
 * nullable local until the object closes. It then requires threshold, available and retry_before,
 * while driver_rating_high may be absent or null. toJson writes all four keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AppConfigResponse_StoreReviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigResponse.StoreReviewRequest>() {
    /**
     * Indexes here must line up with the when branches in fromJson, from 0 for threshold to 3 for
     * driver_rating_high; reordering only one side puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("threshold", "available", "retry_before", "driver_rating_high")
    private val thresholdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "threshold")
    private val availableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "available")
    private val retryBeforeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "retryBefore")
    private val driverRatingHighAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "driverRatingHigh")

    override fun fromJson(reader: JsonReader): AppConfigResponse.StoreReviewRequest {
        var threshold: Int? = null
        var available: Boolean? = null
        var retryBefore: String? = null
        var driverRatingHigh: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // A key that appears twice overwrites the earlier value, so the last occurrence wins.
          when (reader.selectName(options)) {
            0 -> threshold = thresholdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
                "threshold", reader)
            1 -> available = availableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
                "available", reader)
            2 -> retryBefore = retryBeforeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryBefore",
                "retry_before", reader)
            3 -> driverRatingHigh = driverRatingHighAdapter.fromJson(reader)
            -1 -> {
              // selectName returns -1 without consuming an unknown name, so the name is skipped
              // first and skipValue then drops its value.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Absence can only be known once the whole object is read, so missing required keys are
        // reported here rather than inside the loop.
        return AppConfigResponse.StoreReviewRequest(
            threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
            available = available ?: throw Util.missingProperty("available", "available", reader),
            retryBefore = retryBefore ?: throw Util.missingProperty("retryBefore", "retry_before", reader),
            driverRatingHigh = driverRatingHigh
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigResponse.StoreReviewRequest?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threshold")
        thresholdAdapter.toJson(writer, value_.threshold)
        writer.name("available")
        availableAdapter.toJson(writer, value_.available)
        writer.name("retry_before")
        retryBeforeAdapter.toJson(writer, value_.retryBefore)
        writer.name("driver_rating_high")
        driverRatingHighAdapter.toJson(writer, value_.driverRatingHigh)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
          append("GeneratedJsonAdapter(").append("AppConfigResponse.StoreReviewRequest").append(')')
        }
}
