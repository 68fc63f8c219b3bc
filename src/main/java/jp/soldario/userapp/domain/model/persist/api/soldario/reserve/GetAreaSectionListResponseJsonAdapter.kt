/*
 * Converts GetAreaSectionListResponse to and from a JSON object with one key, area_section_list,
 * using Moshi's streaming reader and writer. The list itself goes through an adapter taken from
 * the Moshi instance when this adapter is built.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAreaSectionListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAreaSectionListResponse>() {
    /**
     * A key's position in this list is the index selectName returns, and the when in fromJson
     * switches on that index.
     */
    private val options = JsonReader.Options.of("area_section_list")

    private val areaSectionListAdapter =
        moshi.adapter<List<AreaSection>>(Types.newParameterizedType(List::class.java, AreaSection::class.java),
            emptySet(), "areaSectionList")

    override fun fromJson(reader: JsonReader): GetAreaSectionListResponse {
        var areaSectionList: List<AreaSection>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> areaSectionList = areaSectionListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaSectionList", "area_section_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only after endObject, so the whole object is read first: {} throws a
        // missing-property error, while {"area_section_list": []} gives an empty list.
        return GetAreaSectionListResponse(areaSectionList
                ?: throw Util.missingProperty("areaSectionList", "area_section_list", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetAreaSectionListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("area_section_list")
        areaSectionListAdapter.toJson(writer, value_.areaSectionList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetAreaSectionListResponse" + ")"
    }
}
