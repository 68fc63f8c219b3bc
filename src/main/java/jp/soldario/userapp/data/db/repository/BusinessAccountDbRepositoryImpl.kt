/*
 * Converts account-group rows between the DAO and domain AccountGroup values, logging the data of
 * each operation through ErrorLogger.debug. Reads and observers map each entity with
 * AccountGroup.mapper.fromEntity, and writes build entities with BusinessAccountEntity helpers.
 * Both default-account reads fall back to AccountGroup.Private(true) when nothing is stored, so
 * they never return null.
 */
package jp.soldario.userapp.data.db.repository

import app.account.group.AccountGroup
import app.dao.AccountDao
import app.datasource.BusinessAccountDbRepository
import app.entity.BusinessAccountEntity
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

internal class BusinessAccountDbRepositoryImpl(
    private val dao: AccountDao
) : BusinessAccountDbRepository{

    override suspend fun refreshBusinessAccounts(): List<AccountGroup> {
        // Returns a one-off snapshot; observeBusinessAccounts follows later changes instead.
        val businessAccountEntities: List<BusinessAccountEntity> = dao.getAll()

        ErrorLogger.debug("Room BusinessAccount get:" + businessAccountEntities)
        return businessAccountEntities.map {
            AccountGroup.mapper.fromEntity(it)
        }
    }

    override fun observeBusinessAccounts(): Flow<List<AccountGroup>> {

        // Each list the DAO flow emits is logged and converted as a whole, so a change to any row
        // yields a freshly mapped list.
        return dao.observeAll().map {
            ErrorLogger.debug("Room BusinessAccount observe:" + it)
            it.map {
                AccountGroup.mapper.fromEntity(it)
            }
        }
    }


    override suspend fun saveBusinessAccounts(businessAccounts: List<AccountGroup>) {
        ErrorLogger.debug("Room BusinessAccount insert:" + businessAccounts)

        val businessAccountEntities = BusinessAccountEntity.toEntities(businessAccounts)
        dao.insertAll(businessAccountEntities)
    }

    override suspend fun deleteBusinessAccount(id: BusinessAccountId) {
        ErrorLogger.debug("Room BusinessAccount delete by id:" + id)
        // The id is passed in its toString form, so the stored key must match that text.
        dao.deleteById(id.toString())
    }

    override suspend fun saveBusinessAccountInfo(businessAccountGroup: AccountGroup) {
        ErrorLogger.debug("Room BusinessAccount insert:" + businessAccountGroup)

        val businessAccountEntity = BusinessAccountEntity.fromAccount(businessAccountGroup)
        dao.insert(businessAccountEntity)
    }

    override fun observeDefault(): Flow<AccountGroup> {


        return dao.observeDefault().map { list ->
            ErrorLogger.debug("Room BusinessAccount observeDefault:" + list)
            // A null or empty list maps to Private(true); if several rows are returned, only the
            // first is used.
            list?.firstOrNull()?.let{
                AccountGroup.mapper.fromEntity(it)
            } ?: AccountGroup.Private(true)
        }
    }

    override suspend fun getDefault(): AccountGroup {
        return dao.getDefault().let {
            ErrorLogger.debug("Room BusinessAccount getDefault:" + it)
            //エントリー情報が存在しない場合は、無しを意味するので基本自分を表す値Privateを返す
            it?.let {
                AccountGroup.mapper.fromEntity(it)
            } ?: AccountGroup.Private(true)
        }
    }
}
