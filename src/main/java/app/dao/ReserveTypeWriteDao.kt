/*
 * Inserts reserve types from a list of any element type.
 */
package app.dao

interface ReserveTypeWriteDao {
    suspend fun insertReserveTypes(arg0: List<*>)
}
