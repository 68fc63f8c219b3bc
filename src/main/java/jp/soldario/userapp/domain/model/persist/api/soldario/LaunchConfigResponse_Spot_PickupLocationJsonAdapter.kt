/*
 * Reads and writes the two-field pickup location object of the launch config spot as JSON through
 * Moshi. Both fields go through one shared String adapter. fromJson fills nullable locals while it
 * walks the object's keys, in any order, and builds the value only after endObject. So a key that
 * is absent fails at the end, while an explicit JSON null fails at the key itself.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException

class LaunchConfigResponse_Spot_PickupLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Spot.PickupLocation>() {
    /**
     * The index order is what links names to branches: selectName returns 0 for "pickup_location"
     * and 1 for "language", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("pickup_location",
            "language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pickupLocation")

    override fun fromJson(reader: JsonReader): LaunchConfigResponse.Spot.PickupLocation {
        reader.beginObject()
        var pickupLocation: String? = null
        var language: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once instead of leaving the local null.
                    pickupLocation = stringAdapter.fromJson(reader) ?: throw
							  Util.unexpectedNull("pickupLocation", "pickup_location", reader)
                }
                1 -> {
                    language = stringAdapter.fromJson(reader) ?: throw
							  Util.unexpectedNull("language", "language", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key other than the two known ones is dropped together with its value, so
                    // extra fields in the input do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is the one used here.
        return LaunchConfigResponse.Spot.PickupLocation(
            pickupLocation = pickupLocation ?: throw Util.missingProperty("pickupLocation",
						  "pickup_location",
						  reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Spot.PickupLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pickup_location")
        stringAdapter.toJson(writer, value_.pickupLocation)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(62)
            .append("GeneratedJsonAdapter(")
            .append("LaunchConfigResponse.Spot.PickupLocation")
            .append(')')
            .toString()
}
