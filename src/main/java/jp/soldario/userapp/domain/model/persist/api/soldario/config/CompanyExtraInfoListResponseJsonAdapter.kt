/*
 * Converts CompanyExtraInfoListResponse to and from a JSON object whose only recognised key is
 * companyExtraInfoList. The array goes to a List<CompanyExtraInfo> adapter resolved by Moshi,
 * which uses the element adapter for each entry. Unknown keys are skipped, and an explicit null
 * list throws.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.soldario.config.CompanyExtraInfoListResponse.CompanyExtraInfo

class CompanyExtraInfoListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyExtraInfoListResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("companyExtraInfoList")

    private val listAdapter: JsonAdapter<List<CompanyExtraInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanyExtraInfo::class.java),
            emptySet(),
            "companyExtraInfoList"
        )

    override fun fromJson(reader: JsonReader): CompanyExtraInfoListResponse {
        var companyExtraInfoList: List<CompanyExtraInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyExtraInfoList =
                    listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyExtraInfoList", "companyExtraInfoList", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The object is built empty and the list is assigned afterwards. If the key never
        // appeared, the elvis keeps the listOf() default, so input {} gives an empty list rather
        // than an error.
        return CompanyExtraInfoListResponse().apply {
            this.companyExtraInfoList = companyExtraInfoList ?: this.companyExtraInfoList
        }
    }


    override fun toJson(writer: JsonWriter, value_: CompanyExtraInfoListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companyExtraInfoList")
        listAdapter.toJson(writer, value_.companyExtraInfoList)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CompanyExtraInfoListResponse)"
}
