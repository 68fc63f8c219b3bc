/*
 * Saves and reads the auto-fare agreement flag through AutoFareAgreedDao, as PushSettingSource
 * requires.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.AutoFareAgreedDao
import app.datasource.PushSettingSource
import app.entity.IsAutoFareAgreedEntity

class IsAutoFareAgreedDbRepositoryImpl(
    private val dao: AutoFareAgreedDao,
) : PushSettingSource {
    override suspend fun saveSetting(isAgree: Boolean) {
        val entity = IsAutoFareAgreedEntity(
            isAutoFareAgreed = isAgree
        )
        dao.upsert(entity)
    }

    override suspend fun fetchSetting(): Boolean {
        val agreed = dao.getAutoFareAgreed()
        // When no row is stored yet, this reads as not agreed, so callers never see null.
        return agreed?.isAutoFareAgreed ?: false
    }
}
