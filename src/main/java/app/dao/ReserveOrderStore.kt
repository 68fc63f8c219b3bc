/*
 * Saves, observes, or reads once a UseCompanySettingEntity under reserve-order names; both reads
 * may yield null.
 */
package app.dao

import app.entity.UseCompanySettingEntity

import kotlinx.coroutines.flow.Flow

interface ReserveOrderStore {
    suspend fun saveReserveOrder(entity: UseCompanySettingEntity)

    fun observeReserveOrder(): Flow<UseCompanySettingEntity?>

    suspend fun getReserveOrder(): UseCompanySettingEntity?
}
