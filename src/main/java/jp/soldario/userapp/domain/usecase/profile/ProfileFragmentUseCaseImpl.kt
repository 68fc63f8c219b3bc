/*
 * Loads the user's profile into a FetchModel, keeps it in step with the stored user and business
 * accounts, and publishes load and error states as FetchState values on a shared flow.
 * refreshAccount starts two collectors and then calls fetch: stored user data and business
 * accounts flow into the data store, and each model emitted on dataChannel becomes an Idle state.
 * updateAccount deletes a business account, then replaces each tracked payment setting that still
 * points at one of that account's methods. removeAccount records a logout event and broadcasts a
 * local logout intent.
 */
package jp.soldario.userapp.domain.usecase.profile

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.group.AccountGroup
import app.business.BusinessRepository
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.datasource.BusinessAccountDbRepository
import app.datasource.BusinessPaymentMethodDbRepository
import app.datasource.UserDbRepository
import app.fetch.state.FetchModel
import app.fetch.state.FetchState
import app.booking.OrderSet
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.DriverInfoApi
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.error.SoldarioBusinessApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioBizErrorCode
import jp.soldario.userapp.model.repository.user.UserRepository
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import stateupdate.EffectStore
import stateupdate.UiStateHolder
import retrofit2.HttpException
import java.io.IOException

/**
 * Apart from the injected dependencies, the only state is the two flows and their stores below, so
 * one instance shares one status stream among all callers of observeAccount.
 */
