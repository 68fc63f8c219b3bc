/*
 * Converts SearchConditionResponse to and from a JSON object with the keys companyCodes and
 * carTypes. Each value is a list parsed by a Moshi adapter for List<CompanyCode> or
 * List<CarTypeCode>. Unlike the other adapters here, it never rejects a null or absent key, so
 * both properties stay null when the input lacks them.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode

internal class SearchConditionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchConditionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companyCodes", "carTypes")

  /**
   * Both list adapters are built from parameterized List types, so each element is parsed by
   * whatever adapter Moshi has for CompanyCode or CarTypeCode.
   */
  private val companyCodesAdapter: JsonAdapter<List<CompanyCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompanyCode::class.java), emptySet(), "companyCodes")

  private val carTypeCodesAdapter: JsonAdapter<List<CarTypeCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarTypeCode::class.java), emptySet(), "carTypeCodes")

  override fun fromJson(reader: JsonReader): SearchConditionResponse {
    var companyCodes: List<CompanyCode>? = null
    var carTypeCodes: List<CarTypeCode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit JSON null and a missing key both end up as
        // null in the result.
        0 -> companyCodes = companyCodesAdapter.fromJson(reader)
        1 -> carTypeCodes = carTypeCodesAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their values so that the loop stays in step with
          // the reader.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchConditionResponse(
        companyCodes = companyCodes,
        carTypeCodes = carTypeCodes
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchConditionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyCodes")
    companyCodesAdapter.toJson(writer, value.companyCodes)
    writer.name("carTypes")
    carTypeCodesAdapter.toJson(writer, value.carTypeCodes)
    writer.endObject()
  }

  /**
   * The capacity 45 is 21 + 23 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SearchConditionResponse").append(')') }
}
