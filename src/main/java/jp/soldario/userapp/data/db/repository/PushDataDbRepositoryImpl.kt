/*
 * Saves push messages through the DAO and reads them back as a live stream of their push type
 * strings.
 */
package jp.soldario.userapp.data.db.repository

import app.datasource.PushDataDbRepository
import app.dao.NormalPushDataDao
import app.entity.PushDataEntity
import jp.soldario.userapp.data.api.base_system.response.GetPushMessageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PushDataDbRepositoryImpl constructor(
    private val pushDataDao: NormalPushDataDao,
) : PushDataDbRepository {

    override suspend fun savePushMessage(response: GetPushMessageResponse) {
        // Only each message's pushType is kept: fromPushType builds the row from it, so all other
        // response fields are dropped before the insert.
        val appPushDataList = response.pushMessages.map { PushDataEntity.fromPushType(it.pushType) }
        pushDataDao.insertNormalPushData(appPushDataList)
    }

    override fun observePushMessages(): Flow<List<String>> {
        // Each DAO emission is mapped row by row back to pushType, so the flow emits the stored
        // types in the order the DAO returns them.
        return pushDataDao.observeNormalPushData().map { it.map { d -> d.pushType } }
    }
}
