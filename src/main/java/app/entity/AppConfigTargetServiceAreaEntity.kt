/*
 * Persists named service areas, each with a search range, in a Room table whose rows belong to an
 * AppConfigEntity row through related_id. Deleting that parent row also deletes its areas by
 * cascade. The companion copies only the name and search range from the API's legal service area
 * response.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse

@Entity(
    tableName = "app_config__target_service_area",
    foreignKeys = [
        ForeignKey(
            entity = AppConfigEntity::class,
            parentColumns = ["id"],
            childColumns = ["related_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class AppConfigTargetServiceAreaEntity(

    @PrimaryKey
    val key: Int = 0,

    @ColumnInfo(name = "related_id", index = true)
    val relatedId: Int = 0,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "search_range")
    val searchRange: Int

) {

    companion object {

        fun create(
            response: AppConfigResponse.FeatureSettings.LegalServiceArea
        ): AppConfigTargetServiceAreaEntity =
                AppConfigTargetServiceAreaEntity(
                    name = response.name,
                    searchRange = response.searchRange
                )
    }
}
