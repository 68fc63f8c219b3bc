package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(
    tableName = "reverse_geo"
)
/**
 * The timestamp default is taken in epoch milliseconds when the object is constructed, not when
 * Room inserts it.
 */
data class ReverseGeoEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    val id: Int = 0,
    @ColumnInfo(name = "lat")
    val lat: Double,
    @ColumnInfo(name = "lon")
    val lon: Double,
    @ColumnInfo(name = "address_ja")
    val addressJa: String,
    @ColumnInfo(name = "address_en")
    val addressEn: String,
    /** 登録されたタイムスタンプを記録するカラム */
    @ColumnInfo(name = "timestamp")
    val timestamp: Long = ZonedDateTime.now().toInstant().toEpochMilli(),
)
