/*
 * Converts GetCompanyListResponse to and from a JSON object that holds a required companies array.
 * Each element goes to whatever adapter Moshi supplies for the nested Company type. Per-company
 * rules therefore live in that adapter, and this one checks only the array itself.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class GetCompanyListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCompanyListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companies")

  /**
   * Looked up once per adapter instance from a List-of-Company parameterized type, and element
   * decoding is delegated to it on every call.
   */
  private val listCompanyAdapter: JsonAdapter<List<GetCompanyListResponse.Company>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetCompanyListResponse.Company::class.java), emptySet(), "companies")

  public override fun toString(): String = "GeneratedJsonAdapter(GetCompanyListResponse)"

  public override fun fromJson(reader: JsonReader): GetCompanyListResponse {
    var companies: List<GetCompanyListResponse.Company>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A companies value of JSON null throws here, while a missing key instead throws
          // missingProperty when the response is built.
          companies = listCompanyAdapter.fromJson(reader) ?: throw unexpectedNull("companies",
              "companies", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCompanyListResponse(
        companies = companies ?: throw missingProperty("companies", "companies", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCompanyListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companies")
    // The list is written as a JSON array with one object per company.
    listCompanyAdapter.toJson(writer, value_.companies)
    writer.endObject()
  }
}
