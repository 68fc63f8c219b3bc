/*
 * Converts GetUserTotalDistanceRequestParam, the outer request body, to and from a JSON object
 * whose single key wraps the nested app-key object. The nested value is written and read through
 * the adapter Moshi supplies for GetUserTotalDistanceParam. The same bit-mask scheme picks between
 * the primary constructor and a cached defaults constructor.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GetUserTotalDistanceRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserTotalDistanceRequestParam>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("GetUserTotalDistance")

    private val nullableGetUserTotalDistanceParamAdapter: JsonAdapter<GetUserTotalDistanceParam?> =
        moshi.adapter(GetUserTotalDistanceParam::class.java, emptySet(), "GetUserTotalDistance")

    @Volatile
    private var constructorRef: Constructor<GetUserTotalDistanceRequestParam>? = null

    override fun toJson(writer: JsonWriter, value: GetUserTotalDistanceRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("GetUserTotalDistance")
        nullableGetUserTotalDistanceParamAdapter.toJson(writer, value.GetUserTotalDistance)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetUserTotalDistanceRequestParam {
        var GetUserTotalDistance: GetUserTotalDistanceParam? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here is accepted and stored, unlike the nested appKey. Because
                    // the key was present, it still clears bit 0.
                    GetUserTotalDistance = nullableGetUserTotalDistanceParamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {"GetUserTotalDistance":{"appKey":"k"}} the mask ends at 0xfffffffe and the primary
        // constructor runs. For {} it stays -1, and the reflective path below supplies the null
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetUserTotalDistanceRequestParam(
                GetUserTotalDistance
            )
        } else {
            val localConstructor: Constructor<GetUserTotalDistanceRequestParam> =
                this.constructorRef ?: GetUserTotalDistanceRequestParam::class.java.getDeclaredConstructor(
                    GetUserTotalDistanceParam::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@GetUserTotalDistanceRequestParamJsonAdapter.constructorRef = this
                }
            return localConstructor.newInstance(
                GetUserTotalDistance,
                mask0,
                null
            )
        }
    }

    /**
     * Capacity 54 is 21 for the prefix, 32 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(54)
        .append("GeneratedJsonAdapter(").append("GetUserTotalDistanceRequestParam").append(')')
        .toString()
}
