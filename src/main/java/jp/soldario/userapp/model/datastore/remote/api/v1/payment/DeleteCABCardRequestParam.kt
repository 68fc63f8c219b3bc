/*
 * Wraps the optional DeleteCabCard parameter object sent as the delete call's JSON body.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCABCardRequestParam(
        val DeleteCabCard: DeleteCabCardParam?
)
