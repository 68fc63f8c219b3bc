/*
 * Records when the legal service area data was last updated, as a Room row whose id defaults to 0,
 * so create always writes that same key.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(tableName = "legal_service_area_updated_at")
data class LegalServiceAreaUpdatedAtEntity(

    @PrimaryKey
    val id: Int = 0,

    @ColumnInfo(name = "last_updated_at")
    val lastUpdatedAt: ZonedDateTime

) {

    companion object {

        fun create(
            lastUpdatedAt: ZonedDateTime
        ): LegalServiceAreaUpdatedAtEntity =
                LegalServiceAreaUpdatedAtEntity(
                    lastUpdatedAt = lastUpdatedAt
                )
    }
}
