/*
 * Keeps the user's private payment methods in a UI state holder and relays each model seen on
 * stateFlow to eventStore as a CreditCardState event. initialize starts both collectors, so the
 * card checks and events depend on it having run; fetchUser reads user data through the user
 * repository.
 */
package jp.soldario.userapp.domain.usecase.credit_card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import payment.CreditCardModel
import stateupdate.EffectStore
import stateupdate.UiStateHolder
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.PaymentMethod

class MenuCreditCardListFragmentUseCaseImpl(
    private val newPaymentRepository: NewPaymentRepository,
    private val userRepository: UserRepository2,
) : MenuCreditCardListFragmentUseCase {

    /**
     * Created with no replay, so only collectors already running when a model is emitted receive
     * it.
     */
    private val stateFlow = MutableSharedFlow<CreditCardModel>()
    private val stateStore = UiStateHolder(stateFlow, CreditCardModel())

    /**
     * Also created with no replay: a collector from getEvents only sees events sent after it
     * subscribes.
     */
    private val eventFlow = MutableSharedFlow<CreditCardState>()
    private val eventStore = EffectStore<CreditCardState>(eventFlow, CreditCardState.CreditCardEmpty.INSTANCE)

    override suspend fun initialize() {
        // withContext waits for its child coroutines, so initialize stays suspended while both
        // launched collectors run.
        withContext(Dispatchers.IO) {
            // 状態の変更をイベントとして通知する
            stateFlow.onEach { model ->
                eventStore.update {
                    // Wraps the new model so that event collectors get the full card list each
                    // time it changes.
                    CreditCardState.CreditCardIdle(model)
                }
            }.launchIn(this)

            // PaymentMethodsを監視するFlow
            val paymentMethodsFlow = newPaymentRepository.observeCardList().distinctUntilChanged()

            // PaymentMethodsの変更を検知してクレカ一覧を更新
            paymentMethodsFlow
                .map { methods -> methods.map { it as PaymentMethod.Private } }
                .onEach { privateMethods ->
                    stateStore.update { it.withPayments(privateMethods) }
                }
                .launchIn(this)
        }
    }

    override fun getEvents(): SharedFlow<CreditCardState> = eventFlow.asSharedFlow()

    override fun hasEnoughCreditCards(): Boolean {
        // Counts credit cards in the current snapshot against a limit of five, so four gives false
        // and five gives true.
        return stateStore.state.payments.filterIsInstance<PaymentMethod.Private.CreditCard>().size >= 5
    }

    override fun hasEnoughCabCards(): Boolean {
        return stateStore.state.payments.filterIsInstance<PaymentMethod.Private.CABCard>().size >= 5
    }

    /**
     * run returns the last expression, so the result of fetchUser is returned and the result of
     * loadUser is discarded.
     */
    override suspend fun fetchUser() = run {
        // 1. ユーザー情報を取得
        userRepository.loadUser()
        // 2. ユーザー設定を取得
        userRepository.fetchUser()
    }
}
