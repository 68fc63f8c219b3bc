/*
 * Persists one wrapping-car record from the app config response in a Room table tied to an
 * AppConfigEntity row by related_id, and those rows are deleted by cascade with their parent. The
 * id comes from the response and is the primary key, so two records with the same id share one
 * key. The companion maps the response field by field.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse

@Entity(
    tableName = "app_config__wrapping_car",
    foreignKeys = [
        ForeignKey(
            entity = AppConfigEntity::class,
            parentColumns = ["id"],
            childColumns = ["related_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class AppConfigWrappingCarEntity(

    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "related_id", index = true)
    val relatedId: Int = 0,

    @ColumnInfo(name = "prefectures")
    val prefectures: List<String>,

    @ColumnInfo(name = "icon_url")
    val iconUrl: String,

    @ColumnInfo(name = "intro_url")
    val introUrl: String,

    @ColumnInfo(name = "contents_package_url")
    val contentsPackageUrl: String?,

    @ColumnInfo(name = "movie_url")
    val movieUrl: String?,

    @ColumnInfo(name = "start_at")
    val startAt: String,

    @ColumnInfo(name = "stop_at")
    val stopAt: String,

    @ColumnInfo(name = "version")
    val version: Int,

    @ColumnInfo(name = "format_version")
    val formatVersion: Int

) {

    companion object {

        /**
         * relatedId is not set here and stays 0 until the caller assigns the parent config id.
         */
        fun create(
            response: AppConfigResponse.WrappingCar
        ): AppConfigWrappingCarEntity =
            AppConfigWrappingCarEntity(
                id = response.id,
                prefectures = response.prefectures,
                iconUrl = response.iconUrl,
                introUrl = response.introUrl,
                contentsPackageUrl = response.contentsPackageUrl,
                movieUrl = response.additionalContents?.movieUrl,
                startAt = response.startAt,
                stopAt = response.stopAt,
                version = response.version,
                formatVersion = response.formatVersion
            )
    }
}
