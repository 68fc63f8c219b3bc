/*
 * Immutable message for an order, built in fromEntity by copying a stored NewMessageEntity's four
 * fields one to one.
 */
package message

import app.entity.NewMessageEntity
import jp.soldario.userapp.domain.model.OrderNo

data class NewMessage(
    val orderNo: OrderNo,
    val sendDate: Long,
    val message: String,
    val isRead:Boolean,
) {

    companion object {
        fun fromEntity(entity: NewMessageEntity):NewMessage {
            return NewMessage(entity.orderNo, entity.sendDate, entity.message, entity.isRead)
        }
    }

}
