/*
 * Saves and reads the ride-share agreement flag through RideShareAgreedDao, as MailSettingSource
 * requires.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.RideShareAgreedDao
import app.datasource.MailSettingSource
import app.entity.IsRideShareAgreedEntity

class IsRideShareAgreedDbRepositoryImpl(
    private val dao: RideShareAgreedDao,
) : MailSettingSource {
    override suspend fun saveSetting(isAgree: Boolean) {
        val entity = IsRideShareAgreedEntity(
            isRideShare = isAgree
        )
        dao.upsertRideShareAgreed(entity)
    }

    override suspend fun fetchSetting(): Boolean {
        val agreed = dao.getRideShareAgreed()
        // When no row is stored yet, this reads as false, so a caller cannot tell "refused" from
        // "never asked".
        return agreed?.isRideShare ?: false
    }
}
