/*
 * Holds a receipt recipient's addressee and mail address, copied field by field from a
 * SendReceiptsModel, with id left at 0.
 */
package app.entity

import receipt.SendReceiptsModel

data class SendReceiptsEntity(
    val id: Int = 0,
    val addressee: String,
    val mailAddress: String
) {
    companion object {
        fun fromReceiptModel(model: SendReceiptsModel) = SendReceiptsEntity(
            addressee = model.addressee,
            mailAddress = model.mailAddress
        )
    }
}
