/*
 * Saves one reserve drive data state entity through a suspending write.
 */
package app.dao

import app.entity.ReserveDriveDataStateEntity

interface ReserveDriveDataStateDao {
    suspend fun saveReserveDriveDataState(reserve: ReserveDriveDataStateEntity)
}
