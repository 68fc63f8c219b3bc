/*
 * Converts between JSON and SystemMaintenanceResponse.Information, passing url, title and body to
 * the adapters Moshi supplies for those nested classes. fromJson walks one object, keeps the last
 * value for each known key and skips every other key. Title and body must be present with non-null
 * values. Url may be absent or null, and then it stays null. toJson always writes all three keys,
 * in the order url, title, body.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class SystemMaintenanceResponse_InformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemMaintenanceResponse.Information>() {
  /**
   * selectName yields 0 for url, 1 for title and 2 for body, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "body")

  private val urlAdapter: JsonAdapter<SystemMaintenanceResponse.Information.Url> =
      moshi.adapter(SystemMaintenanceResponse.Information.Url::class.java, emptySet(), "url")

  private val titleAdapter: JsonAdapter<SystemMaintenanceResponse.Information.Title> =
      moshi.adapter(SystemMaintenanceResponse.Information.Title::class.java, emptySet(), "title")

  private val bodyAdapter: JsonAdapter<SystemMaintenanceResponse.Information.Body> =
      moshi.adapter(SystemMaintenanceResponse.Information.Body::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): SystemMaintenanceResponse.Information {
    var url: SystemMaintenanceResponse.Information.Url? = null
    var title: SystemMaintenanceResponse.Information.Title? = null
    var body: SystemMaintenanceResponse.Information.Body? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here. Both {"url": null} and an object with no url key produce
        // url = null, unlike title and body.
        0 -> url = urlAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title or body throws only here, after endObject has consumed the whole object.
    return SystemMaintenanceResponse.Information(
        url = url,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: SystemMaintenanceResponse.Information?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    // The url key is written even when value.url is null; that null is passed on to urlAdapter.
    urlAdapter.toJson(writer, value.url)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("body")
    bodyAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  /**
   * 59 is the exact length of the result: the 21-character prefix, the 37-character nested name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("SystemMaintenanceResponse.Information").append(')') }
}
