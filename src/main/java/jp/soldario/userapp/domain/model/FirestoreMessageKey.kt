/*
 * Wraps a raw string key as a value object. Equality and hashing follow the string alone, toString
 * returns it unchanged, and the parcel carries only that string.
 */
package jp.soldario.userapp.domain.model

import android.os.Parcel
import android.os.Parcelable

class FirestoreMessageKey(

    val rawValue: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirestoreMessageKey) {
            return false
        }
        if (this.rawValue != other.rawValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return rawValue.hashCode()
    }

    override fun toString(): String {
        return rawValue
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(this.rawValue)

    }

    companion object FirestoreMessageKeyCreatorHolder {

        @JvmField
        val CREATOR: Parcelable.Creator<FirestoreMessageKey> = FirestoreMessageKeyCreator()

    }

    class FirestoreMessageKeyCreator : Parcelable.Creator<FirestoreMessageKey> {

        override fun createFromParcel(parcel: Parcel): FirestoreMessageKey {

            // readString()!! throws NullPointerException if the parcel holds null here, so no
            // instance with a null key can be created this way.
            val rawValue = parcel.readString()!!

            return FirestoreMessageKey(
                rawValue
            )

        }

        override fun newArray(size: Int): Array<FirestoreMessageKey?> {
            return arrayOfNulls(size)
        }

    }

}
