/*
 * Converts AppKeyRequestParam to and from a JSON object whose only known key is GetAppKey, and
 * hands the nested value to the AppKeyParam adapter obtained from Moshi. While reading, it records
 * in a bit mask which keys appeared. If every key appeared it uses the plain constructor;
 * otherwise it uses a reflective constructor that lets Kotlin fill in the missing default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

class AppKeyRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<AppKeyRequestParam>() {

    private val options: Options = Options.of("GetAppKey")
    /**
     * Looked up once at construction, so the same nested adapter serves every read and write.
     */
    private val nullableAppKeyParamAdapter: JsonAdapter<AppKeyParam> =
        moshi.adapter(
            AppKeyParam::class.java,
            emptySet(), "getAppKey"
        )

    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and a race at
     * worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppKeyRequestParam>? = null

    override fun toJson(writer: JsonWriter, value_: AppKeyRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetAppKey")
        nullableAppKeyParamAdapter.toJson(writer, value_.getAppKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AppKeyRequestParam? {
        var getAppKey: AppKeyParam? = null
        // All bits start set; clearing bit 0 records that GetAppKey was present, even when its
        // value is a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    getAppKey = nullableAppKeyParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with GetAppKey leaves mask0 at 0xfffffffe and uses the normal
        // constructor; an empty object keeps -1, so bit 0 stays set and Kotlin applies the default
        // null.
        return if (mask0 == 0xfffffffe.toInt()) {
            AppKeyRequestParam(
                    getAppKey = getAppKey
            )
        } else {
            val localConstructor: Constructor<AppKeyRequestParam>? = constructorRef
                ?: AppKeyRequestParam::class.java.getDeclaredConstructor(AppKeyParam::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
                // AppKeyRequestParam(AppKeyParam?, Int, DefaultConstructorMarker?)
            localConstructor!!.newInstance(
                    getAppKey,
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String {
        return (StringBuilder(40).append("GeneratedJsonAdapter(").append("AppKeyRequestParam")
            .append(')').toString())
    }
}
