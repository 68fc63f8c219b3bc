/*
 * Decodes and encodes a single GetCompanyListResponse.Company. fromJson collects each known key
 * into a local nullable variable and skips unknown keys. After the object closes, it checks that
 * the three string fields were present and then constructs the company. toJson writes all five
 * names in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class GetCompanyListResponse_CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCompanyListResponse.Company>() {
  /**
   * The order of this list must match the when branches in fromJson, from index 0 for companyCode
   * to 4 for servicePrefecture. Reordering the list without changing the branches would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "companyName",
      "iconUrl", "taxiServices", "servicePrefecture")

  /**
   * This one non-null string adapter is shared by companyCode, companyName and iconUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyCode")

  private val listTaxiServiceAdapter: JsonAdapter<List<TaxiService>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaxiService::class.java),
      emptySet(), "taxiServices")

  /**
   * servicePrefecture has its own nullable adapter, so it accepts JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "servicePrefecture")

  public override fun toString(): String =
      "GeneratedJsonAdapter(GetCompanyListResponse.Company)"

  public override fun fromJson(reader: JsonReader): GetCompanyListResponse.Company {
    var companyCode: String? = null
    var companyName: String? = null
    var iconUrl: String? = null
    var taxiServices: List<TaxiService>? = null
    var servicePrefecture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required string given as JSON null throws at once and names the field, and branches
          // 1 and 2 follow the same pattern.
          companyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyCode",
              "companyCode", reader)
        }
        1 -> {
          companyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyName",
              "companyName", reader)
        }
        2 -> {
          iconUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("iconUrl", "iconUrl",
              reader)
        }
        // The optional fields keep whatever the adapter returns, so both a JSON null and an absent
        // key end up as null.
        3 -> taxiServices = listTaxiServiceAdapter.fromJson(reader)
        4 -> servicePrefecture = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only companyCode and companyName fails here on iconUrl through
    // missingProperty.
    return GetCompanyListResponse.Company(
        companyCode = companyCode ?: throw missingProperty("companyCode", "companyCode", reader),
        companyName = companyName ?: throw missingProperty("companyName", "companyName", reader),
        iconUrl = iconUrl ?: throw missingProperty("iconUrl", "iconUrl", reader),
        taxiServices = taxiServices,
        servicePrefecture = servicePrefecture
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCompanyListResponse.Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyCode")
    stringAdapter.toJson(writer, value_.companyCode)
    writer.name("companyName")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("taxiServices")
    listTaxiServiceAdapter.toJson(writer, value_.taxiServices)
    writer.name("servicePrefecture")
    nullableStringAdapter.toJson(writer, value_.servicePrefecture)
    writer.endObject()
  }
}
