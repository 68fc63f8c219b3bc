/*
 * Converts one wrapping car entry of the app config between JSON and
 * AppConfigResponse.WrappingCar. fromJson reads ten keys in any order into nullable locals and
 * skips unknown ones. After the object closes, it builds the result and fails with a
 * JsonDataException for any required key that is absent. Six string fields share one adapter and
 * the two version numbers share another. additional_contents is the only optional key, and its
 * nested object is handed to whatever adapter Moshi resolves for AdditionalContent. toJson writes
 * every key back under its snake_case name in declaration order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class AppConfigResponse_WrappingCarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigResponse.WrappingCar>() {
    /**
     * The position of each name is the branch number in fromJson: for example start_at is 6 and
     * format_version is 9, so both lists must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "prefectures", "icon_url", "intro_url", "contents_package_url",
        "additional_contents", "start_at", "stop_at", "version", "format_version")
    /**
     * One non-null String adapter serves id, the three URLs, start_at and stop_at, so all six
     * reject JSON null the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")
    /**
     * newParameterizedType keeps the String element type, so Moshi picks a list adapter that reads
     * each element as a string instead of an untyped list.
     */
    private val prefecturesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "prefectures")
    /**
     * Declared nullable because additional_contents may be absent or null and still produce a
     * WrappingCar.
     */
    private val additionalContentsAdapter: JsonAdapter<AppConfigResponse.WrappingCar.AdditionalContent?> =
        moshi.adapter(AppConfigResponse.WrappingCar.AdditionalContent::class.java, emptySet(),
        "additionalContents")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "version")

    override fun fromJson(reader: JsonReader): AppConfigResponse.WrappingCar {
        var id: String? = null
        var prefectures: List<String>? = null
        var iconUrl: String? = null
        var introUrl: String? = null
        var contentsPackageUrl: String? = null
        var additionalContents: AppConfigResponse.WrappingCar.AdditionalContent? = null
        var startAt: String? = null
        var stopAt: String? = null
        var version: Int? = null
        var formatVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A present but null value fails right away; the error carries both the Kotlin name
            // and the JSON name, for example "iconUrl" and "icon_url".
            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> prefectures = prefecturesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("prefectures", "prefectures", reader)
            2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                "icon_url", reader)
            3 -> introUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introUrl",
                "intro_url", reader)
            4 -> contentsPackageUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contentsPackageUrl", "contents_package_url", reader)
            // No null check here, so null or a missing key leaves additionalContents null.
            5 -> additionalContents = additionalContentsAdapter.fromJson(reader)
            6 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt",
                "start_at", reader)
            7 -> stopAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAt",
                "stop_at", reader)
            8 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
                reader)
            9 -> formatVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatVersion",
                "format_version", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue discards the whole value, including nested arrays and objects, so
              // unknown structured keys never break the loop.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Each required field is checked in turn, so if several are missing only the first one in
        // this list is reported, for example id before prefectures.
        return AppConfigResponse.WrappingCar(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            prefectures = prefectures ?: throw Util.missingProperty("prefectures", "prefectures", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
            introUrl = introUrl ?: throw Util.missingProperty("introUrl", "intro_url", reader),
            contentsPackageUrl = contentsPackageUrl ?: throw Util.missingProperty("contentsPackageUrl",
                "contents_package_url", reader),
            additionalContents = additionalContents,
            startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            stopAt = stopAt ?: throw Util.missingProperty("stopAt", "stop_at", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            formatVersion = formatVersion ?: throw Util.missingProperty("formatVersion", "format_version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigResponse.WrappingCar?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("prefectures")
        prefecturesAdapter.toJson(writer, value_.prefectures)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("intro_url")
        stringAdapter.toJson(writer, value_.introUrl)
        writer.name("contents_package_url")
        stringAdapter.toJson(writer, value_.contentsPackageUrl)
        writer.name("additional_contents")
        // Writes the nested object through the same adapter used for reading; a null value follows
        // the writer's null handling.
        additionalContentsAdapter.toJson(writer, value_.additionalContents)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("stop_at")
        stringAdapter.toJson(writer, value_.stopAt)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("format_version")
        intAdapter.toJson(writer, value_.formatVersion)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) {
          append("GeneratedJsonAdapter(").append("AppConfigResponse.WrappingCar").append(')')
        }
}
