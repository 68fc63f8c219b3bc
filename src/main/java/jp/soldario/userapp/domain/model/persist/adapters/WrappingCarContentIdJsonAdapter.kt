/*
 * Converts WrappingCarContentId to and from a plain JSON string.
 */
package jp.soldario.userapp.domain.model.persist.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.WrappingCarContentId

object WrappingCarContentIdJsonAdapter : JsonAdapter<WrappingCarContentId>() {

    @FromJson
    override fun fromJson(reader: JsonReader): WrappingCarContentId {
        // nextString throws on JSON null, an object or an array, so such input fails before
        // construction.
        return WrappingCarContentId(reader.nextString())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: WrappingCarContentId?) {
        // A null value writes JSON null instead of throwing.
        writer.value(value?.toString())
    }
}
