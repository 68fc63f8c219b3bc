/*
 * Stores the launch-time AppConfigState as a flat entity. fromAppConfigState maps each state to
 * one State constant. Only the system maintenance case carries a SystemMaintenanceEntity, built by
 * fromModel, which splits each localized text into a Japanese and an English column.
 */
package jp.soldario.userapp.data.db.entity

import app.booking.SystemMaintenanceModel
import app.launch.AppConfigState
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import org.threeten.bp.ZonedDateTime

/**
 * id defaults to 0. systemMaintenance is non-null only for SYSTEM_MAINTENANCE, as
 * fromAppConfigState builds it.
 */
data class AppConfigStateEntity(
    val id: Int = 0,
    val appConfigState: State,
    val systemMaintenance: SystemMaintenanceEntity?
) {

    enum class State {
        NOT_STARTED, ERROR, EULA_UPDATE, PP_UPDATE, FORCE_UPDATE, SYSTEM_MAINTENANCE, COMPLETED
    }

    data class SystemMaintenanceEntity(
        val available: Boolean,
        val infoUrlJa: String?,
        val infoUrlEn: String?,
        val infoTitleJa: String,
        val infoTitleEn: String,
        val bodyJa: String,
        val bodyEn: String,
        val updatedAt: ZonedDateTime
    ) {
        companion object {
            /**
             * Each localized value is resolved once per language. infoUrl is optional, so both URL
             * columns become null when the model has none, while title and body are always
             * resolved.
             */
            fun fromModel(model: SystemMaintenanceModel) = SystemMaintenanceEntity(
                available = model.available,
                infoUrlJa = model.infoUrl?.getText(LanguageCode.JAPANESE),
                infoUrlEn = model.infoUrl?.getText(LanguageCode.ENGLISH),
                infoTitleJa = model.infoTitle.getText(LanguageCode.JAPANESE),
                infoTitleEn = model.infoTitle.getText(LanguageCode.ENGLISH),
                bodyJa = model.body.getText(LanguageCode.JAPANESE),
                bodyEn = model.body.getText(LanguageCode.ENGLISH),
                updatedAt = model.updatedAt
            )
        }
    }

    companion object {
        /**
         * The object cases map one-to-one onto State constants with no maintenance payload. Only
         * SystemMaintenance is matched by type, because it is the only case that carries a model
         * to copy.
         */
        fun fromAppConfigState(appConfigState: AppConfigState) = when (appConfigState) {
            AppConfigState.Completed ->
                AppConfigStateEntity(appConfigState = State.COMPLETED, systemMaintenance = null)
            AppConfigState.Error ->
                AppConfigStateEntity(appConfigState = State.ERROR, systemMaintenance = null)
            AppConfigState.EulaUpdate ->
                AppConfigStateEntity(appConfigState = State.EULA_UPDATE, systemMaintenance = null)
            AppConfigState.ForceUpdate ->
                AppConfigStateEntity(appConfigState = State.FORCE_UPDATE, systemMaintenance = null)
            AppConfigState.NotStarted ->
                AppConfigStateEntity(appConfigState = State.NOT_STARTED, systemMaintenance = null)
            AppConfigState.PpUpdate ->
                AppConfigStateEntity(appConfigState = State.PP_UPDATE, systemMaintenance = null)
            is AppConfigState.SystemMaintenance ->
                AppConfigStateEntity(
                    appConfigState = State.SYSTEM_MAINTENANCE,
                    systemMaintenance = SystemMaintenanceEntity.fromModel(appConfigState.model)
                )
        }
    }
}
