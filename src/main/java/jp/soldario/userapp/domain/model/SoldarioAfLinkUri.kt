/*
 * Wraps an https link whose af_dp query parameter may carry an s.ride URL, and turns it into a
 * SoldarioUri.
 */
package jp.soldario.userapp.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SoldarioAfLinkUri(
        val uri: Uri
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoldarioAfLinkUri> {
            override fun createFromParcel(parcel: Parcel): SoldarioAfLinkUri {
                return SoldarioAfLinkUri(parcel.readParcelable(SoldarioAfLinkUri::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<SoldarioAfLinkUri>(size)
        }

        /**
         * Only fromUri checks the scheme; the constructor and CREATOR accept any URI.
         */
        fun fromUri(uri: Uri): SoldarioAfLinkUri? {
            return if (uri.scheme == "https") SoldarioAfLinkUri(uri) else null
        }
    }

    fun toSoldarioUri(): SoldarioUri? {
        // getQueryParameter gives the decoded value, and fromUrl returns null unless that value
        // has the s.ride scheme.
        return SoldarioUri.fromUrl(uri.getQueryParameter("af_dp") ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }
}
