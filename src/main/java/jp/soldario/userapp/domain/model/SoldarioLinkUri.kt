/*
 * Wraps an https link and converts it to a SoldarioUri by moving the first path segment into the
 * s.ride host.
 */
package jp.soldario.userapp.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SoldarioLinkUri(
        val uri: Uri
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoldarioLinkUri> {
            override fun createFromParcel(parcel: Parcel): SoldarioLinkUri {
                return SoldarioLinkUri(parcel.readParcelable(SoldarioLinkUri::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<SoldarioLinkUri>(size)
        }

        fun fromUri(uri: Uri): SoldarioLinkUri? {
            return if (uri.scheme == "https") SoldarioLinkUri(uri) else null
        }
    }

    // Turns https://<host>/<target>/<rest>?<query> into s.ride://<target>/<rest>?<query>
    fun Uri.toSoldarioSchemeUri(): Uri {
        return buildUpon()
                .scheme("s.ride")
                .authority(pathSegments.first())
                .path(pathSegments.drop(1).joinToString("/"))
                .encodedQuery(query)
                .build()
    }

    fun toSoldarioUri(): SoldarioUri {
        // The scheme is set to s.ride above, so fromUri returns non-null and checkNotNull only
        // narrows the type.
        return checkNotNull(SoldarioUri.fromUri(uri.toSoldarioSchemeUri()))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

}
