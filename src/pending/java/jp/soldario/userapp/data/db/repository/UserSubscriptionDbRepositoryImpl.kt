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

    /**
     * Each emission from the DAO is mapped as a whole list, so observers get a fresh domain list
     * per change.
     */
    override fun observeSubscriptions(): Flow<List<UserSubscription>> =
        dao.observeSubscriptions().map {
            it.map { entity ->
                entity.toDomainModel()
            }
        }

    override suspend fun fetchSubscriptions(): List<UserSubscription> {
        return dao.loadSubscriptions().map {
            it.toDomainModel()
        }
    }

    override suspend fun saveSubscriptions(response: UserSubscriptionListResponse) {

        // Each response item becomes one row; an empty subscriptions list produces an empty insert
        // call.
        val entity = response.subscriptions.map {
            UserSubscriptionEntity(
                userSubscriptionId = it.userSubscriptionId.value,
                subscriptionId = it.subscriptionId.value,
                enable = it.enable,
                type = it.type,
                autoPayment = it.autoPayment,
                nextPaymentDatetime = it.nextPaymentDatetime.toString(),
                latestPaymentResultType = it.latestPaymentResultType,
                paymentType = it.paymentType,
                encryptedPaymentValue = it.encryptedPaymentValue
            )
        }
        // The insert only writes the rows in the response; it never deletes rows the response no
        // longer lists.
        dao.insertSubscriptions(entity)
    }

    private fun UserSubscriptionEntity.toDomainModel(): UserSubscription {
        return UserSubscription(
            userSubscriptionId = UserSubscriptionId(value = userSubscriptionId),
            subscriptionId = SubscriptionId(value = subscriptionId),
            enable = enable,
            type = type,
            autoPayment = autoPayment,
            nextPaymentDatetime = ReserveDateTimeString(nextPaymentDatetime).toLocalDateTime(),
            latestPaymentResultType = latestPaymentResultType
        )
    }
}
