package jp.soldario.userapp.data.db.repository

import app.booking.UserSubscription
import app.dao.UserSubscriptionDao
import app.datasource.SubscriptionDataSource
import app.entity.UserSubscriptionEntity
import jp.soldario.userapp.data.api.soldario.response.UserSubscriptionListResponse
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.UserSubscriptionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserSubscriptionDbRepositoryImpl(
    private val dao: UserSubscriptionDao,
) : SubscriptionDataSource {

    override fun observeSubscriptions(): Flow<List<UserSubscription>> =
        dao.observeSubscriptions().map {
            it.map { entity ->
                entity.toDomainModel()
            }
        }

    override suspend fun fetchSubscriptions(): List<UserSubscription> {
        // A null result from the DAO is treated as no rows, so this returns an empty list rather
        // than failing.
        return dao.loadSubscriptions().orEmpty().map {
            it.toDomainModel()
        }
    }

    override suspend fun saveSubscriptions(response: UserSubscriptionListResponse) {

        val entity = response.subscriptions.map {
            UserSubscriptionEntity(
                it.id.value,
                it.subscriptionId.value,
                it.enable,
                it.type,
                it.autoPayment,
                it.nextPaymentDatetime.toString(),
                it.latestPaymentResultType,
                it.paymentType,
                it.encryptedPaymentValue
            )
        }
        // The whole converted list goes to the DAO in one call, and an empty response passes an
        // empty list.
        dao.insertSubscriptions(entity)
    }

    /**
     * paymentType and encryptedPaymentValue are stored but are not carried into the domain model
     * here.
     */
    private fun UserSubscriptionEntity.toDomainModel(): UserSubscription {
        return UserSubscription(
            UserSubscriptionId(value = userSubscriptionId),
            SubscriptionId(value = subscriptionId),
            enable,
            type,
            autoPayment,
            ReserveDateTimeString(nextPaymentDatetimeString).dateTime,
            latestPaymentResultType
        )
    }
}
