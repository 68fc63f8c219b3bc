/*
 * Keeps one list of default payment entries per business account, stored as a JSON string under a
 * single user preference key on the base system service. Each public operation reads the whole
 * list with getDefaultPaymentPreference, changes it in memory and writes the whole list back with
 * setDefaultPaymentPreference. Both helpers send the app key from the cached store and run the
 * service call inside retryIO. When reading fails with error G00010, saveBusinessAccounts builds
 * the list from the given accounts and then reads it again.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.response.BusinessDefaultPaymentResponse
import jp.soldario.userapp.data.api.soldario_business.response.AccountsResponse
import jp.soldario.userapp.data.api.soldario_business.response.AttachResponse
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessDefaultPayment
import jp.soldario.userapp.domain.model.persist.UserPreferenceKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceRequest
import jp.soldario.userapp.domain.model.persist.api.basesystem.GetUserPreferenceResponse
import jp.soldario.userapp.domain.model.persist.api.basesystem.SetUserPreferenceRequest
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.BusinessAccountApi

class BusinessDefaultPaymentPreferenceApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : BusinessAccountApi {

    override suspend fun saveBusinessAccounts(businessAccounts: AccountsResponse): List<BusinessDefaultPaymentResponse> {
        return try {
            getDefaultPaymentPreference()
        } catch (e: BaseSystemApiException) {
            // We create a default UserPreference and load it again.
            if (e.errorCode == BaseSystemErrorCode.G00010) {
                refreshBusinessAccounts(businessAccounts)
                // The recursive call reads back the list that refreshBusinessAccounts has just
                // written. Any error code other than G00010 is rethrown unchanged.
                saveBusinessAccounts(businessAccounts)
            } else {
                throw e
            }
        }
    }

    override suspend fun attachBusinessAccount(attachResponse: AttachResponse) {
        val currentPreferences = getDefaultPaymentPreference().toMutableList()
        // Account ids are compared as strings. If the account already has an entry, nothing is
        // written, so the same account never gets two entries.
        if (currentPreferences.any { it.accountId == attachResponse.accountId.toString() }) {
            return
        }

        // A newly attached account starts with BILLING as its default, using its own billing
        // payment id.
        val newPreference = BusinessDefaultPaymentResponse(
            attachResponse.accountId.toString(),
            BusinessDefaultPayment.BILLING,
            checkNotNull(attachResponse.billingPaymentId.toString()),
        )
        currentPreferences.add(newPreference)

        setDefaultPaymentPreference(currentPreferences)
    }

    override suspend fun detachBusinessAccount(accountId: BusinessAccountId) {
        val currentPreferences = getDefaultPaymentPreference().toMutableList()
        val id = accountId.toString()
        // The list is written back only if an entry matched. Detaching an id that is not stored
        // sends no set request.
        if (currentPreferences.any { it.accountId == id }) {
            currentPreferences.removeAll { it.accountId == id }
            setDefaultPaymentPreference(currentPreferences)
        }
    }

    /**
     * Now I create the default account by all business accounts
     * For now, each business account has a billing payment method.
     */
    override suspend fun refreshBusinessAccounts(businessAccounts: AccountsResponse) {
        // This replaces the stored list as a whole, so entries for accounts missing from the
        // response are dropped. An empty accounts list stores an empty JSON array.
        val default = businessAccounts.accounts.map {
            BusinessDefaultPaymentResponse(
                it.accountId.toString(),
                BusinessDefaultPayment.BILLING,
                checkNotNull(it.billingPaymentId.toString())
            )
        }

        setDefaultPaymentPreference(default)
    }

    private suspend fun getDefaultPaymentPreference(): List<BusinessDefaultPaymentResponse> {
        val key = UserPreferenceKey.BUSINESS_DEFAULT_PAYMENT

        val body = JsonRequestBody(
            moshi,
            GetUserPreferenceRequest(
                appKeyRepository.get(),
                key.toString()
            )
        )

        // The outer checkNotNull throws IllegalStateException when the adapter returns null, for
        // example when the stored value is the JSON literal null.
        return checkNotNull(retryIO {
            val response = service.getUserPreference(body)

            // The cast requires a response that carries a payload. Any other result type fails
            // with ClassCastException.
            val p = BaseSystemResponseHelper.checkResponse(
                response = response,
                analyticsEventProvider = analyticsEventProvider,
                serviceName = "GetUserPreference",
            ) as BaseSystemResponse.WithPayload
            val preferenceDto = BaseSystemResponseHelper.unwrapPayload<GetUserPreferenceResponse>(p)

            // A preference that has no value fails here with IllegalStateException before any
            // parsing.
            val value = checkNotNull(preferenceDto.value)

            // The list element type has to be given explicitly because of generic erasure. The
            // same adapter shape is used for writing, so a stored list reads back in the same
            // form.
            val adapter = moshi.adapter<List<BusinessDefaultPaymentResponse>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    BusinessDefaultPaymentResponse::class.java
                )
            )
            adapter.fromJson(value)
        })
    }

    private suspend fun setDefaultPaymentPreference(preferences: List<BusinessDefaultPaymentResponse>) {
        val adapter = moshi.adapter<List<BusinessDefaultPaymentResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                BusinessDefaultPaymentResponse::class.java
            )
        )
        // The list is serialized to a JSON string, and that string becomes the preference value.
        val data = adapter.toJson(preferences)

        val key = UserPreferenceKey.BUSINESS_DEFAULT_PAYMENT

        val request = JsonRequestBody(
            moshi,
            SetUserPreferenceRequest(
                appKeyRepository.get(),
                key.toString(),
                data
            )
        )
        // Each retry sends the same request body, which was built once outside the retry block.
        retryIO {
            val response = service.setUserPreference(request)
            // The set call returns no payload, so a Basic response is expected here instead of
            // WithPayload.
            val p = BaseSystemResponseHelper.checkResponse(
                response = response,
                analyticsEventProvider = analyticsEventProvider,
                serviceName = "SetUserPreference",
            ) as BaseSystemResponse.Basic
            BaseSystemResponseHelper.checkBasic(p)
        }
    }
}
