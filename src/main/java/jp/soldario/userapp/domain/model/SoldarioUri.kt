/*
 * Wraps an s.ride deep link URI, validated at construction, and classifies it by host into a
 * Target. fromIntent is the entry point for incoming VIEW intents: s.ride data is wrapped
 * directly, while https links on the two configured domains are converted through SoldarioLinkUri
 * or SoldarioAfLinkUri, which both end in fromUri. The URI is the only state, so equality,
 * ordering, toString and parcelling all come from it.
 */
package jp.soldario.userapp.domain.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import jp.soldario.userapp.R

data class SoldarioUri(
        val uri: Uri
) : Parcelable, Comparable<SoldarioUri> {

    enum class Target {
        CONCUR,
        MIRAIRO,
        MIRAIRO_AUTH_CODE,
        ORDER_SETTING,
        SOLDARIO_WALLET,
        COUPON,
        FRIEND_REFERRAL,
        SOLDARIO_PREMIUM,
        NEWS,
        BUSINESS_AUTH_TOKEN,
        VTS,
        RESERVE,
        ACCOUNT,
        FAVORITE,
        PAYMENT,
        POINT,
        UNKNOWN;
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoldarioUri> {
            override fun createFromParcel(parcel: Parcel): SoldarioUri {
                return SoldarioUri(parcel.readParcelable(SoldarioUri::class.java.classLoader)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<SoldarioUri>(size)
        }


        /**
         * Returns null for any action other than ACTION_VIEW, or for any scheme or host that
         * matches none of the three checks.
         */
        fun fromIntent(context: Context, intent: Intent): SoldarioUri? {
            val isSoldarioScheme = intent.action == Intent.ACTION_VIEW
                    && intent.scheme == "s.ride"

            val isAppLinks = intent.action == Intent.ACTION_VIEW
                    && intent.scheme == "https"
                    && intent.data?.host == context.getString(R.string.domain)

            val isAfLinks = intent.action == Intent.ACTION_VIEW
                    && intent.scheme == "https"
                    && intent.data?.host == context.getString(R.string.af_domain)

            return when {
                // The when takes the first matching branch, so if both domain resources held the
                // same host, the SoldarioLinkUri path would win.
                isSoldarioScheme -> intent.data?.let { fromUri(it) }

                // isAppLinks only holds when data has a host, so checkNotNull cannot throw here.
                isAppLinks -> SoldarioLinkUri.fromUri(checkNotNull(intent.data))?.toSoldarioUri()

                isAfLinks -> SoldarioAfLinkUri.fromUri(checkNotNull(intent.data))?.toSoldarioUri()

                else -> null
            }
        }

        fun fromUri(uri: Uri): SoldarioUri? {
            if (uri.scheme != "s.ride") {
                return null
            }

            // A percent-encoded query is decoded before wrapping
            val uriWithPercentEncoding = if (uri.encodedQuery?.contains('%') == true) {
                Uri.parse(Uri.decode(uri.toString()))
            } else {
                uri
            }

            return SoldarioUri(uriWithPercentEncoding)
        }

        fun fromUrl(string: String): SoldarioUri? {
            return fromUri(Uri.parse(string))
        }
    }

    init {
        // Every construction path, including CREATOR, passes through this check; fromUri screens
        // the scheme first so it can return null instead.
        require(uri.scheme == "s.ride") {
            "Supplied URI has unexpected scheme (${uri.scheme})."
        }
    }

    val target: Target
        get() = when (uri.host) {
            "mirairo-authcode" -> Target.MIRAIRO_AUTH_CODE
            "concur" -> Target.CONCUR
            "coupon" -> Target.COUPON
            "refer-a-friend" -> Target.FRIEND_REFERRAL
            "account" -> Target.ACCOUNT
            "payment" -> Target.PAYMENT
            "vts" -> Target.VTS
            "news" -> Target.NEWS
            "point" -> Target.POINT
            "subscription" -> Target.SOLDARIO_PREMIUM
            "sbiz_auth_token" -> Target.BUSINESS_AUTH_TOKEN
            "favorite" -> Target.FAVORITE
            "mirairo" -> Target.MIRAIRO
            "reserve" -> Target.RESERVE
            "ordersetting" -> Target.ORDER_SETTING
            "soldario_wallet" -> Target.SOLDARIO_WALLET
            else -> Target.UNKNOWN
        }

    override fun compareTo(other: SoldarioUri): Int {
        // Android's Uri compares by string form, so ordering is lexicographic on the full URI
        // text.
        return this.uri.compareTo(other.uri)
    }

    fun getQueryParameter(key: String): String? {
        return uri.getQueryParameter(key)
    }

    fun getQueryParameters(key: String): List<String> {
        return uri.getQueryParameters(key)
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
