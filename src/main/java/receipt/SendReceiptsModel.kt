/*
 * Holds a receipt addressee and mail address, built from a SendReceiptsEntity by copying its two
 * fields.
 */
package receipt

import app.entity.SendReceiptsEntity

/**
 * 領収書送付用の宛名とメールアドレス
 */
data class SendReceiptsModel(val addressee: String,
                             val mailAddress: String){
    companion object {
        fun fromEntity(entity: SendReceiptsEntity) =
                SendReceiptsModel(entity.addressee,
                                    entity.mailAddress)
    }
}
