/*
 * Reads and writes the GpsLowAlert settings object, whose only key "threshold_meter" is an
 * optional integer. Unlike the required-field adapters, fromJson never throws for a missing or
 * null value. It leaves thresholdMeter null and still builds the object, so {} yields
 * GpsLowAlert(thresholdMeter = null). toJson writes the single key back.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.FeatureSettings
import com.squareup.moshi.JsonWriter

class AppConfigResponse_FeatureSettings_GpsLowAlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureSettings.GpsLowAlert>() {
    private val options: Options = Options.of("threshold_meter")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts null,
     * unlike the primitive Int adapter used for required fields.
     */
    private val thresholdMeterAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "thresholdMeter")

    override fun fromJson(reader: JsonReader): FeatureSettings.GpsLowAlert {
        var thresholdMeter: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With no null check, a JSON null and a missing key both end up as thresholdMeter
                // = null.
                0 -> thresholdMeter = thresholdMeterAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeatureSettings.GpsLowAlert(
            thresholdMeter = thresholdMeter
        )
    }

    /**
     * Only the GpsLowAlert itself must be non-null; a null thresholdMeter is handed to the boxed
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureSettings.GpsLowAlert?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threshold_meter")
        thresholdMeterAdapter.toJson(writer, value_.thresholdMeter)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureSettings.GpsLowAlert").append(')')
    }
}
