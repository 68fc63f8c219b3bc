/*
 * Keeps the normal-mode order status in a DAO row and exposes it as OrderStatus2. Reads, whether
 * once or as a flow, turn a missing row into a default Normal status, so callers never see null.
 * clearUserState and saveUserState share one mutex, so the check-then-write in clear cannot
 * interleave with a save made through this instance. Only Normal statuses can be written, and a
 * Reserve status throws during conversion.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ViewStateNormalDao
import app.datasource.UserStateSource
import app.entity.ViewStateNormalEntity
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ViewStateNormalDbRepositoryImpl(val dao: ViewStateNormalDao) : UserStateSource {
    /**
     * Only writes take this lock, and fetch and observe read without it.
     */
    private val mutex = Mutex()

    override fun observeUserState(): Flow<OrderStatus2> {
        return dao.observeState().map { entity ->
            entity.toState().also {
                ErrorLogger.info("Room ViewStateNormal observe:$it")
            }
        }
    }

    override suspend fun clearUserState() {
        mutex.withLock {
            // The read and the upsert run under the lock, so a save made through this instance
            // cannot change the row between them.
            val currentState = dao.getState()
            when {
                // With no stored row, a Normal status with orderState BEFORE is created and
                // inserted.
                currentState == null -> {
                    //新規作成: 注文状態の初期化
                    val newState =
                        OrderStatus2.Normal()
                            .copy(orderState = OrderState.BEFORE).toEntity()
                    ErrorLogger.info("Room ViewStateNormal initialize:$newState")
                    dao.upsert(newState)
                }

                // An existing UNKNOWN row is reset to BEFORE, and copy keeps its orderType.
                currentState.orderState == OrderState.UNKNOWN -> {
                    //注文状態: 注文前（BEFORE）
                    val newState = currentState.copy(orderState = OrderState.BEFORE)
                    ErrorLogger.info("Room ViewStateNormal initialize:$newState")
                    dao.upsert(newState)
                }

                else -> {
                    // Any other existing state is left unchanged and is only logged as an error.
                    ErrorLogger.error("Failure Initialize Room ViewStateNormal.")
                }
            }
        }
    }

    override suspend fun fetchUserState(): OrderStatus2 {
        return dao.getState().toState().also {
            ErrorLogger.info("Room ViewStateNormal get:$it")
        }
    }

    /**
     * A missing row reads as a default Normal status, so get and observe never return null.
     */
    private fun ViewStateNormalEntity?.toState(): OrderStatus2 {
        return this?.run {
            OrderStatus2.Normal(
                orderType = orderType,
                orderState = orderState
            )
        } ?: kotlin.run {
            OrderStatus2.Normal()
        }
    }

    private fun OrderStatus2.toEntity(): ViewStateNormalEntity {
        // Passing Reserve to saveUserState throws here while the mutex is held, and withLock
        // releases it as the exception propagates.
        return when (this) {
            is OrderStatus2.Normal -> {
                ViewStateNormalEntity(
                    orderType = orderType,
                    orderState = orderState,
                )
            }

            is OrderStatus2.Reserve -> throw IllegalStateException("Must not be reached here.")
        }
    }

    /**
     * Overwrites the row with any Normal status, unlike clearUserState, which only writes when the
     * row is missing or UNKNOWN.
     */
    override suspend fun saveUserState(status: OrderStatus2) {
        mutex.withLock {
            ErrorLogger.info("Room ViewStateNormal insert:$status")
            dao.upsert(status.toEntity())
        }
    }
}
