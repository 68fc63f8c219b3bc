/*
 * Wraps a URI whose scheme must be https, carries it across Parcels, and uses the raw URI text as
 * its string form.
 */
package jp.soldario.userapp.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SoldarioInAppBrowsableUri(
        val uri: Uri
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoldarioInAppBrowsableUri> {
            override fun createFromParcel(parcel: Parcel): SoldarioInAppBrowsableUri {
                return SoldarioInAppBrowsableUri(parcel.readParcelable(SoldarioInAppBrowsableUri::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<SoldarioInAppBrowsableUri>(size)
        }

        fun fromUri(uri: Uri): SoldarioInAppBrowsableUri? {
            // Checking first lets callers get null for a non-https URI instead of the
            // IllegalArgumentException thrown by the init block.
            return if (uri.scheme == "https") SoldarioInAppBrowsableUri(uri) else null
        }
    }

    init {
        // Runs for every construction, including createFromParcel, so a parcelled URI is checked
        // again on the way back.
        require(uri.scheme == "https") {
            "Supplied URI has unexpected scheme (${uri.scheme})."
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    override fun toString(): String {
        return uri.toString()
    }

}
