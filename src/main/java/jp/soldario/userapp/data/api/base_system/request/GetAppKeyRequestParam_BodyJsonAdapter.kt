/*
 * Converts the body of an app-key request between JSON and GetAppKeyRequestParam.Body using Moshi.
 * Reading walks the object's keys once, matching each against options by index and filling local
 * nullables. The Body is built only after the closing brace, so a key given twice keeps its last
 * value. Writing emits the five keys in a fixed order through the two delegate adapters.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetAppKeyRequestParam_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAppKeyRequestParam.Body>() {
    /**
     * Indices 0 to 4 here must stay in step with the branches of fromJson; reordering the names
     * without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "osType",
        "osVersion",
        "appType",
        "appVersion",
        "deviceName"
    )
    private val osTypeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "osType"
    )
    /**
     * One String adapter serves all four text fields, osVersion through deviceName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "osVersion"
    )

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("GetAppKeyRequestParam.Body")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetAppKeyRequestParam.Body {
        reader.beginObject()
        var osType: Int? = null
        var osVersion: String? = null
        var appType: String? = null
        var appVersion: String? = null
        var deviceName: String? = null
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped together with its value, so an extra
            // key such as {"extra":1} inside the object is ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once with unexpectedNull, while an absent
                // key fails only after the loop with missingProperty.
                0 -> osType = osTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType", "osType", reader)
                1 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                2 -> appType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appType", "appType", reader)
                3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                4 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
            }
        }
        reader.endObject()
        return GetAppKeyRequestParam.Body(
            osType ?: throw Util.missingProperty("osType", "osType", reader),
            osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
            appType ?: throw Util.missingProperty("appType", "appType", reader),
            appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GetAppKeyRequestParam.Body?) {
        // Null is rejected rather than written as JSON null; wrapping this adapter with nullSafe()
        // is what permits null values.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("osType")
        osTypeAdapter.toJson(writer, value.osType)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("appType")
        stringAdapter.toJson(writer, value.appType)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.endObject()
    }
}
