/*
 * Keeps expense-service link state in one stored setting row and exposes it both as a one-shot
 * read and as a flow. saveLocations turns the server's per-service responses into a link status
 * for each ExpenseServiceId. It builds the entity with card and Apple Pay linkage derived from the
 * same list, then inserts it. Both reads convert that entity with
 * ExpenseServiceAccountLink.fromEntity.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.SettingDao
import app.datasource.LocationListSource
import app.entity.ExpenseServiceApplePayLinkageEntity as ApplePayLinkage
import app.entity.ExpenseServiceCreditCardLinkageEntity as CreditCardLinkage
import app.entity.ExpenseServiceAccountEntity as ExpenseServiceAccount
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class ExpenseServiceAccountDbRepositoryImpl(
    private val dao: SettingDao
) : LocationListSource {
    /**
     * Reads the stored setting without changing it and returns null when none exists.
     */
    override suspend fun clearLocations(): ExpenseServiceAccountLink? {
        val setting = dao.getSetting()
        ErrorLogger.log("Room ExpenseServiceAccount get:$setting")
        return setting?.let {
            ExpenseServiceAccountLink.fromEntity(it)
        }
    }

    /**
     * An empty table maps to Option.None rather than null, so collectors can always tell "not
     * stored" from a stored link.
     */
    override fun observeLocations(): Flow<Option<ExpenseServiceAccountLink>> =
        dao.observeSetting().map {
            // DBにデータがない場合はNoneとする
            val concurStatus = it?.let { setting ->
                ErrorLogger.log("Room Company observeExpenseLinks:$setting")
                Optionals.of(
                    ExpenseServiceAccountLink.fromEntity(setting)
                )
            } ?: Option.None
            return@map concurStatus
        }

    override suspend fun saveLocations(companies: List<GetExpenseServiceResponse>) {
        var concurStatus: ExpenseServiceLinkStatus? = null
        var moneyForwardStatus: ExpenseServiceLinkStatus? = null
        // Classifies each known service, and the first response with a matching serviceId decides
        // its status. An INVALID_TOKEN error gives EXPIRED and no response gives BEFORE_LINK. Any
        // other response, including one with a different error code, gives VALID. An empty list
        // therefore stores BEFORE_LINK for both services.
        ExpenseServiceId.values().forEach { service ->

            // 連携に応じたステータスを更新
            val tokenResponse = companies.find {
                it.serviceId == service.serviceId
            }
            val linkStatus = if (tokenResponse?.error == ExpenseError.INVALID_TOKEN.serviceErrorCode) {
                // 連携が無効になっている場合
                ExpenseServiceLinkStatus.EXPIRED
            } else {
                if (tokenResponse == null) {
                    // 連携なしの場合
                    ExpenseServiceLinkStatus.BEFORE_LINK
                } else {
                    ExpenseServiceLinkStatus.VALID
                }
            }
            when(service) {
                ExpenseServiceId.CONCUR -> concurStatus = linkStatus
                ExpenseServiceId.MONEYFORWARD -> moneyForwardStatus = linkStatus
            }
        }
        // checkNotNull throws IllegalStateException if the loop never assigned one of the two
        // statuses, so nothing is inserted in that case.
        val setting = ExpenseServiceAccount(
            concurLinkStatus = checkNotNull(concurStatus),
            moneyfowardLinkStatus = checkNotNull(moneyForwardStatus),
            creditCardLinkage = CreditCardLinkage.fromResponse(companies),
            applePayLinkage = ApplePayLinkage.fromResponse(companies)
        )
        dao.insertSetting(setting)
    }
}
