/*
 * Reads and writes AppKeyRequestParams.Body as a JSON object of five fields, using an Int adapter
 * for osType and one String adapter shared by the four text fields. Reading osType also clears bit
 * 0 of a mask, and after the object ends that mask chooses between the plain constructor and a
 * reflective one that applies the Kotlin default for osType. On both paths all four strings must
 * be present.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AppKeyRequestParams_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppKeyRequestParams.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "osType", "osVersion", "appType", "appVersion", "deviceName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "osType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "osVersion")

    @Volatile
    private var constructorRef: Constructor<AppKeyRequestParams.Body>? = null

    override fun fromJson(reader: JsonReader): AppKeyRequestParams.Body {
        // Zero is only a placeholder: when osType is absent, bit 0 of the mask stays set and the
        // constructor uses the declared default instead.
        var osTypeState: Int? = 0
        var osVersionState = null as String?
        var appTypeState = null as String?
        var appVersionState = null as String?
        var deviceNameState = null as String?
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys are matched by their index in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    osTypeState = intAdapter.fromJson(reader)
                    // A JSON null for any field is rejected here, which is a different error from
                    // the field being absent; absence is checked after the loop.
                    if (osTypeState == null) throw Util.unexpectedNull("osType", "osType",
                        reader)
                    // Clearing bit 0 records that osType came from JSON, e.g. -1 becomes -2
                    // (0xfffffffe).
                    mask0 =	mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    osVersionState = stringAdapter.fromJson(reader)
                    if (osVersionState == null) throw Util.unexpectedNull("osVersion",
                        "osVersion", reader)
                }
                2 -> {
                    appTypeState = stringAdapter.fromJson(reader)
                    if (appTypeState == null) throw Util.unexpectedNull("appType", "appType",
                        reader)
                }
                3 -> {
                    appVersionState = stringAdapter.fromJson(reader)
                    if (appVersionState == null) throw Util.unexpectedNull("appVersion",
                        "appVersion",	reader)
                }
                4 -> {
                    deviceNameState = stringAdapter.fromJson(reader)
                    if (deviceNameState == null) throw Util.unexpectedNull("deviceName",
                        "deviceName", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // osType was present, so the primary constructor can be called directly
        if (0xfffffffe.toInt() == mask0) {
            @Suppress("FoldInitializerAndIfToElvis")
            if (osVersionState == null) throw
                    Util.missingProperty("osVersion", "osVersion",
                        reader)

            @Suppress("FoldInitializerAndIfToElvis")
            if (appTypeState == null) throw
                    Util.missingProperty("appType", "appType",
                        reader)

            @Suppress("FoldInitializerAndIfToElvis")
            if (appVersionState == null) throw
                    Util.missingProperty("appVersion", "appVersion",
                        reader)

            @Suppress("FoldInitializerAndIfToElvis")
            if (deviceNameState == null) throw
                    Util.missingProperty("deviceName", "deviceName",
                        reader)
            // All four strings are non-null by this point, so only osType needs the cast from
            // Int?.
            return AppKeyRequestParams.Body(
                osType = osTypeState as Int,
                osVersion = osVersionState,
                appType = appTypeState,
                appVersion = appVersionState,
                deviceName = deviceNameState
            )
        }
        // Otherwise the synthetic default-arguments constructor fills in osType
        val localConstructor = this.constructorRef ?: AppKeyRequestParams.Body::class.java.
            getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // These checks repeat because this path skips the block above; they run after the
        // constructor lookup, so the lookup still happens when a string is missing.
        @Suppress("FoldInitializerAndIfToElvis")
        if (osVersionState == null) throw
                Util.missingProperty("osVersion", "osVersion",
                    reader)

        @Suppress("FoldInitializerAndIfToElvis")
        if (appTypeState == null) throw
                Util.missingProperty("appType", "appType",
                    reader)

        @Suppress("FoldInitializerAndIfToElvis")
        if (appVersionState == null) throw
                Util.missingProperty("appVersion", "appVersion",
                    reader)

        @Suppress("FoldInitializerAndIfToElvis")
        if (deviceNameState == null) throw
                Util.missingProperty("deviceName", "deviceName",
                    reader)
        // Arguments follow the constructor's parameter order: the five fields, then mask0 with bit
        // 0 set to select the default for osType, then null for the marker. Example: JSON without
        // osType leaves mask0 at -1, so Body gets its default osType.
        return localConstructor.newInstance(
                    osTypeState, // _a0: Int
                osVersionState, // _a1: String
                appTypeState, // _a2: String
                appVersionState, // _a3: String
                deviceNameState, // _a4: String
                mask0, // _a5: Int
                /* DefaultConstructorMarker */	null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppKeyRequestParams.Body?) {
        if (value_ == null) throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All five keys are always written in this order, so a defaulted osType is written out as
        // a number like any other.
        writer.beginObject()
        with (writer) {
            name("osType")
            intAdapter.toJson(writer, value_.osType)

            name("osVersion")
            stringAdapter.toJson(writer, value_.osVersion)

            name("appType")
            stringAdapter.toJson(writer, value_.appType)

            name("appVersion")
            stringAdapter.toJson(writer, value_.appVersion)

            name("deviceName")
            stringAdapter.toJson(writer, value_.deviceName)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AppKeyRequestParams.Body").append(')') }
}
