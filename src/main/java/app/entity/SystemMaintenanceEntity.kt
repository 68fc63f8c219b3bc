/*
 * Flattens the localized texts of a SystemMaintenanceModel into separate Japanese and English
 * string fields, so the record holds only plain values next to the availability flag and the
 * update time.
 */
package app.entity

import app.booking.SystemMaintenanceModel
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import org.threeten.bp.ZonedDateTime

/**
 * サービスのメンテナンス情報。
 */
data class SystemMaintenanceEntity(
    val id: Int = 0,
    val available: Boolean,
    val infoUrlJa: String?,
    val infoUrlEn: String?,
    val infoTitleJa: String,
    val infoTitleEn: String,
    val bodyJa: String,
    val bodyEn: String,
    val updatedAt: ZonedDateTime,
) {
    companion object Factory {
        fun fromModel(model: SystemMaintenanceModel): SystemMaintenanceEntity {
            // infoUrl is optional on the model, so both URL fields become null when it is absent,
            // while the title and body are always read in both languages; id stays at its default
            // of 0.
            return SystemMaintenanceEntity(
                available = model.available,
                infoUrlJa = model.infoUrl?.getText(LanguageCode.JAPANESE),
                infoUrlEn = model.infoUrl?.getText(LanguageCode.ENGLISH),
                infoTitleJa = model.infoTitle.getText(LanguageCode.JAPANESE),
                infoTitleEn = model.infoTitle.getText(LanguageCode.ENGLISH),
                bodyJa = model.body.getText(LanguageCode.JAPANESE),
                bodyEn = model.body.getText(LanguageCode.ENGLISH),
                updatedAt = model.updatedAt,
            )
        }
    }
}
