/*
 * Holds the credit card entry screen's state in one MutableStateFlow of UiState, which the text
 * and checkbox setters replace. A collector in init rederives the register button and name error
 * flags after each change, and the use case's link status decides which expense-service toggles
 * are shown. User actions become Event values on a shared flow that the view collects. register
 * sends the card to the use case and emits either Show3dSecureAuthentication or ShowErrorDialog.
 * After the 3D Secure step, on3dSecureAuthenticationFinished completes registration and then emits
 * ThreeDSecureFinished.
 */
package jp.soldario.userapp.viewmodel.payment

import android.text.Editable
import android.view.View
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import creditcard.CreditCardRegistrationResult
import java.io.IOException
import java.util.Calendar
import java.util.Date
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.update
import jp.soldario.userapp.util.extentions.visibilityOrGone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import logging.ErrorLogger
import org.threeten.bp.format.DateTimeParseException
import app.di2.ResourceIds
import app.di2.ResourceIds2
import usecase.AddCreditCardUseCase

/**
 * クレジットカード登録画面
 */
class AddCreditCardViewModel(
    private val useCase: AddCreditCardUseCase
) : BaseViewModel() {

    /**
     * One-shot instructions for the view, delivered only through sharedEvents.
     */
    sealed interface Event {
        object HelpImageViewClick : Event

        /**
         * Emitted by register on success, with the card data read from state at emit time.
         */
        data class Show3dSecureAuthentication(
            val creditCard3dSecureAuthentication: CreditCardRegistrationResult,
            val creditCardData: CreditCardData
        ) : Event

        /**
         * The title is always the registration error title, and toErrorMessageResId picks the
         * message.
         */
        data class ShowErrorDialog(
            val titleResId: Int,
            val messageResId: Int
        ) : Event

        /**
         * Emitted by on3dSecureAuthenticationFinished whether or not finishing succeeded.
         */
        object ThreeDSecureFinished : Event

        object RegisterButtonClick : Event

        /**
         * 有効期限クリックイベント
         *
         * @property date 期限日付
         */
        data class ExpiredViewClick(val date: Date?) : Event

        /**
         * 詳細表示クリックイベント
         */
        object SeeDetailClick : Event
    }

    /**
     * A default MutableSharedFlow has no replay or buffer, so an event emitted while nothing
     * collects sharedEvents is lost, and emit suspends until the subscribers that are present take
     * it.
     */
    private val events = MutableSharedFlow<Event>()
    val sharedEvents: SharedFlow<Event> = events.asSharedFlow()

    /**
     * Only setCardOwnerFullName sets isCardOwnerFullNameChanged to true, so the name error stays
     * hidden until the user edits that field.
     */
    data class UiState(
        val creditCardData: CreditCardData = CreditCardData(),
        /**
         * Concur連携機能の表示状態
         *
         * 連携状態に応じて表示/非表示を切り替える
         */
        val concurLinkVisibility: Int = View.GONE,

        /**
         * Concur連携機能用のアイコンリソース
         */
        val concurLinkIconResId: Int = ResourceIds2.concurLinkIcon,

        /**
         * Concur連携機能の表示テキスト
         */
        val concurLinkText: Text = Text.factory.fromResource(ResourceIds.concurLinkText),

        val moneyforwardLinkVisibility: Int = View.GONE,
        val moneyforwardLinkIconResId: Int = ResourceIds2.moneyforwardLinkIcon,
        val moneyforwardLinkText: Text = Text.factory.fromResource(ResourceIds.moneyforwardLinkText),
        val separatorVisibility: Int = View.GONE,
        val registerButtonEnabled: Boolean = false,
        var isCardOwnerFullNameChanged: Boolean = false,
        val cardOwnerFullNameErrorVisibility: Int = View.GONE
    )

    /**
     * Every change goes through update, which reruns its lambda if another update landed in
     * between, so concurrent setters do not overwrite each other.
     */
    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * Lets bindings forward any Event, launching a coroutine so the caller never suspends on emit.
     */
    val actionHandler: (Event) -> Unit = { event ->
        viewModelScope.launch {
            events.emit(
                event
            )
        }
    }

    /**
     * Moneyforward,Concur連携状態
     */
    private val linkStatusFlow: StateFlow<Option<ExpenseServiceAccountLink>> =
        useCase.linkStatus()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Option.None
            )

    init {
        linkStatusFlow
            .onEach {
                // The initial Option.None yields null here, so both services count as unlinked
                // until the use case emits.
                val linkStatus = it.getOrNull()

                // Example: Concur linked and Moneyforward not gives Concur VISIBLE, Moneyforward
                // GONE and separator GONE. The separator is shown only when neither service is
                // linked.
                val isConcurLinked = linkStatus?.concurLinkStatus?.isLinkedOrExpired ?: false
                val isMoneyforwardLinked =
                    linkStatus?.moneyfowardLinkStatus?.isLinkedOrExpired ?: false

                uiState.update { state ->
                    state.copy(
                        concurLinkVisibility = visibilityOrGone(isConcurLinked),
                        moneyforwardLinkVisibility = visibilityOrGone(isMoneyforwardLinked),
                        separatorVisibility = visibilityOrGone(!isConcurLinked && !isMoneyforwardLinked)
                    )
                }
            }.launchIn(viewModelScope)

        // 入力内容に応じて登録ボタンと氏名エラー表示を更新する
        uiStateFlow
            .onEach {
                // This collector writes into the flow it observes. A second pass produces an equal
                // state, and StateFlow drops equal values, so the loop stops after one extra
                // round.
                uiState.update { state ->
                    state.copy(
                        registerButtonEnabled = state.creditCardData.hasCompletedEnterData,

                        cardOwnerFullNameErrorVisibility = if (state.creditCardData.validateCardOwnerFullName() || !state.isCardOwnerFullNameChanged) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                }
            }.launchIn(viewModelScope)

    }

    /**
     * The setters each copy CreditCardData with one field replaced, and the init collector then
     * rederives the button state.
     */
    fun setCardName(editable: Editable) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    cardName = editable.toString()
                )
            )
        }
    }

    fun setCardNumber(editable: Editable) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    cardNumber = editable.toString()
                )
            )
        }
    }

    /**
     * Also records that the name was edited, which allows the error above to appear.
     */
    fun setCardOwnerFullName(editable: Editable) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    cardOwnerFullName = editable.toString()
                ),
                isCardOwnerFullNameChanged = true
            )
        }
    }

    fun setCvv(editable: Editable) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    cvv = editable.toString()
                )
            )
        }
    }

    /**
     * 有効期限セット
     *
     * @param yearMilliseconds 年(月)ミリ秒
     * @param monthPosition Calendar.MONTH に設定する月
     */
    fun setExpiredAt(yearMilliseconds: Long, monthPosition: Int) {
        // The expiry keeps every calendar field of yearMilliseconds except the month.
        // Calendar.MONTH is zero-based, so monthPosition 0 means January of that year.
        uiState.update { state ->
            val date = Date()
            val calendar = Calendar.getInstance().apply {
                timeInMillis = yearMilliseconds
                set(Calendar.MONTH, monthPosition)
            }
            // A new Date is built on each call, so earlier CreditCardData copies never share it.
            date.time = calendar.timeInMillis

            state.copy(
                creditCardData = state.creditCardData.copy(
                    expiredAt = date
                )
            )
        }
    }

    /**
     * Loading is shown for the whole call, and finally hides it on success or failure.
     */
    fun register(comeFromPageType: ComeFromPageType) {
        viewModelScope.launch {
            this@AddCreditCardViewModel.showLoading()
            try {
                // Read once at launch, so edits made while the request runs are not sent.
                val data = uiStateFlow.value.creditCardData
                // The entry page only chooses the analytics value: TOP_PAGE and RESERVE_CONFIRM
                // map to MAP, and MENU_PAYMENT and SCHEME_CONCUR map to MENU.
                val where = when (comeFromPageType) {
                    ComeFromPageType.TOP_PAGE,
                    ComeFromPageType.RESERVE_CONFIRM,
                    -> PaymentMethodRegistrationValue.MAP
                    ComeFromPageType.QR_PAYMENT -> PaymentMethodRegistrationValue.WALLET
                    ComeFromPageType.MENU_PAYMENT,
                    ComeFromPageType.SCHEME_CONCUR,
                    -> PaymentMethodRegistrationValue.MENU
                    ComeFromPageType.SOLDARIO_PREMIUM -> PaymentMethodRegistrationValue.PREMIUM
                    ComeFromPageType.CANCEL_FEE -> PaymentMethodRegistrationValue.CANCEL_FEE
                }
                val creditCard3dSecureAuthentication =
                    useCase.register(data, where)
                // The event's card data is read again from state here, not taken from data.
                events.emit(
                    Event.Show3dSecureAuthentication(
                        creditCard3dSecureAuthentication,
                        uiStateFlow.value.creditCardData
                    )
                )
            } catch (cause: Throwable) {
                // Any failure from the mapping or the use case ends in an error dialog instead of
                // propagating.
                events.emit(
                    Event.ShowErrorDialog(
                        ResourceIds.registerErrorTitle,
                        cause.toErrorMessageResId()
                    )
                )
            } finally {
                this@AddCreditCardViewModel.hideLoading()
            }
        }
    }

    /**
     * Passes the Concur and Moneyforward checkbox values stored in the card data. A failure is
     * only logged.
     */
    fun on3dSecureAuthenticationFinished(zenmeDexMemberId: ZenmeDexMemberId) {
        viewModelScope.launch {
            this@AddCreditCardViewModel.showLoading()
            try {
                val data = uiStateFlow.value.creditCardData
                useCase.finish3dSecureAuthentication(
                    zenmeDexMemberId,
                    data.isConcurLinked,
                    data.isMoneyforwardLinked
                )
            } catch (cause: Throwable) {
                ErrorLogger.d(cause)
            } finally {
                this@AddCreditCardViewModel.hideLoading()
            }

            // Placed outside try and after finally, so the view always moves on once loading is
            // hidden.
            events.emit(Event.ThreeDSecureFinished)
        }
    }

    /**
     * Picks the dialog message from the exception type. An API error is matched by its errorCode
     * name against each APIErrorCode's serviceErrorCode, the first match wins, and no match falls
     * back to the data error message.
     */
    private fun Throwable.toErrorMessageResId(): Int {
        return when (this) {
            is BaseSystemApiException -> {
                APIErrorCode.values().find { it.serviceErrorCode == this.errorCode.name }?.errorMessageId
                    ?: ResourceIds.dataErrorMessage
            }
            is DateTimeParseException -> ResourceIds.dataErrorMessage
            is IOException -> ResourceIds.networkErrorMessage
            else -> ResourceIds.unexpectedErrorMessage
        }
    }

    /**
     * Only emits the event, with no state change. The other click handlers below do the same.
     */
    fun onHelpImageViewClick(){
        viewModelScope.launch {
            events.emit(Event.HelpImageViewClick)
        }
    }
    /**
     * Stored in the card data so that on3dSecureAuthenticationFinished can read it later.
     */
    fun onConcurLinkCheckedChanged(isChecked: Boolean) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    isConcurLinked = isChecked
                )
            )
        }
    }

    /**
     * Same as the Concur toggle, for Moneyforward.
     */
    fun onMoneyforwardLinkCheckedChanged(isChecked: Boolean) {
        uiState.update { state ->
            state.copy(
                creditCardData = state.creditCardData.copy(
                    isMoneyforwardLinked = isChecked
                )
            )
        }
    }

    /**
     * Registration itself starts only when the view reacts to this event by calling register.
     */
    fun onRegisterButtonClick() {
        viewModelScope.launch {
            events.emit(Event.RegisterButtonClick)
        }
    }

    fun onExpiredViewClick() {
        // Read before launching so the event carries the value at click time, which is null until
        // an expiry is set.
        val date = uiStateFlow.value.creditCardData.expiredAt
        viewModelScope.launch {
            events.emit(Event.ExpiredViewClick(date))
        }
    }

    /**
     * Like the other clicks, the view decides what to show.
     */
    fun onSeeDetailClick() {
        viewModelScope.launch {
            events.emit(Event.SeeDetailClick)
        }
    }
}
