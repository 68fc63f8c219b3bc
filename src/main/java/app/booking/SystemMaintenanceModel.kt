/*
 * Builds one maintenance-notice model from one of three sources: a stored entity, a config API
 * response or an app-config state entity. Each factory pairs Japanese text with a second language
 * in a MultilingualString for the URL, title and body. It also copies the availability flag and
 * the update time.
 */
package app.booking

import app.core.DateTimeUtils
import app.entity.SystemMaintenanceEntity
import jp.soldario.userapp.data.api.soldario_config.response.SystemMaintenanceResponse
import jp.soldario.userapp.data.db.entity.AppConfigStateEntity
import jp.soldario.userapp.domain.model.MultilingualString
import org.threeten.bp.ZonedDateTime

data class SystemMaintenanceModel(
    val available: Boolean,
    val infoUrl: MultilingualString?,
    val infoTitle: MultilingualString,
    val body: MultilingualString,
    val updatedAt: ZonedDateTime,
) {
    companion object Factory {
        fun fromEntity(entity: SystemMaintenanceEntity): SystemMaintenanceModel = SystemMaintenanceModel(
            entity.available,
            if (entity.infoUrlJa != null && entity.infoUrlEn != null) MultilingualString(
                entity.infoUrlJa,
                entity.infoUrlEn
            ) else null,
            MultilingualString(entity.infoTitleJa, entity.infoTitleEn),
            MultilingualString(entity.bodyJa, entity.bodyEn),
            entity.updatedAt
        )

        fun fromResponse(response: SystemMaintenanceResponse): SystemMaintenanceModel = SystemMaintenanceModel(
            response.available,
            response.information.url?.let {
                MultilingualString(
                    it.ja,
                    it.default
                )
            },
            MultilingualString(
                response.information.title.ja, response.information.title.default),
            MultilingualString(response.information.body.ja, response.information.body.default),
            DateTimeUtils.instance.parseDateTime(response.updatedAt)
        )

        fun fromStateEntity(entity: AppConfigStateEntity.SystemMaintenanceEntity): SystemMaintenanceModel = SystemMaintenanceModel(
            entity.available,
            if (entity.infoUrlJa != null && entity.infoUrlEn != null) MultilingualString(
                entity.infoUrlJa,
                entity.infoUrlEn
            ) else null,
            MultilingualString(entity.infoTitleJa, entity.infoTitleEn),
            MultilingualString(entity.bodyJa, entity.bodyEn),
            entity.updatedAt
        )
    }
}
