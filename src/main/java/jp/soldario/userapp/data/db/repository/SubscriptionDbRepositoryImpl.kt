/*
 * Caches subscriptions from an API list response in the database and reads them back as domain
 * Subscription objects. Saving maps each response item to an entity and passes the whole list to
 * insertAll. Both getAll and the observed flow convert each stored entity through toSubscription,
 * which parses URL strings into Uri values.
 */
package jp.soldario.userapp.data.db.repository

import android.net.Uri
import app.booking.Subscription
import app.dao.SubscriptionDao
import app.datasource.SubscriptionDbRepository
import app.entity.SubscriptionEntity
import jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.SubscriptionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionDbRepositoryImpl(
    private val dao: SubscriptionDao<SubscriptionEntity>,
) : SubscriptionDbRepository {
    override suspend fun saveSubscriptions(response: SubscriptionListResponse) {
        dao.insertAll(toRecords(response))
    }

    override fun observeSubscriptions(): Flow<List<Subscription>> {
        return dao
            .observeAll()
            .map { subscriptions ->
                subscriptions.map {
                    it.toSubscription()
                }
            }
    }

    override suspend fun getAll(): List<Subscription> {
        return dao.fetchAll().map {
            it.toSubscription()
        }
    }

    /**
     * Arguments are positional, so their order must match the SubscriptionEntity constructor; only
     * the id is unwrapped to its raw value.
     */
    private fun toRecords(response: SubscriptionListResponse): List<SubscriptionEntity> {
        return response.subscriptions.map {
            SubscriptionEntity(
                it.id.value,
                it.type,
                it.freeDetailUrl,
                it.payDetailUrl,
                it.detailUrl,
                it.imageUrl,
                it.trialMonth,
                it.price,
                it.names,
                it.descriptions,
            )
        }
    }

    /**
     * Null names or descriptions fall back to a MultilingualString of two empty strings. Otherwise
     * each entry is keyed by its languageCode with its toString() as the text, so a repeated
     * language code keeps only the last entry.
     */
    private fun SubscriptionEntity.toSubscription(): Subscription {
        return Subscription(
            SubscriptionId(subscriptionId),
            subscriptionType,
            Uri.parse(freeDetailUrl),
            Uri.parse(payDetailUrl),
            Uri.parse(detailUrl),
            imageUrl,
            trialMonth,
            price,
            names?.let { MultilingualString(it.associate { l -> l.languageCode to l.toString() }) } ?: MultilingualString(
                "",
                ""
            ),
            descriptions?.let { MultilingualString(it.associate { l -> l.languageCode to l.toString() }) } ?: MultilingualString(
                "",
                ""
            ),
        )
    }
}
