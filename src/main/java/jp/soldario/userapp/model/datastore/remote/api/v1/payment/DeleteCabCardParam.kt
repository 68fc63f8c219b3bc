/*
 * Holds two required strings, appKey and cabKaiinId, written and read by a generated Moshi
 * adapter.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCabCardParam(
    val appKey : String,
    val cabKaiinId : String,
)
