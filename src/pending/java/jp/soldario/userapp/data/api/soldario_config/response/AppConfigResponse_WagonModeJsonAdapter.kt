/*
 * Converts the WagonMode config object between JSON and Kotlin with Moshi's streaming reader and
 * writer. When the adapter is built, it gets one child adapter per field from the given Moshi
 * instance. fromJson and toJson then pass each field's value to those adapters in turn. fromJson
 * needs all three keys and rejects explicit nulls, while toJson always writes the same three keys
 * in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigResponse_WagonModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigResponse.WagonMode>() {
  /**
   * The position of each name here is the number matched in fromJson's when branches, so any
   * reordering must be made there too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wagon_car_type_code",
      "wagon_car_name", "company_code")

  private val wagonCarTypeCodeAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Types.newParameterizedType(MutableList::class.java, String::class.java)), setOf(),
      "wagonCarTypeCode")

  private val wagonCarNameAdapter: JsonAdapter<AppConfigResponse.WagonMode.WagonCarName> =
      moshi.adapter(AppConfigResponse.WagonMode.WagonCarName::class.java, setOf(), "wagonCarName")

  private val companyCodeAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), setOf(),
      "companyCode")

  /**
   * Capacity 49 is the exact length of the result: 21 for the prefix, 27 for the type name and one
   * for the bracket.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.WagonMode").append(')') }

  public override fun fromJson(reader: JsonReader): AppConfigResponse.WagonMode {
    // Each local stays null until its key is read, and a repeated key simply overwrites the
    // earlier value.
    var wagonCarTypeCode: Map<String, List<String>>? = null
    var wagonCarName: AppConfigResponse.WagonMode.WagonCarName? = null
    var companyCode: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wagonCarTypeCode = wagonCarTypeCodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagonCarTypeCode", "wagon_car_type_code", reader)
        1 -> wagonCarName = wagonCarNameAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagonCarName", "wagon_car_name", reader)
        2 -> companyCode = companyCodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyCode", "company_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name is skipped first, then its
          // value, which may be any nested structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, and building the object then fails with
    // a missing-property error rather than taking a default.
    return AppConfigResponse.WagonMode(
        wagonCarTypeCode = wagonCarTypeCode ?: throw Util.missingProperty("wagonCarTypeCode",
            "wagon_car_type_code", reader),
        wagonCarName = wagonCarName ?: throw Util.missingProperty("wagonCarName",
            "wagon_car_name", reader),
        companyCode = companyCode ?: throw Util.missingProperty("companyCode", "company_code",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppConfigResponse.WagonMode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wagon_car_type_code")
    wagonCarTypeCodeAdapter.toJson(writer, value_.wagonCarTypeCode)
    writer.name("wagon_car_name")
    wagonCarNameAdapter.toJson(writer, value_.wagonCarName)
    writer.name("company_code")
    companyCodeAdapter.toJson(writer, value_.companyCode)
    writer.endObject()
  }
}
