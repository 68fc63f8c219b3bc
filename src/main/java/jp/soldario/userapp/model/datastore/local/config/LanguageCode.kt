/*
 * Holds the two supported language codes, whose string form is the raw code, and converts them to
 * and from JSON strings with a Moshi adapter.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * ISO 639-1
 */
enum class LanguageCode(private val rawValue: String) {
  JAPANESE("ja"),
  ENGLISH("en");

  override fun toString(): String = rawValue

  companion object {
    fun of(lang: String): LanguageCode {
      // Matching ignores case and any unknown code becomes ENGLISH, so "JA" gives JAPANESE while
      // "fr" gives ENGLISH.
      val key = lang.lowercase()
      return values().firstOrNull { it.rawValue == key } ?: ENGLISH
    }
  }
  object Adapter : JsonAdapter<LanguageCode>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LanguageCode = of(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: LanguageCode?) {
      requireNotNull(value)
      writer.value(value.rawValue)
    }
  }
}
