/*
 * Holds a client id and secret as strings; create fills them from the toString of two typed values
 * and leaves id at its default of zero.
 */
package app.entity

import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode

data class BaseSystemClientInfoEntity(
    val id: Int = 0,
    val clientId: String,
    val clientSecret: String
) {
    companion object Factory {
        fun create(clientId: CarTypeCode2, clientSecret: PaymentMethodCode): BaseSystemClientInfoEntity {
            return BaseSystemClientInfoEntity(
                clientId = clientId.toString(),
                clientSecret = clientSecret.toString()
            )
        }
    }
}
