/*
 * Converts CountryCodeData to and from a JSON object with the keys code, id, isSelected, name_en
 * and name_ja. Reading matches each key against a fixed options table, skips unknown keys and
 * throws when a known key holds JSON null. It then builds a CountryCodeData with its no-argument
 * constructor, overwriting only the fields that were present. Writing emits all five keys in a
 * fixed order and rejects a null value. Both directions share one String adapter and one Boolean
 * adapter taken from the Moshi instance.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class CountryCodeDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryCodeData>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list changes
   * which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id",
      "isSelected", "name_en", "name_ja")

  /**
   * This one adapter serves all four string keys; the "code" name is only what Moshi is told for
   * this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Uses the primitive boolean type, so the adapter reads and writes a plain true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  public override fun fromJson(reader: JsonReader): CountryCodeData {
    // A null local means the key was absent, which is kept apart from a present key holding JSON
    // null, which throws.
    var code: String? = null
    var id: String? = null
    var isSelected: Boolean? = null
    var nameEn: String? = null
    var nameJa: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Util.unexpectedNull gets the property name and then the JSON key, so for name_en the
        // error reports both nameEn and name_en.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
            "isSelected", reader)
        3 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "name_en",
            reader)
        4 -> nameJa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameJa", "name_ja",
            reader)
      }
    }
    reader.endObject()
    // For {"code":"JP"} the result has code "JP" and constructor defaults for the other four
    // fields; if a key repeats, its last value wins.
    return CountryCodeData().apply {
      this.code = code ?: this.code
      this.id = id ?: this.id
      this.isSelected = isSelected ?: this.isSelected
      this.nameEn = nameEn ?: this.nameEn
      this.nameJa = nameJa ?: this.nameJa
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CountryCodeData?): Unit {
    if (value_ == null) {
      // Callers that must write null should wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("name_en")
    stringAdapter.toJson(writer, value_.nameEn)
    writer.name("name_ja")
    stringAdapter.toJson(writer, value_.nameJa)
    writer.endObject()
  }

  /**
   * The capacity 37 is the length of the resulting text "GeneratedJsonAdapter(CountryCodeData)".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CountryCodeData").append(')') }
}
