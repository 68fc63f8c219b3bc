/*
 * Wraps the purge payload under a single PurgeRefreshToken key, which is null until set.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurgeRefreshTokenRequestParam {
    var PurgeRefreshToken:PurgeRefreshTokenParam? = null
}
