/*
 * Keeps a MirairoLinkStatus value in a Room row whose id defaults to 0, giving it one fixed key.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.soldario.userapp.domain.model.MirairoLinkStatus

@Entity(tableName = "mirairo_link_status")
data class MirairoLinkStatusEntity(

    @PrimaryKey
    val id: Int = 0,

    @ColumnInfo(name = "mirairo_link_status")
    val mirairoLinkStatus: MirairoLinkStatus

)
