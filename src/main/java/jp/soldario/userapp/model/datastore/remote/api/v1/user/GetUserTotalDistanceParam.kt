/*
 * Holds the app key sent in the total distance request.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserTotalDistanceParam(
    val appKey: String = ""
)
