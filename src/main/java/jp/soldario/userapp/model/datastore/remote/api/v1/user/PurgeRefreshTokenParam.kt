/*
 * Holds the app key and refresh token, both empty until set.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurgeRefreshTokenParam {
    var appKey : String = ""
    var refreshToken : String = ""
}
