package app.datasource

import receipt.SendReceiptsModel

/**
 * The receipt recipient is saved one at a time and read back by get, under the names
 * SendReceiptsDbRepositoryImpl overrides.
 */
interface SendReceiptsDbRepository {
    suspend fun get(): SendReceiptsModel?

    suspend fun insert(model: SendReceiptsModel)
}
