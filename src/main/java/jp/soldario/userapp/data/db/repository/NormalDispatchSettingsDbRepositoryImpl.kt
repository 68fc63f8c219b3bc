/*
 * Persists NormalDispatchSettings through CouponHistoryDao, converting between the settings model
 * and NormalDispatchSettingsEntity. Reads never yield null, because both the one-shot read and the
 * observed flow fall back to NormalDispatchSettings.DEFAULT when no entity is stored. Callers
 * therefore see the defaults until saveUserPlace writes a value.
 */
package jp.soldario.userapp.data.db.repository

import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dao.CouponHistoryDao
import app.datasource.DispatchSettingsRepository
import app.dispatch2.NormalDispatchSettings
import app.entity.NormalDispatchSettingsEntity

class NormalDispatchSettingsDbRepositoryImpl(
     private val dao: CouponHistoryDao
) : DispatchSettingsRepository {
    override suspend fun refreshUserPlaces(): NormalDispatchSettings {
        val normalDispatchSettingsEntity = dao.findCouponHistory()
        ErrorLogger.instance.log("Room NormalDispatchSettings get:$normalDispatchSettingsEntity")
        // A missing entity maps to DEFAULT, which keeps the declared return type non-null.
        return normalDispatchSettingsEntity?.let { NormalDispatchSettings.fromEntity(it) }
            ?:NormalDispatchSettings.DEFAULT
    }

    override fun observeUserPlaces(): Flow<NormalDispatchSettings> =
        dao.observeCouponHistory()
            .map { entity ->
                ErrorLogger.instance.log("Room NormalDispatchSettings observe:$entity")
                // The same fallback is applied per emission, so a null from the DAO reaches
                // observers as DEFAULT.
                entity?.let { NormalDispatchSettings.fromEntity(it) }
                        ?:NormalDispatchSettings.DEFAULT
            }

    override suspend fun saveUserPlace(settings: NormalDispatchSettings){
        ErrorLogger.instance.log("Room NormalDispatchSettings insert:$settings")
        dao.insertCouponHistory(NormalDispatchSettingsEntity.create(settings))
    }
}
