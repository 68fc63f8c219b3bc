package jp.soldario.userapp.data.db.repository

import app.booking.SubscriptionTrialStatus
import app.dao.SubscriptionDao
import app.datasource.SubscriptionTrialStatusDbRepository
import app.entity.SubscriptionTrialStatusEntity
import jp.soldario.userapp.data.api.soldario.response.SubscriptionTrialStatusListResponse
import jp.soldario.userapp.domain.model.SubscriptionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionTrialStatusDbRepositoryImpl(
    private val dao: SubscriptionDao<SubscriptionTrialStatusEntity>
) : SubscriptionTrialStatusDbRepository {
    override suspend fun saveTrialStatuses(response: SubscriptionTrialStatusListResponse) {
        dao.insertAll(response.toEntities())
    }

    /**
     * Each list emitted by observeAll is mapped whole, so the result keeps the DAO's length and
     * order.
     */
    override fun observeTrialStatuses(): Flow<List<SubscriptionTrialStatus>> {
        return dao.observeAll()
            .map { entities ->
                entities.map { it.toDomain() }
            }
    }

    override suspend fun getAll(): List<SubscriptionTrialStatus> {
        return dao.fetchAll().map { it.toDomain() }
    }

    private fun SubscriptionTrialStatusEntity.toDomain(): SubscriptionTrialStatus {
        return SubscriptionTrialStatus(
            SubscriptionId(subscriptionId),
            enable
        )
    }

    private fun SubscriptionTrialStatusListResponse.toEntities(): List<SubscriptionTrialStatusEntity> {
        return this.subscriptionTrialStatuses.map { trialStatus ->
            SubscriptionTrialStatusEntity(
                trialStatus.subscriptionId.value,
                trialStatus.enable
            )
        }
    }
}
