/*
 * Converts CompanySlotLimit to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown keys and builds the object only after endObject, throwing
 * unexpectedNull for a JSON null and missingProperty for an absent key. toJson writes the three
 * keys in a fixed order and throws on a null value.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CompanySlotLimitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanySlotLimit>() {
  /**
   * Indexes 0, 1 and 2 must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_code",
      "reserve_slot_limit", "reserve_rest_count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyCode")

  /**
   * Used for both reserve_slot_limit and reserve_rest_count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "reserveSlotLimit")

  override fun fromJson(reader: JsonReader): CompanySlotLimit {
    var companyCode: String? = null
    var reserveSlotLimit: Int? = null
    var reserveRestCount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyCode = nullableStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("companyCode", "company_code", reader)
        // No relation between the limit and the rest count is checked; any int values, including
        // negative ones, are accepted.
        1 -> reserveSlotLimit = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("reserveSlotLimit", "reserve_slot_limit", reader)
        2 -> reserveRestCount = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("reserveRestCount", "reserve_rest_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"company_code":"X","reserve_slot_limit":5} ends the loop with reserveRestCount
    // still null, so a missingProperty error is thrown for reserve_rest_count.
    return CompanySlotLimit(
        companyCode = companyCode ?: throw missingProperty("companyCode", "company_code", reader),
        reserveSlotLimit = reserveSlotLimit ?: throw missingProperty("reserveSlotLimit",
            "reserve_slot_limit", reader),
        reserveRestCount = reserveRestCount ?: throw missingProperty("reserveRestCount",
            "reserve_rest_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanySlotLimit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_code")
    nullableStringAdapter.toJson(writer, value_.companyCode)
    writer.name("reserve_slot_limit")
    intAdapter.toJson(writer, value_.reserveSlotLimit)
    writer.name("reserve_rest_count")
    intAdapter.toJson(writer, value_.reserveRestCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CompanySlotLimit").append(')') }
}
