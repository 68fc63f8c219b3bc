/*
 * Takes a business account token typed by the user, saves it through the business payment
 * repository and reports progress as ProfileState values on a shared flow. saveToken and
 * fetchToken store the text in tokenState together with a non-empty check, and fetchToken also
 * pushes an idle state and starts mirroring tokenEventFlow into eventState. refreshToken reads
 * whatever tokenState holds at that moment, saves it, tracks success or failure, and on success
 * may make the new business payment the default in several payment stores. Screens collect the
 * results from observeToken.
 */
package jp.soldario.userapp.domain.usecase.profile

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.business.RegisterBusinessAccountActivityDomainModel
import app.business.TokenRepository
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.domain.error.SoldarioBusinessApiException
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessAccountToken
import retrofit2.HttpException
import stateupdate.EffectStore
import stateupdate.UiStateHolder
import java.io.IOException

/**
 * Implements TokenRepository; the three Applied* stores, the reserve repository and the dispatch
 * settings are touched only by the first-payment-method step after a successful save.
 */
class RegisterBusinessAccountActivityUseCaseImpl(
    private val analyticsEventProvider: AnalyticsTracker2,
    private val newPaymentRepository: NewPaymentRepository,
    private val businessRepository: BusinessPaymentRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val reservePaymentRepository: ReservePaymentRepository
) : TokenRepository {

    /**
     * Serves as the source flow of tokenState; fetchToken collects it so each value emitted here
     * becomes an IdleState. Having no replay, it gives collectors only values emitted after they
     * subscribe.
     */
    private val tokenEventFlow = MutableSharedFlow<RegisterBusinessAccountActivityDomainModel>()

    /**
     * Holds the current input; refreshToken reads its value rather than taking the token as a
     * parameter, so saveToken or fetchToken must run first.
     */
    private val tokenState =
        UiStateHolder(
            flow = tokenEventFlow,
            initialValue = RegisterBusinessAccountActivityDomainModel()
        )

    /**
     * Backs eventState and is exposed read-only by observeToken; with no replay, a collector that
     * subscribes late misses earlier states.
     */
    private val eventFlow: MutableSharedFlow<ProfileState> = MutableSharedFlow()
    private val eventState =
        EffectStore<ProfileState>(eventFlow, ProfileState.LoadingState.instance)

    override suspend fun fetchToken(token: String) {
        withContext(Dispatchers.IO) {
            // Validity means only a non-empty string: "" gives false, " " gives true.
            val newToken = with(token) {
                RegisterBusinessAccountActivityDomainModel(
                    businessAccountToken = token,
                    isBusinessAccountTokenValid = isNotEmpty()
                )
            }
            tokenState.update { newToken }
            // The collector is launched in the withContext scope, and withContext waits for its
            // children, so this call does not return while that collector is active.
            eventState.update { ProfileState.IdleState(newToken) }
            // 入力値が更新されるたびに画面状態へ反映する
            tokenEventFlow.onEach { updated ->
                eventState.update { ProfileState.IdleState(updated) }
            }.launchIn(this)
        }
    }

    override fun observeToken(): SharedFlow<ProfileState> {
        return eventFlow.asSharedFlow()
    }

    override suspend fun refreshToken() {
        // Loading is pushed before the token is read and the network call starts, so observers see
        // it for the whole request.
        eventState.update { ProfileState.LoadingState.instance }
        val updatedValue = tokenState.value
        runCatching {
            val request = BusinessAccountToken(
                rawValue = updatedValue.businessAccountToken
            )
            // Only this save is guarded; an exception from the onSuccess steps is not passed to
            // mapToAttachStatus and propagates out of refreshToken.
            businessRepository.saveBusinessToken(request)
        }.onSuccess {
            analyticsEventProvider.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.BUSINESS_ACCOUNT_ATTACH_SUCCESS
                )
            )
            // Runs before the final state update, so the state remains Loading until all the
            // payment-store writes finish.
            updateAppliedPaymentMethodIfFirstPaymentMethod()
            eventState.update { ProfileState.ProfileEvent.ShowErrorEvent.instance }
        }.onFailure { error ->
            analyticsEventProvider.track(
                AnalyticsData(
                    eventType = AnalyticsEventType.BUSINESS_ACCOUNT_ATTACH_FAILURE
                )
            )
            // The failure event is chosen from the exception type; see mapToAttachStatus.
            eventState.update { mapToAttachStatus(error) }
        }
    }

    override suspend fun saveToken(token: String) {
        tokenState.update {
            RegisterBusinessAccountActivityDomainModel(
                businessAccountToken = token,
                isBusinessAccountTokenValid = token.isNotEmpty()
            )
        }
    }

    /**
     * The listed API and JSON exceptions are checked first; an IOException that is none of them
     * gives LogoutEvent. Any other error, such as IllegalStateException, gives NavigateBackEvent,
     * as an HttpException does.
     */
    private fun mapToAttachStatus(e: Throwable): ProfileState.ProfileEvent {
        val throwError = e is SoldarioBusinessApiException
                || e is HttpException
                || e is JsonDataException
                || e is JsonEncodingException
        return when {
            throwError -> ProfileState.ProfileEvent.NavigateBackEvent.instance
            e is IOException -> ProfileState.ProfileEvent.LogoutEvent.instance
            else -> ProfileState.ProfileEvent.NavigateBackEvent.instance
        }
    }

    /**
     * 文字列が空でないかどうかの判別
     */
    private fun String.isNotEmpty() = this.length > 0

    /**
     * 紐づいた事業所が1件だけで、他の支払い方法がまだ登録されていない（初回の）とき、
     * その事業所決済を配車設定と未設定の適用中支払い方法に設定する。
     *
     * - すでに支払い方法を追加しているときは何もしない
     * - 事業所が1件でないときは何もしない
     */
    private suspend fun updateAppliedPaymentMethodIfFirstPaymentMethod() {
        // Exactly one linked office is needed; zero or two accounts leave all payment settings
        // unchanged.
        val accounts = businessRepository.fetchBusinessPayments()
        if (accounts.size != 1) return
        // Any registered credit card, or any item from fetchCABCards, means another method already
        // exists, so nothing is changed.
        val addedCreditCards = newPaymentRepository.fetchCreditCards()
        if (addedCreditCards.isNotEmpty()) return
        val paymentStatus = newPaymentRepository.fetchCABCards()
        if (paymentStatus.isNotEmpty()) return
        // The single business payment method of the linked office.
        val appliedPayment = accounts.first() as PaymentMethod.Business
        // Each of the three dispatch settings is filled only where its payment method is null; a
        // method the user already picked is kept.
        normalOrderRepository.updateNormalDispatchSettings { prev ->
            prev.copy(
                dispatchSettingsTaxi = prev.dispatchSettingsTaxi.copy(
                    paymentMethod = prev.dispatchSettingsTaxi.paymentMethod ?: appliedPayment
                ),
                dispatchSettingsWithRideShare = prev.dispatchSettingsWithRideShare.copy(
                    paymentMethod = prev.dispatchSettingsWithRideShare.paymentMethod
                        ?: appliedPayment
                ),
                dispatchSettingsCollaboration = prev.dispatchSettingsCollaboration.copy(
                    paymentMethod = prev.dispatchSettingsCollaboration.paymentMethod
                        ?: appliedPayment
                )
            )
        }
        // 他の決済手段がもし登録されていなくてクレカ情報が保存されていなかったら、事業所決済手段を保存する
        val qrPayment = appliedQrPaymentMethodDbRepository.loadPaymentMethods()
        // Each store below follows the same rule: write the business payment only when nothing is
        // stored yet.
        if (qrPayment == null) {
            appliedQrPaymentMethodDbRepository.addPaymentMethod(appliedPayment)
        }
        // A stored reserve payment whose source is null also counts as empty and is replaced.
        if (reservePaymentRepository.fetchReservePayment()?.source == null) {
            reservePaymentRepository.selectPaymentMethod(appliedPayment)
        }
        val premiumPayment = appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        if (premiumPayment == null) {
            appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(appliedPayment)
        }
        val cancelFeePayment =
            appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
        // An existing cancel-fee method ends the step here; only an empty result leads to saving
        // the business payment.
        if (cancelFeePayment != null) return
        appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(appliedPayment)
    }
}
