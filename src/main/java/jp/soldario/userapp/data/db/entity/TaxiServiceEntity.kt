/*
 * Moshi-serializable copy of a taxi service response, storing the service id and its enabled flag.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.data.api.base_system.response.TaxiServiceResponse

@JsonClass(generateAdapter = true)
data class TaxiServiceEntity(
    val serviceId: String,
    val isEnabled: Boolean
) {
    companion object Factory {
        /**
         * Renames the response's `isEnable` to `isEnabled` and copies both values unchanged.
         */
        fun create(response: TaxiServiceResponse): TaxiServiceEntity {
            return TaxiServiceEntity(
                serviceId = response.serviceId,
                isEnabled = response.isEnable
            )
        }
    }
}
