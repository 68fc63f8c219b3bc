/*
 * Converts AppKeyParam to and from a JSON object through Moshi. fromJson records in a bit mask
 * which of the five keys appeared. When all of them appeared, it calls the primary constructor
 * directly; otherwise it calls Kotlin's defaults-aware constructor through reflection, so absent
 * fields take their declared defaults. A key that is present with a null value throws rather than
 * falling back to its default. toJson always writes all five keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.model.datastore.local.config.OSType
import java.lang.reflect.Constructor

class AppKeyParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppKeyParam>() {

    /**
     * The order of these names sets the indexes 0 to 4 matched in fromJson, and so the mask bit
     * each index clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "osType",
        "osVersion",
        "appType",
        "appVersion",
        "deviceName"
    )

    private val oSTypeAdapter: JsonAdapter<OSType> = moshi.adapter(
        OSType::class.java,
        emptySet(),
        "osType"
    )

    /**
     * One String adapter serves all four string fields; the name passed here only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "osVersion"
    )

    @Volatile
    private var constructorRef: Constructor<AppKeyParam>? = null

    override fun fromJson(reader: JsonReader): AppKeyParam {
        reader.beginObject()

        var osType: OSType? = null
        var osVersion: String? = null
        var appType: String? = null
        var appVersion: String? = null
        var deviceName: String? = null

        // The mask starts with every bit set, and each key read clears its own bit (osType is bit
        // 0, deviceName is bit 4), so any low bit still set marks a field that needs its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    osType = oSTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "osType",
                            "osType",
                            reader
                        )
                    // The bit is cleared only after a non-null value has been read, so a null
                    // osType throws before the mask changes.
                    mask = mask and 0x0000001.inv()
                }

                1 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "osVersion",
                            "osVersion",
                            reader
                        )
                    mask = mask and 0x0000002.inv()
                }

                2 -> {
                    appType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "appType",
                            "appType",
                            reader
                        )
                    mask = mask and 0x0000004.inv()
                }

                3 -> {
                    appVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "appVersion",
                            "appVersion",
                            reader
                        )
                    mask = mask and 0x0000008.inv()
                }
                4 -> {
                    deviceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceName",
                            "deviceName",
                            reader
                        )
                    mask = mask and 0x0000010.inv()
                }
            }
        }
        reader.endObject()

        // All five properties present: no defaults are needed
        if (mask == 0xFFFFFFE0.toInt()) {

            // These casts cannot fail, because each cleared bit guarantees that its variable was
            // assigned a non-null value.
            return AppKeyParam(
                osType = osType as OSType,
                osVersion = osVersion as String,
                appType = appType as String,
                appVersion = appVersion as String,
                deviceName = deviceName as String,
            )
        } else {
            // Kotlin's synthetic constructor takes the five values, then the mask, then a marker
            // argument, so this parameter list must match the property list exactly.
            val constructor = constructorRef ?: AppKeyParam::class.java.getDeclaredConstructor(
                OSType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: if only osType and appType are sent, the mask is 0xFFFFFFFA; bits 1, 3 and
            // 4 stay set, so osVersion, appVersion and deviceName get their empty-string defaults
            // even though nulls are passed for them.
            return constructor.newInstance(
                osType,
                osVersion,
                appType,
                appVersion,
                deviceName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppKeyParam?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("osType")
        oSTypeAdapter.toJson(writer, value_.osType)

        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)

        writer.name("appType")
        stringAdapter.toJson(writer, value_.appType)

        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)

        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("AppKeyParam").append(')')
        }
    }
}
