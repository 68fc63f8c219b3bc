/*
 * Converts one service area object to and from LegalServiceAreaResponse.ServiceArea. The JSON key
 * city_list maps to the property cityList, so the options list, the error calls and the writer
 * must all use city_list. Keys may arrive in any order, unknown ones are skipped, and the object
 * is built after endObject once both values are present.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LegalServiceAreaResponse_ServiceAreaJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegalServiceAreaResponse.ServiceArea>() {
  /**
   * Index 0 is name and index 1 is city_list. The property spelling cityList would not match and
   * would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "city_list")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

  /**
   * The adapter reads a JSON array of strings. An empty array gives an empty list.
   */
  private val cityListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), setOf(), "cityList")

  override fun fromJson(reader: JsonReader): LegalServiceAreaResponse.ServiceArea {
    var name: String? = null
    var cityList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The error call names both cityList and city_list, so messages show the property and the
        // wire key.
        1 -> cityList = cityListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityList",
            "city_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name is reported before a missing city_list, because arguments are evaluated in
    // order.
    return LegalServiceAreaResponse.ServiceArea(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        cityList = cityList ?: throw Util.missingProperty("cityList", "city_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalServiceAreaResponse.ServiceArea?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    // The writer emits the wire key city_list, so output round-trips through fromJson.
    writer.name("city_list")
    cityListAdapter.toJson(writer, value.cityList)
    writer.endObject()
  }

  /**
   * The capacity 58 is 21 + 36 + 1.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("LegalServiceAreaResponse.ServiceArea").append(')')
  }
}
