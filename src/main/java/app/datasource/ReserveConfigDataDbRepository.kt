package app.datasource

import app.booking.ReserveLaunchConfig
import jp.soldario.userapp.domain.model.persist.api.soldario.LaunchConfigResponse
import jp.soldario.userapp.domain.model.persist.api.soldario.UserLaunchConfigResponse
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * The reserve launch config kept in the database (`ReserveConfigDataDbRepositoryImpl`), under the names the reserve
 * repository reads it by.
 */
interface ReserveConfigDataDbRepository {
    suspend fun fetchReserveConfig(): ReserveLaunchConfig?

    fun observeReserveConfig(): Flow<Option<ReserveLaunchConfig>>

    suspend fun saveReserveConfig(launchConfig: LaunchConfigResponse, response: UserLaunchConfigResponse)
}
