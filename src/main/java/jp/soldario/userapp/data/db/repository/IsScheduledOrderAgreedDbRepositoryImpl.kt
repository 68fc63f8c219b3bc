/*
 * Saves and reads the scheduled-order agreement flag through ScheduledOrderAgreedDao, as
 * ReceiptSettingSource requires.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ScheduledOrderAgreedDao
import app.datasource.ReceiptSettingSource
import app.entity.IsScheduledOrderAgreedEntity

class IsScheduledOrderAgreedDbRepositoryImpl(
    private val dao: ScheduledOrderAgreedDao,
) : ReceiptSettingSource {
    override suspend fun saveSetting(isAgree: Boolean) {
        val agreed = IsScheduledOrderAgreedEntity(
            isAgreed = isAgree
        )
        dao.upsertScheduledOrderAgreed(agreed)
    }

    override suspend fun fetchSetting(): Boolean {
        val agreed = dao.getScheduledOrderAgreed()
        // When no row is stored yet, this reads as false, so a caller cannot tell "refused" from
        // "never asked".
        return agreed?.isAgreed ?: false
    }
}
