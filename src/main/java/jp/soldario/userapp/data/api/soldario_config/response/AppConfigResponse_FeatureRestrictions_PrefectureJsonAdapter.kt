/*
 * Maps one Prefecture entry of the restrictions list to and from JSON. An entry has a required
 * string "name" and the same three required flags that FeatureRestrictions carries at its top
 * level. fromJson fills nullable locals while scanning names in any order and skips unrecognised
 * keys. It constructs the Prefecture after endObject, so a missing or null field throws a
 * JsonDataException. toJson emits the four keys in the fixed order name, car_type_v2, mirairo,
 * ride_share.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureRestrictions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppConfigResponse_FeatureRestrictions_PrefectureJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureRestrictions.Prefecture>() {
    /**
     * The indices returned by selectName follow this order: 0 name, 1 car_type_v2, 2 mirairo, 3
     * ride_share.
     */
    private val options: Options = Options.of("name", "car_type_v2", "mirairo", "ride_share")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * The three flags share one Boolean adapter, as they do in the FeatureRestrictions adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "carType")

    override fun fromJson(reader: JsonReader): FeatureRestrictions.Prefecture {
        var name: String? = null
        var carType: Boolean? = null
        var mirairo: Boolean? = null
        var rideShare: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null name is rejected at once rather than stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                1 -> carType = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("carType", "car_type_v2", reader)
                2 -> mirairo = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("mirairo", "mirairo", reader)
                3 -> rideShare = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("rideShare", "ride_share", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"x","car_type_v2":true,"mirairo":false} arrives here with rideShare
        // null, so missingProperty throws for "ride_share".
        return FeatureRestrictions.Prefecture(
            name = name ?: throw missingProperty("name", "name", reader),
            carType = carType ?: throw missingProperty("carType", "car_type_v2", reader),
            mirairo = mirairo ?: throw missingProperty("mirairo", "mirairo", reader),
            rideShare = rideShare ?: throw missingProperty("rideShare", "ride_share", reader)
        )
    }

    /**
     * A null Prefecture is refused; lists holding nulls cannot be written through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureRestrictions.Prefecture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("car_type_v2")
        booleanAdapter.toJson(writer, value_.carType)
        writer.name("mirairo")
        booleanAdapter.toJson(writer, value_.mirairo)
        writer.name("ride_share")
        booleanAdapter.toJson(writer, value_.rideShare)
        writer.endObject()
    }

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureRestrictions.Prefecture").append(')')
    }
}
