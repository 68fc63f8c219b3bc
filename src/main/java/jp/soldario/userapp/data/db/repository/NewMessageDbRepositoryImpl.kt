/*
 * Adapts NewMessageDao to NewMessageRepository by turning stored NewMessageEntity rows into
 * NewMessage models and logging each read and write. Both get and observe return null when the DAO
 * yields no entity. updateIsRead loads the current row and changes its flag, then writes it back
 * through the same insertStatus call that insert uses.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dao.NewMessageDao
import app.datasource.NewMessageRepository
import app.entity.NewMessageEntity
import jp.soldario.userapp.domain.model.OrderNo
import message.NewMessage

class NewMessageDbRepositoryImpl(
    private val dao: NewMessageDao
) : NewMessageRepository {
    override suspend fun get(): NewMessage? {
        val mirairoLinkStatusEntity = dao.loadStatus()
        ErrorLogger.instance.log("Room NewMessage get:$mirairoLinkStatusEntity")
        return mirairoLinkStatusEntity?.let { NewMessage.fromEntity(it) }
    }

    /**
     * Each DAO emission is mapped on its own, so a null entity becomes a null message instead of
     * ending the flow.
     */
    override fun observe(): Flow<NewMessage?> =
        dao.observeStatus()
            .map { entity ->
                ErrorLogger.instance.log("Room NewMessage observe:$entity")
                entity?.let { NewMessage.fromEntity(it) }
            }

    override suspend fun delete() {
        ErrorLogger.instance.log("Room NewMessage delete")
        dao.clearStatus()
    }

    override suspend fun insert(orderNo: OrderNo, sendDate: Long, message: String) {
        ErrorLogger.instance.log("Room NewMessage insert:($orderNo,$sendDate)")
        // The id is left to the entity's default value.
        dao.insertStatus(NewMessageEntity(orderNo = orderNo, sendDate = sendDate, message = message, isRead = false))
    }

    override suspend fun updateIsRead(isRead: Boolean) {
        val entity = dao.loadStatus()
        // With no stored message there is nothing to mark, so a warning is logged and nothing is
        // written.
        if (entity == null) {
            ErrorLogger.instance.warn("Room NewMessage is Null.")
            return
        }
        ErrorLogger.instance.log("Room NewMessage updateIsRead:$isRead")

        // copy keeps every other field of the loaded entity, including its id, and changes only
        // isRead.
        dao.insertStatus(entity.copy(isRead = isRead))
    }

}
