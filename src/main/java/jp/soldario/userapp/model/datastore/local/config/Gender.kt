/*
 * Maps integer gender codes to enum constants that each carry a resource id, and converts them to
 * and from JSON with a Moshi adapter that reads and writes the integer code.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.di2.ResourceIds

enum class Gender(val type: Int, val resId: Int) {
  MALE(1, ResourceIds.gender_male),
  FEMALE(2, ResourceIds.gender_female),
  OTHER(3, ResourceIds.gender_other);

  companion object {
    /**
     * A null or unmatched code falls back to OTHER, so 2 gives FEMALE while 0 or null gives OTHER.
     */
    fun getGenderFromType(type: Int?): Gender {
      return values().run {
        filter { type != null && type == it.type }
      }.run {
        if (!isEmpty()) {
          first()
        } else {
          OTHER
        }
      }
    }
  }

  object Adapter : JsonAdapter<Gender>() {
    @FromJson
    override fun fromJson(reader: JsonReader) = Gender.getGenderFromType(reader.nextInt())

    @ToJson
    override fun toJson(writer: JsonWriter, value: Gender?) {
      // A null value throws IllegalArgumentException instead of writing JSON null.
      requireNotNull(value)
      writer.value(value.type)
    }
  }
}
