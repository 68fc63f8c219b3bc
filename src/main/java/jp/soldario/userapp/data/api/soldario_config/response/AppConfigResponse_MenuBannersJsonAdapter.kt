/*
 * Converts one menu banner JSON object into a MenuBanners and back; the object has a name, an img
 * map, an optional schema, and start and stop times. fromJson reads the keys in any order into
 * local nullables and skips unknown ones. After endObject, every field except schema must have
 * been seen with a non-null value, or construction fails. toJson writes all five keys in a fixed
 * order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppConfigResponse_MenuBannersJsonAdapter(
    moshi: Moshi,
): JsonAdapter<AppConfigResponse.MenuBanners>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "img", "schema", "start_at", "stop_at")

  /**
   * This one non-null String adapter is shared by name, start_at and stop_at, for both reading and
   * writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(),
      "name")


  /**
   * img must be a JSON object whose values are all strings, such as {"k":"v"}. Its adapter is
   * built from the parameterized type Map<String, String>.
   */
  private val imgAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), setOf(), "img")


  private val schemaAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "schema")



  override
  fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.MenuBanners").append(')') }

  override fun fromJson(reader: JsonReader): AppConfigResponse.MenuBanners {
    var name: String? = null
    var img: Map<String, String>? = null
    var schema: String? = null
    // start_at and stop_at are kept as raw strings, and no date parsing or ordering check happens
    // here.
    var startAt: String? = null
    var stopAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("name", "name", reader)
        1 -> img = imgAdapter.fromJson(reader) ?: throw unexpectedNull("img", "img", reader)
        // Only schema may be absent or null, and in that case it stays null.
        2 -> schema = schemaAdapter.fromJson(reader)
        3 -> startAt = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("startAt", "start_at", reader)
        4 -> stopAt = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("stopAt", "stop_at", reader)
      }
    }
    reader.endObject()
    return AppConfigResponse.MenuBanners(
        name = name ?: throw missingProperty("name", "name", reader),
        img = img ?: throw missingProperty("img", "img", reader),
        schema = schema,
        startAt = startAt ?: throw missingProperty("startAt", "start_at", reader),
        stopAt = stopAt ?: throw missingProperty("stopAt", "stop_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.MenuBanners?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("img")
    imgAdapter.toJson(writer, value_.img)
    writer.name("schema")
    schemaAdapter.toJson(writer, value_.schema)
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.startAt)
    writer.name("stop_at")
    stringAdapter.toJson(writer, value_.stopAt)
    writer.endObject()
  }
}
