/*
 * Converts GetCarInfoRequestParam to and from a JSON object with one key, GetCarInfo, and hands
 * its value to the GetCarInfoParam adapter from the same Moshi instance. Reading skips any other
 * keys, and the nested value must be present and non-null. Writing emits only the GetCarInfo key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetCarInfoRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarInfoRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GetCarInfo")

  private val getCarInfoAdapter: JsonAdapter<GetCarInfoParam> =
      moshi.adapter(GetCarInfoParam::class.java, emptySet(), "getCarInfo")

  /**
   * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetCarInfoRequestParam").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCarInfoRequestParam {
    var getCarInfo: GetCarInfoParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // The error names both the Kotlin property getCarInfo and the JSON key GetCarInfo.
             getCarInfo = getCarInfoAdapter.fromJson(reader) ?: throw unexpectedNull("getCarInfo",
                 "GetCarInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a GetCarInfo key throws, because the property has no default.
    return GetCarInfoRequestParam(
        getCarInfo = getCarInfo ?: throw missingProperty("getCarInfo", "GetCarInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarInfoRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GetCarInfo")
    getCarInfoAdapter.toJson(writer, value_.getCarInfo)
    writer.endObject()
  }
}
