package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one coupon_base_table row (id 0) that the coupon available, latest-expired and using rows
 * hang on through their related_id.
 */
@Entity(tableName = "coupon_base_table")
data class CouponBase(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 0
)
