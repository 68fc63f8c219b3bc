/*
 * Saves the predetermined-agreement flag through SystemStateDao and reads it back either once or
 * as a Flow. Both reads treat a missing row as false.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.SystemStateDao
import app.datasource.LocationSettingSource
import app.entity.IsPredeterminedAgreedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsPredeterminedAgreedDbRepositoryImpl(
    private val dao: SystemStateDao,
) : LocationSettingSource {
    override suspend fun saveSetting(isAgree: Boolean) {
        val state = IsPredeterminedAgreedEntity(
            isPredeterminedAgreed = isAgree
        )
        // Each save builds a new entity that holds only the flag, with no read of the current
        // state first.
        dao.insert(state)
    }

    override suspend fun fetchSetting(): Boolean {
        // This is the one-shot read; observeSetting gives the same value and emits again whenever
        // the stored state changes.
        val agreed = dao.getSystemState()
        return agreed?.isPredeterminedAgreed ?: false
    }

    // ★ 未保存(null)の時はfalseを返す
    override fun observeSetting(): Flow<Boolean> {
        return dao.observeSystemState().map { entity ->
            entity?.isPredeterminedAgreed ?: false
        }
    }
}
