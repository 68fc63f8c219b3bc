/*
 * Stores a single reserve order status through ViewStateDao and streams it back. observeProfile
 * maps each emitted entity, or its absence, to an OrderStatus2.Reserve. fetchProfile seeds the row
 * with state BEFORE when it is missing or UNKNOWN, and saveProfile writes a given status. Both
 * writing methods share one Mutex, so the check-then-write in fetchProfile cannot interleave with
 * a save made through this instance.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ViewStateDao
import app.datasource.UserProfileSource
import app.entity.ViewStateReserveEntity
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.ErrorLogger

class ViewStateReserveDbRepositoryImpl(private val dao: ViewStateDao) : UserProfileSource {

    /**
     * Serialises fetchProfile and saveProfile within this instance; observeProfile reads without
     * taking it.
     */
    private val mutex = Mutex()

    override fun observeProfile(): Flow<OrderStatus2> {
        return dao.observeState()
            .map { entity ->
                val state = toState(entity)
                ErrorLogger.log("Room ViewStateReserve observe:$state")
                state
            }
    }

    override suspend fun fetchProfile(): Unit = mutex.withLock {
        // The read and the following upsert both happen under the lock, so the null or UNKNOWN
        // check still holds when the write is made.
        when (val status = dao.getState()) {
            null -> {
                val entity = toEntity(
                    OrderStatus2.Reserve().copy(orderState = OrderState.BEFORE)
                )
                ErrorLogger.log("Room ViewStateReserve initialize:$entity")
                dao.upsert(entity)
            }
            else -> when (status.orderState) {
                // Only UNKNOWN is reset to BEFORE while keeping the stored orderType; any other
                // existing state is left as is and an error is logged.
                OrderState.UNKNOWN -> {
                    val entity = status.copy(orderState = OrderState.BEFORE)

                    ErrorLogger.log("Room ViewStateReserve initialize:$entity")
                    dao.upsert(entity)
                }
                else -> ErrorLogger.error("Failure Initialize Room ViewStateReserve.")
            }
        }
    }

    /**
     * A Normal status makes toEntity throw while the lock is held; withLock still releases the
     * lock on that exception.
     */
    override suspend fun saveProfile(status: OrderStatus2): Unit = mutex.withLock {
        ErrorLogger.log("Room ViewStateReserve insert:$status")
        dao.upsert(
            toEntity(status)
        )
    }

    /**
     * Only reserve statuses can be stored. Passing a Normal status throws
     * IllegalStateException.
     */
    private fun toEntity(status: OrderStatus2): ViewStateReserveEntity {
        return when (status) {
            is OrderStatus2.Normal -> throw IllegalStateException("Must not be reached here.")
            is OrderStatus2.Reserve -> ViewStateReserveEntity(
                orderType = status.orderType,
                orderState = status.orderState
            )
        }
    }

    /**
     * An empty table (null entity) maps to a default Reserve status, so observers always
     * receive a value rather than null.
     */
    private fun toState(entity: ViewStateReserveEntity?): OrderStatus2 {
        return entity?.let {
            OrderStatus2.Reserve(orderType = it.orderType, orderState = it.orderState)
        } ?: OrderStatus2.Reserve()
    }

}
