/*
 * Maps OrderNo to and from a bare JSON string. Reading takes the string, and Moshi's nextString
 * also returns a JSON number as text. Writing emits OrderNo.toString(), or JSON null when the
 * value is null.
 */
package jp.soldario.userapp.domain.model.persist.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.OrderNo

object OrderNoJsonAdapter : JsonAdapter<OrderNo>() {

    @FromJson
    override fun fromJson(reader: JsonReader): OrderNo {
        return OrderNo(reader.nextString())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OrderNo?) {
        writer.value(value?.toString())
    }
}
