/*
 * Stores a message tied to an order in Room, with its embedded order number, send time in Unix
 * milliseconds, text and read flag.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.soldario.userapp.domain.model.OrderNo

@Entity(tableName = "new_message")
data class NewMessageEntity(

    @PrimaryKey
    val id: Int = 0,

    @Embedded
    val orderNo: OrderNo,

    @ColumnInfo(name = "send_datetime_unix_time_mills")
    val sendDate: Long,

    @ColumnInfo(name = "message")
    val message: String,

    @ColumnInfo(name = "is_read")
    val isRead: Boolean
)
