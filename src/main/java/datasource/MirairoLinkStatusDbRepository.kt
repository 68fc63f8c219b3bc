package datasource

import jp.soldario.userapp.domain.model.MirairoLinkStatus
import kotlinx.coroutines.flow.Flow

/**
 * The stored link status with the Mirairo service; BEFORE_LINK while none is stored.
 */
interface MirairoLinkStatusDbRepository {
    suspend fun fetchLinkStatus(): MirairoLinkStatus

    suspend fun saveLinkStatus(status: MirairoLinkStatus)

    fun observe(): Flow<MirairoLinkStatus>
}
