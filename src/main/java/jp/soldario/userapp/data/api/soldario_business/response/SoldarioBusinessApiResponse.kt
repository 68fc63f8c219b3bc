/*
 * Open holder for nested response types. ErrorMessageOnly binds a JSON body's "error" key to a
 * required, non-null SoldarioBizErrorCode.
 */
package jp.soldario.userapp.data.api.soldario_business.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioBizErrorCode

open class SoldarioBusinessApiResponse {
    @JsonClass(generateAdapter = true)
    data class ErrorMessageOnly(
        @Json(name= "error")
        val error : SoldarioBizErrorCode
    )
}
