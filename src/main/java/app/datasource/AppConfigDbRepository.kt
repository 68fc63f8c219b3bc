package app.datasource

import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse
import jp.soldario.userapp.domain.model.AppConfigModel
import kotlinx.coroutines.flow.Flow

/**
 * The stored app config (the settings store): saved from the config response, read once, or
 * observed; null while no config has been saved.
 */
interface AppConfigDbRepository {
    suspend fun loadSettings(): AppConfigModel?

    fun settingsFlow(): Flow<AppConfigModel?>

    suspend fun saveSettings(res: AppConfigResponse)
}