class ProfileFragmentUseCaseImpl(
    // Android Variables
    private val context: Context,
    // Data Layer
    private val analyticsEventProvider: AnalyticsTracker2,
    private val getUserApiRepository: DriverInfoApi,
    private val orderRepository: OrderHistoryRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val userDbRepository: UserDbRepository,
    private val userRepository: UserRepository,
    private val businessRepository: BusinessPaymentRepository,
    private val businessAccountDbRepository: BusinessAccountDbRepository,
    private val businessPaymentMethodDbRepository: BusinessPaymentMethodDbRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository:
        AppliedCancelFeePaymentMethodDbRepository,
    private val reservePaymentRepository: ReservePaymentRepository
) : BusinessRepository {

    /**
     * A MutableSharedFlow built with no arguments has no replay, so a collector only sees models
     * emitted after it subscribes.
     */
    private val dataChannel = MutableSharedFlow<FetchModel>()

    /**
     * Starts from an empty FetchModel; refreshAccount collects the dataChannel this store is given
     * and turns each model into an Idle state.
     */
    private val dataStore = UiStateHolder<FetchModel>(
        dataChannel,
        FetchModel()
    )

    /**
     * Also replay-free, so a subscriber that attaches late misses states emitted earlier, such as
     * an error set before it subscribed.
     */
    private val statusChannel = MutableSharedFlow<FetchState>()

    private val statusStore = EffectStore<FetchState>(
        statusChannel,
        FetchState.InitialState.INSTANCE
    )

    /**
     * Reloads both order sources before reading, so the answer reflects fresh order history and
     * reserve orders rather than cached values.
     */
    override suspend fun fetchAccount(): Boolean {
        val orderHistory = Optionals.of(orderRepository.fetchOrderHistories())
        reserveRepository.refreshReserveOrders()
        // first() takes only the value present after the refresh and then stops collecting.
        val reserveOrder = reserveRepository.reserveOrderFlow().first()
        return OrderSet(orderHistory, reserveOrder).resolveDisplayState().isOn
    }

    /**
     * Read-only view, so only this class can emit states.
     */
    override fun observeAccount(): SharedFlow<FetchState> {
        return statusChannel.asSharedFlow()
    }

    /**
     * Any failure, from the API, the database save or the email lookup, is caught here and becomes
     * an error state rather than propagating to refreshAccount.
     */
    private suspend fun fetch() {
        try {

            statusStore.update {
                FetchState.InitialState.INSTANCE
            }

            getUserApiRepository.fetchDriverInfo().also { response ->

                userDbRepository.saveUser(response)

                // The user is read back from the database after the save, so the screen shows what
                // was stored rather than the raw response.
                userDbRepository.getUser().let { user ->
                    // メールアドレスが未設定の場合は userRepository のメールアドレスで補う
                    val displayUser = if (user.email.isNullOrEmpty()) user.copy(
                        email = userRepository.getUnverifiedEmail()
                    )
                    else user

                    dataStore.update {
                        it.copy(user = displayUser)
                    }
                }
            }

        } catch (throwable: Throwable) {
            // toErrorState keeps the throwable for most failures; an IOException becomes Loading
            // instead.
            statusStore.update {
                throwable.toErrorState()
            }
        }
    }


    override suspend fun refreshAccount() {
        // withContext waits for every child launched in its scope, so this call does not return
        // while either collector below is still running; with open observe flows it stays
        // suspended until the caller is cancelled.
        withContext(Dispatchers.IO) {

            // 表示データが更新される度に、その内容を状態に反映する
            dataChannel.onEach { model ->
                statusStore.update {
                    // Each new model also replaces any earlier error or Initial state, so a later
                    // successful data change clears a failed state.
                    FetchState.IdleState(model)
                }
            }.launchIn(this)

            // ユーザーデータと法人アカウント一覧が更新される度に、表示データに反映する
            combine(
                userDbRepository.observeUser(),
                businessAccountDbRepository.observeBusinessAccounts()
            ) { user, businessAccounts ->
                user to businessAccounts
            }.onEach { (user, businessAccounts) ->
                // メールアドレスが未設定の場合は userRepository のメールアドレスで補う
                val displayUser = if (user.email.isNullOrEmpty()) user.copy(
                    email = userRepository.getUnverifiedEmail()
                )
                else user
                // This runs on every user or account-list change and overwrites the user that
                // fetch wrote, so the email fallback is applied on both paths.
                dataStore.update {
                    it.copy(
                        user = displayUser,
                        businessAccountList = businessAccounts.filterIsInstance<AccountGroup.Business>()
                    )
                }
            }.launchIn(this)

            // Called after both collectors are launched, so the data that fetch saves can flow
            // through them into the status stream.
            fetch()
        }
    }

    /**
     * Sets no status on success; after a deletion, a new Idle state can come only from
     * refreshAccount's collectors reacting to the changed account list.
     */
    override suspend fun updateAccount(businessAccountId: BusinessAccountId) {

        statusStore.update {
            FetchState.InitialState.INSTANCE
        }

        try {
            // businessAccountIdに紐づく支払い方法を削除前に取得
            val paymentMethods =
                businessPaymentMethodDbRepository.getByAccountId(businessAccountId)
            // If the deletion throws, no payment setting is touched and only the error status is
            // set.
            businessRepository.deleteBusinessAccount(businessAccountId)

            // Each method is handled in its own pass; a failure partway leaves earlier passes
            // applied and later ones skipped. For example, with methods A and B, where taxi holds
            // A and ride share holds B, the first pass replaces taxi and the second replaces ride
            // share.
            paymentMethods.forEach { resetAppliedPaymentMethodIfDeleted(it) }
        } catch (throwable: Throwable) {

            // Mapped with toErrorStatus, which reduces failures to screen outcomes without the
            // throwable.
            statusStore.update {
                throwable.toErrorStatus()
            }

        }
    }

    /**
     * Only records the event and broadcasts; clearing any data is left to whatever receives the
     * broadcast.
     */
    override suspend fun removeAccount() {

        // analytics / ログアウト
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.LOGOUT,
                mapOf(EventParamsKey.VALUE to "")
            )
        )

        // The broadcast goes through LocalBroadcastManager, so only receivers inside this app
        // registered for the "is_logout" action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("is_logout"))
    }

    /**
     * Used for detach failures. Only the business error code W_SBZ_CRP_0005 gives Empty (the
     * screen's cannot-detach dialog); every other code and type is Success (its generic error
     * dialog), except IOException, which gives Loading (its connection-failed dialog).
     */
    private fun Throwable.toErrorStatus(): FetchState.FetchOutcome {
        // Order matters: Moshi's JsonEncodingException extends IOException, so its branch sits
        // before the IOException check and yields Success rather than Loading.
        return when {
            this is BaseSystemApiException ||
                this is HttpException ||
                this is JsonDataException -> FetchState.FetchOutcome.Success.INSTANCE


            this is JsonEncodingException -> FetchState.FetchOutcome.Success.INSTANCE

            this is SoldarioBusinessApiException -> {
                // This when is used as a value, so it must cover every error code; adding a code
                // to SoldarioBizErrorCode needs a branch here.
                when (errorCode) {
                    SoldarioBizErrorCode.W_SBZ_CRP_0001 -> FetchState.FetchOutcome.Success.INSTANCE
                    SoldarioBizErrorCode.W_SBZ_CRP_0002 -> FetchState.FetchOutcome.Success.INSTANCE
                    SoldarioBizErrorCode.W_SBZ_CRP_0005 -> FetchState.FetchOutcome.Empty.INSTANCE
                    SoldarioBizErrorCode.E_SBZ_CRP_0001 -> FetchState.FetchOutcome.Success.INSTANCE
                    SoldarioBizErrorCode.E_SBZ_CMM_0001 -> FetchState.FetchOutcome.Success.INSTANCE
                    SoldarioBizErrorCode.UNKNOWN -> FetchState.FetchOutcome.Success.INSTANCE
                }
            }

            this is IOException -> FetchState.FetchOutcome.Loading.INSTANCE
            else -> FetchState.FetchOutcome.Success.INSTANCE
        }
    }

    /**
     * Used for profile fetch failures. Unlike toErrorStatus, it keeps the throwable inside
     * FetchFailed; only IOException is reduced to Loading (the connection-failed dialog).
     */
    private fun Throwable.toErrorState(): FetchState.FetchOutcome {
        // JsonEncodingException is an IOException subtype, so its branch must come before the
        // IOException check to stay FetchFailed instead of becoming Loading.
        return when {
            this is BaseSystemApiException ||
                this is SoldarioApiException ||
                this is HttpException ||
                this is JsonDataException -> FetchState.FetchOutcome.FetchFailed(this)

            // WIP: ここにくることあるの？
            this is JsonEncodingException -> FetchState.FetchOutcome.FetchFailed(this)

            // ネットワークエラー
            this is IOException -> {
                FetchState.FetchOutcome.Loading.INSTANCE
            }
            else -> FetchState.FetchOutcome.FetchFailed(this)
        }
    }

    /** 削除された法人支払い方法が適用中なら、代わりの支払い方法に置き換える */
    private suspend fun resetAppliedPaymentMethodIfDeleted(businessPaymentMethod: PaymentMethod) {

        val priorityPayment = newPaymentRepository.getInitialPaymentMethod()
        // Both defaults are read again on each pass. When the default is Cash, rPM becomes the
        // online method, which may be null. If the default itself can be null, it passes the !is
        // Cash test and becomes rPM unchanged, without the online method being used.
        val fallbackPayment = newPaymentRepository.getAvailableOnlinePaymentMethod()
        // 既定の支払い方法が現金以外ならそれを使う
        val rPM = if (priorityPayment !is PaymentMethod.Private.Cash) priorityPayment else fallbackPayment

        // The taxi and collaboration settings take the default method as is, even when it is Cash;
        // only the ride-share setting, which is cashless, takes rPM. A setting is replaced only
        // when it held the deleted business method; all others keep their value.
        normalOrderRepository.updateNormalDispatchSettings { prev ->
            prev.copy(
                dispatchSettingsTaxi = prev.dispatchSettingsTaxi.copy(
                    paymentMethod = if (businessPaymentMethod.isSameMethod(prev.dispatchSettingsTaxi.paymentMethod)) priorityPayment
                    else prev.dispatchSettingsTaxi.paymentMethod
                ),
                dispatchSettingsWithRideShare = prev.dispatchSettingsWithRideShare.copy(
                    paymentMethod = if (businessPaymentMethod.isSameMethod(prev.dispatchSettingsWithRideShare.paymentMethod)) rPM
                    else prev.dispatchSettingsWithRideShare.paymentMethod
                ),
                dispatchSettingsCollaboration = prev.dispatchSettingsCollaboration.copy(
                    paymentMethod = if (businessPaymentMethod.isSameMethod(prev.dispatchSettingsCollaboration.paymentMethod)) priorityPayment
                    else prev.dispatchSettingsCollaboration.paymentMethod
                )
            )
        }

        // Each of the four stores below is changed only when it held the deleted method: it is set
        // to rPM, or cleared when rPM is null.
        val qrPM = appliedQrPaymentMethodDbRepository.loadPaymentMethods()
        if (businessPaymentMethod.isSameMethod(qrPM)) {
            if (rPM == null) {
                appliedQrPaymentMethodDbRepository.clearPaymentMethods()
            } else {
                appliedQrPaymentMethodDbRepository.addPaymentMethod(rPM)
            }
        }

        // A missing reserve payment gives a null source, which is passed to isSameMethod as is.
        val selectedReservePayment = reservePaymentRepository.fetchReservePayment()
        if (businessPaymentMethod.isSameMethod(selectedReservePayment?.source)) {
            if (rPM == null) {
                reservePaymentRepository.clearReservePayment()
            } else {
                reservePaymentRepository.selectPaymentMethod(rPM)
            }
        }

        // Premium uses the same rule as QR: cache rPM, or clear the cache when rPM is null.
        val premiumPM = appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        if (businessPaymentMethod.isSameMethod(premiumPM)) {
            if (rPM == null) {
                appliedPremiumPaymentMethodDbRepository.clearPaymentMethodCache()
            } else {
                appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(rPM)
            }
        }

        // The cancel-fee value comes from refreshPaymentMethod rather than a plain load, then
        // follows the same save-or-clear rule.
        val cPM = appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
        if (businessPaymentMethod.isSameMethod(cPM)) {
            if (rPM != null)
                appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(rPM)
            else
                appliedCancelFeePaymentMethodDbRepository.clearPaymentMethod()
        }
    }
}
