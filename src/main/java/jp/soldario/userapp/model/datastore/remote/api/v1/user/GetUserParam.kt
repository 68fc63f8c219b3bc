/*
 * Request payload holding the app key; Moshi generates its JSON adapter.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserParam(
    val appKey: String = ""
)
