/*
 * Reads and writes TypeExchangeDetailResponse as a JSON object whose only known key is
 * "type_exchange_detail_list". The prize list goes through a Moshi adapter for List<Prize>, which
 * converts each element with whatever adapter Moshi resolves for Prize. fromJson collects that
 * value, skips other keys and builds the response. toJson always emits the key, even for an empty
 * list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ## JsonAdapter for class TypeExchangeDetailResponse
 * - [TypeExchangeDetailResponse]クラスのJsonAdapter
 *
 */
class TypeExchangeDetailResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TypeExchangeDetailResponse>() {

    private val options = JsonReader.Options.of("type_exchange_detail_list")

    /**
     * Types.newParameterizedType builds the List<Prize> type at runtime, because a plain class
     * literal would lose the element type.
     */
    private val listOfPrizeAdapter = moshi.adapter<List<TypeExchangeDetailResponse.Prize>>(Types.newParameterizedType(List::class.java, TypeExchangeDetailResponse.Prize::class.java),
            emptySet(), "typeExchangeDetailList")

    override fun fromJson(reader: JsonReader): TypeExchangeDetailResponse {
        reader.beginObject()
        var typeExchangeDetailList: List<TypeExchangeDetailResponse.Prize>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeExchangeDetailList = listOfPrizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeExchangeDetailList",
                        "type_exchange_detail_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeExchangeDetailResponse().apply {
            // If the key never appeared, the list stays at its empty default, so callers get an
            // empty list rather than null. An explicit JSON null has already thrown above.
            this.typeExchangeDetailList = typeExchangeDetailList ?: this.typeExchangeDetailList
        }
    }

    override fun toJson(writer: JsonWriter, value: TypeExchangeDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_exchange_detail_list")
        listOfPrizeAdapter.toJson(writer, value.typeExchangeDetailList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TypeExchangeDetailResponse"})"
}
