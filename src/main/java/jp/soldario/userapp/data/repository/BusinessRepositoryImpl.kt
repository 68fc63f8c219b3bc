/*
 * Keeps the locally stored account groups and business payment methods in step with remote
 * services, and records which account is the default. Calls go out through the Provider,
 * BusinessTokenStore, BusinessAccountLookup, BusinessAccountApi and BaseSystemRepository
 * collaborators, while the two Db repositories hold the local copy that the flows expose. When the
 * default changes, the remote default-mode preference is set and every stored group is rewritten
 * so that its default flag matches. Network work runs on Dispatchers.IO, and independent calls are
 * started with async in the same scope and awaited together.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import business.BusinessAccountLookup
import business.BusinessTokenStore
import business.Provider
import api2.BusinessAccountApi
import app.account.group.AccountGroup
import app.datasource.BusinessAccountDbRepository
import app.datasource.BusinessPaymentMethodDbRepository
import app.entity.BusinessPaymentMethodEntity
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.PaymentAccountTypeValue
import jp.soldario.userapp.data.api.base_system.repository.BaseSystemRepository
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessAccountToken
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.business.DefaultMode
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import kotlinx.coroutines.flow.Flow

class BusinessRepositoryImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val accountsApiRepository: Provider,
    private val attachApiRepository: BusinessTokenStore,
    private val businessAccountDbRepository: BusinessAccountDbRepository,
    private val businessDefaultPaymentPreferenceApiRepository: BusinessAccountApi,
    private val businessPaymentMethodDbRepository: BusinessPaymentMethodDbRepository,
    private val defaultModePreferenceApiRepository: BaseSystemRepository,
    private val detachApiRepository: BusinessAccountLookup,
) : BusinessPaymentRepository {
    override suspend fun deleteBusinessPayment(token: BusinessPaymentId) =
        businessPaymentMethodDbRepository.findAccountIdByPaymentId(token)

    override suspend fun fetchBusinessAccounts() =
        businessPaymentMethodDbRepository.refreshBusinessPayments()

    override suspend fun clearBusinessAccounts() = businessAccountDbRepository.refreshBusinessAccounts()

    /**
     * Reads the stored groups, sends the chosen default mode to the preference service, and then
     * saves the groups again with their default flags recomputed. For example, with the stored
     * groups Private, Business(A) and Business(B) and a defaultType of Business(B), the result is
     * Private=false, A=false and B=true.
     */
    override suspend fun fetchPaymentAccount(defaultType:PaymentAccountUniqueKey) = withContext(Dispatchers.IO) {
        val accounts = businessAccountDbRepository.refreshBusinessAccounts()
        if (defaultType == PaymentAccountUniqueKey.Private) {
            defaultModePreferenceApiRepository.setDefaultModePreference(
                DefaultMode.PRIVATE,
                null,
            )
        } else if (defaultType is PaymentAccountUniqueKey.Business) {
            defaultModePreferenceApiRepository.setDefaultModePreference(
                DefaultMode.BUSINESS,
                defaultType.accountId,
            )
            // first throws unless a stored business group has this accountId. By that point the
            // remote preference has already been set. The group is looked up only to supply its id
            // and groupName to the analytics event.
            val account = accounts.filterIsInstance<AccountGroup.Business>().first { it.accountId == defaultType.accountId }
            analyticsEventProvider.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.SWITCH_ACCOUNT_TYPE,
                    eventParams = mapOf(
                        EventParamsKey.ACCOUNT_TYPE to PaymentAccountTypeValue.BUSINESS,
                        EventParamsKey.BUSINESS_ACCOUNT_ID to account.accountId,
                        EventParamsKey.GROUP_NAME to account.groupName
                    )
                )
            )
        }
        // This runs for both branches, so the flags are rewritten even when the preference call
        // was for the private mode.
        businessAccountDbRepository.saveBusinessAccounts(
            accounts.map {
                when (it) {
                    is AccountGroup.Private ->  it.copy(defaultType is PaymentAccountUniqueKey.Private)

                    is AccountGroup.Business ->  it.copy(it.accountId, it.groupName, defaultType is PaymentAccountUniqueKey.Business && defaultType.accountId == it.accountId)
                }
            }
        )
    }

    /**
     * Emits whatever the account Db repository holds, so every save in this class reaches
     * observers through this flow.
     */
    override fun businessAccountFlow(): Flow<List<AccountGroup>> = businessAccountDbRepository.observeBusinessAccounts()

    override suspend fun fetchBusinessPayment(token: BusinessPaymentId) =
        businessPaymentMethodDbRepository.fetchPaymentDetail(token)

    override suspend fun fetchBusinessAccount(
        token: BusinessAccountId,
    ) = businessPaymentMethodDbRepository.getByAccountId(token)

    override suspend fun deleteBusinessAccount(
        token: BusinessAccountId,
    ) {
        // The remote call runs first and all local cleanup follows it. If that call throws,
        // nothing is deleted locally.
        withContext(Dispatchers.IO) {
            detachApiRepository.find(token)
            // The groups are read before the account is deleted, because afterwards the default
            // check could no longer find the removed account.
            val accounts = businessAccountDbRepository.refreshBusinessAccounts()
            // The removed account was the default one: the private account becomes the default
            if (accounts.any{ it.isDefault && it is AccountGroup.Business && it.accountId == token }) {
                defaultModePreferenceApiRepository.setDefaultModePreference(
                    DefaultMode.PRIVATE,
                    null,
                )
                // Every business group is cleared and the private group is flagged, which matches
                // the PRIVATE preference that was just set.
                businessAccountDbRepository.saveBusinessAccounts(
                    accounts.map {
                        when (it) {
                            is AccountGroup.Private ->  it.copy(true)

                            is AccountGroup.Business ->  it.copy(it.accountId, it.groupName, false)
                        }
                    }
                )
            }
            // The account row, its payment methods and the call on the BusinessAccountApi follow
            // one after another, in that order, whether or not the default was moved.
            businessAccountDbRepository.deleteBusinessAccount(token)
            businessPaymentMethodDbRepository.deleteByAccountId(token)
            businessDefaultPaymentPreferenceApiRepository.detachBusinessAccount(token)
        }
    }

    override suspend fun refreshBusinessAccounts() = withContext(Dispatchers.IO) {
        // Both requests are children of the withContext scope. They run concurrently, and if
        // either one fails the scope is cancelled and the exception is rethrown at await.
        val accountsResponseDeferred = with(this@withContext) { async { accountsApiRepository.fetch() } }
        val defaultModeResponseDeferred = with(this@withContext) { async { defaultModePreferenceApiRepository.getDefaultModePreference() } }
        val response = accountsResponseDeferred.await()
        val defaultResponse = defaultModeResponseDeferred.await()

        // In PRIVATE mode the private group is the default. In BUSINESS mode the business group
        // whose accountId equals the returned accountId is the default, and the private group is
        // not.
        val nonNullAccounts = when(defaultResponse.method) {
            DefaultMode.PRIVATE -> listOf<AccountGroup>(AccountGroup.Private(true)) + AccountGroup.mapper.fromAccounts(response)
            DefaultMode.BUSINESS -> listOf<AccountGroup>(AccountGroup.Private(false)) + AccountGroup.mapper.fromAccounts(response).map { account ->
                account.copy(account.accountId, account.groupName, account.accountId == defaultResponse.accountId)
            }
        }

        // This only fails in BUSINESS mode when no fetched account matches. For example, if the
        // preference names account X but the response holds only Y and Z, no group is flagged and
        // the fallback below runs.
        if (nonNullAccounts.any { it.isDefault }) {
            businessAccountDbRepository.saveBusinessAccounts(nonNullAccounts)
        } else {
            // No account is marked as default: fall back to the private account
            listOf(
                with(this@withContext) { async {
                    defaultModePreferenceApiRepository.setDefaultModePreference(
                        DefaultMode.PRIVATE,
                        null,
                    )
                }},
                with(this@withContext) { async { businessDefaultPaymentPreferenceApiRepository.refreshBusinessAccounts(response) }}
            ).awaitAll()
            // The list is rebuilt from the raw response, so every business group keeps the flag
            // the mapper gives it, and the private group becomes the default.
            businessAccountDbRepository.saveBusinessAccounts(listOf<AccountGroup>(AccountGroup.Private(true)) + AccountGroup.mapper.fromAccounts(response))
        }

        // This runs after either branch. Its result, together with the response, produces the
        // payment-method entities that are inserted locally.
        val accounts = businessDefaultPaymentPreferenceApiRepository.saveBusinessAccounts(response)
        businessPaymentMethodDbRepository.insert(
            BusinessPaymentMethodEntity.fromAccountsResponse(response, accounts)
        )
    }

    override suspend fun fetchBusinessPayments(): List<PaymentMethod.Business.Billing> {
        return businessPaymentMethodDbRepository.getBillings()
    }

    override suspend fun clearBusinessPayments() {
        businessAccountDbRepository.getDefault()
    }

    override suspend fun saveBusinessToken(
        token: BusinessAccountToken,
    ) {
        withContext(Dispatchers.IO) {
            // The stored-token response feeds all three writes below, so it must complete before
            // they start.
            val response = attachApiRepository.store(token)
            // The three writes are independent and run concurrently. awaitAll waits for all of
            // them and rethrows the first failure, which cancels the others.
            listOf(
                with(this@withContext) { async { businessDefaultPaymentPreferenceApiRepository.attachBusinessAccount(response) }},
                with(this@withContext) {async {  businessPaymentMethodDbRepository.insert(
                    BusinessPaymentMethodEntity.fromAttachResponse(response)
                )}},
                with(this@withContext) {async {  businessAccountDbRepository.saveBusinessAccountInfo(
                    AccountGroup.mapper.fromAttach(response)
                )}},
            ).awaitAll()
        }
    }

    /**
     * This is the observable counterpart of the payment rows that refreshBusinessAccounts and
     * saveBusinessToken insert.
     */
    override fun businessPaymentFlow(): Flow<List<PaymentMethod.Business>> {
        return businessPaymentMethodDbRepository.observeBusinessPayments()
    }
}
