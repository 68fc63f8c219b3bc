/*
 * Converts one prefecture object, with keys name and serviceAreaList, to and from
 * LegalServiceAreaResponse.Prefecture. Both values are collected into nullable locals while the
 * loop scans the keys in any order. The object is built only after endObject, once both are known
 * to be present. Service area elements are handed to Moshi's adapter for ServiceArea, so a fault
 * inside any element aborts the whole prefecture.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LegalServiceAreaResponse_PrefectureJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegalServiceAreaResponse.Prefecture>() {
  /**
   * selectName returns 0 for name, 1 for serviceAreaList and -1 for anything else. The when
   * branches depend on this index order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "serviceAreaList")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

  private val serviceAreaListAdapter: JsonAdapter<List<LegalServiceAreaResponse.ServiceArea>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LegalServiceAreaResponse.ServiceArea::class.java), setOf(), "serviceAreaList")

  override fun fromJson(reader: JsonReader): LegalServiceAreaResponse.Prefecture {
    var name: String? = null
    var serviceAreaList: List<LegalServiceAreaResponse.ServiceArea>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name throws immediately, and the error cites both the property and the
        // JSON key, which are the same here.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // If a key repeats, the later value replaces the earlier one without complaint.
        1 -> serviceAreaList = serviceAreaListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serviceAreaList", "serviceAreaList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order. If both keys are missing, the error reports name, because
    // it is checked first.
    return LegalServiceAreaResponse.Prefecture(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        serviceAreaList = serviceAreaList ?:
            throw Util.missingProperty("serviceAreaList", "serviceAreaList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalServiceAreaResponse.Prefecture?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always writes name before serviceAreaList, whatever order the input used.
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("serviceAreaList")
    serviceAreaListAdapter.toJson(writer, value.serviceAreaList)
    writer.endObject()
  }

  /**
   * The capacity 57 is 21 + 35 + 1, matching the built text exactly.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("LegalServiceAreaResponse.Prefecture").append(')')
  }
}
