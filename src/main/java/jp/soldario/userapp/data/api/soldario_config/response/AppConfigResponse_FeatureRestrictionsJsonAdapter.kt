/*
 * Reads and writes the FeatureRestrictions config object. It holds three required booleans under
 * "car_type_v2", "mirairo" and "ride_share", plus a required list of Prefecture entries. fromJson
 * fills nullable locals as names appear, in any order, skips unknown keys, and builds the object
 * only after endObject. A field that is absent or explicitly null throws a JsonDataException
 * naming both the Kotlin property and the JSON key. The list goes to the List<Prefecture> adapter
 * that the Moshi instance supplies, and toJson always writes all four keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureRestrictions
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureRestrictions.Prefecture
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppConfigResponse_FeatureRestrictionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureRestrictions>() {
    /**
     * The position in this list is the index selectName returns: 0 car_type_v2, 1 mirairo, 2
     * ride_share, 3 prefectures.
     */
    private val options: Options = Options.of("car_type_v2", "mirairo", "ride_share", "prefectures")

    /**
     * One Boolean adapter serves all three flags; the "carType" label passed here does not tie it
     * to that field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "carType")

    /**
     * Types.newParameterizedType builds the List<Prefecture> type, so Moshi resolves an adapter
     * for the element type.
     */
    private val prefecturesAdapter: JsonAdapter<List<FeatureRestrictions.Prefecture>> =
        moshi.adapter<List<FeatureRestrictions.Prefecture>>(Types.newParameterizedType(
            List::class.java, Prefecture::class.java), emptySet(), "prefectures")

    override fun fromJson(reader: JsonReader): FeatureRestrictions {
        var carType: Boolean? = null
        var mirairo: Boolean? = null
        var rideShare: Boolean? = null
        var prefectures: List<Prefecture>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the local, so the last occurrence wins.
            when (reader.selectName(options)) {
                // The Kotlin property carType is read from the JSON key "car_type_v2", and both
                // names go into the error.
                0 -> carType = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("carType",
                        "car_type_v2", reader)
                1 -> mirairo = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("mirairo", "mirairo", reader)
                2 -> rideShare = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("rideShare", "ride_share", reader)
                3 -> prefectures = prefecturesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("prefectures", "prefectures", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input without "prefectures" reaches this point with prefectures still null,
        // and missingProperty throws.
        return FeatureRestrictions(
            carType = carType ?: throw missingProperty("carType", "car_type_v2", reader),
            mirairo = mirairo ?: throw missingProperty("mirairo", "mirairo", reader),
            rideShare = rideShare ?: throw missingProperty("rideShare", "ride_share", reader),
            prefectures = prefectures ?: throw missingProperty("prefectures", "prefectures",
                reader)
        )
    }

    /**
     * Writing a null FeatureRestrictions throws; nullable uses need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureRestrictions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_type_v2")
        booleanAdapter.toJson(writer, value_.carType)
        writer.name("mirairo")
        booleanAdapter.toJson(writer, value_.mirairo)
        writer.name("ride_share")
        booleanAdapter.toJson(writer, value_.rideShare)
        writer.name("prefectures")
        prefecturesAdapter.toJson(writer, value_.prefectures)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureRestrictions").append(')')
    }
}
