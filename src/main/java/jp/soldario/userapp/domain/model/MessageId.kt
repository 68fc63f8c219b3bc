/*
 * Wraps a message ID string for Parcels and Moshi JSON, and flags two kinds of special IDs by
 * exact string match: one template ID and a fixed list of reserved IDs.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

data class MessageId(val rawValue: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    /**
     * Compares against the same literal that templateId holds, so templateId.isTemplate() is true.
     */
    fun isTemplate(): Boolean = this.rawValue == "tpl5"

    fun isReserved(): Boolean {
        // The match is exact and case-sensitive: "user0008" matches, but "User0008" does not.
        return rawValue in reservedIds
    }

    override fun toString(): String = rawValue

    object Adapter : JsonAdapter<MessageId>() {
        @com.squareup.moshi.FromJson
        override fun fromJson(reader: JsonReader): MessageId? {
            return MessageId(rawValue = reader.nextString())
        }
        @com.squareup.moshi.ToJson
        override fun toJson(writer: JsonWriter, value: MessageId?) {
            // A null value is written as JSON null rather than throwing.
            writer.value(value?.rawValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<MessageId> {
        val reservedIds: List<String> = listOf("user0008", "8")
        val templateId: MessageId = MessageId("tpl5")

        override fun createFromParcel(parcel: Parcel): MessageId {
            return MessageId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageId?> {
            return arrayOfNulls(size)
        }
    }
}
