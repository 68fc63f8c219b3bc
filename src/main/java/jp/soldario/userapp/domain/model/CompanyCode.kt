/*
 * Wraps a company code string as a value type that can be parcelled, written to JSON as a plain
 * string, and read as a CharSequence through delegation to that string. Equality, hashing and
 * toString all use only the wrapped string, so two instances with the same code are
 * interchangeable as map keys.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CompanyCode(private val rawValue: String) : Parcelable, CharSequence by rawValue {
  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(rawValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CompanyCode) return false
    if (rawValue != other.rawValue) return false
    return true
  }

  override fun hashCode(): Int = rawValue.hashCode()
  override fun toString() = rawValue

  object Adapter : JsonAdapter<CompanyCode>() {
    @FromJson override fun fromJson(reader: JsonReader): CompanyCode = CompanyCode(reader.nextString())

    @ToJson override fun toJson(writer: JsonWriter, value: CompanyCode?) {
      // A null value throws instead of writing JSON null.
      writer.value(requireNotNull(value).rawValue)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<CompanyCode> {
      // Reads the single string that writeToParcel wrote; a null string there throws.
      override fun createFromParcel(parcel: Parcel) = CompanyCode(parcel.readString()!!)
      override fun newArray(size: Int): Array<out CompanyCode?> = arrayOfNulls(size)
    }
  }
}
