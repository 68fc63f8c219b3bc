/*
 * Bridges a receipt-sending use case to a screen, keeping form state in a StateFlow and sending
 * one-shot events through a SharedFlow. The init block collects the use case's state flow, keeps
 * only changed domain states, and turns each one into a uiState update and, for send results, an
 * event. User-input handlers first update uiState so the screen reflects the input at once, then
 * forward the same value to the use case. The screen must call initialize(), because the init
 * collector only reacts to states the use case publishes. The date-picker events need both period
 * dates, which arrive only with a HistoryInputForm state.
 */
package jp.soldario.userapp.viewmodel.history

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.ResourceIds
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.usecase.history.HistoryErrorType
import jp.soldario.userapp.domain.usecase.history.HistoryResult
import jp.soldario.userapp.domain.usecase.history.HistorySendType
import jp.soldario.userapp.domain.usecase.history.HistoryState
import jp.soldario.userapp.util.extentions.update
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsUiState
import jp.soldario.userapp.view.history.ui_model.MultipleReceiptsUiState.ReceiptType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dalvetro.setup.MultipleReceiptsActivityUseCase
import org.threeten.bp.LocalDate

class MultipleReceiptActivityViewModel(
    private val useCase: MultipleReceiptsActivityUseCase
) : ViewModel() {
    /**
     * Maps an input error to the message text shown on the form. The when is exhaustive over the
     * error types, so adding a type to HistoryErrorType will not compile until a branch is added
     * here. HistoryErrorMail yields empty text.
     */
    private fun toDisplayType(errorType: HistoryErrorType): Text {
        return when (errorType) {
            HistoryErrorType.HistoryErrorNone -> Text.fromResource(ResourceIds.s_delete_target)
            HistoryErrorType.HistoryErrorAddress -> Text.fromResource(ResourceIds.error_address)
            HistoryErrorType.HistoryErrorMail -> Text.empty()
            HistoryErrorType.HistoryErrorPeriod -> Text.fromResource(ResourceIds.error_period)
        }
    }

    /**
     * Events are sent through eventFlow rather than kept in uiState, so each one is delivered once
     * instead of being re-read from the current state.
     */
    sealed interface ViewEvent {
        object ShowLoading : ViewEvent
        object ShowNetworkError : ViewEvent
        object ShowTimeout : ViewEvent
        object ShowEmpty : ViewEvent
        object ShowSendError : ViewEvent
        data class ShowSendSuccess(val receiptCount: Int) : ViewEvent
        /**
         * Both period events carry the current pair of dates, read from uiState at click time.
         */
        data class ShowSetupPeriodFrom(val periodFrom: LocalDate, val periodTo: LocalDate) :
            ViewEvent
        data class ShowSetupPeriodTo(val periodFrom: LocalDate, val periodTo: LocalDate) : ViewEvent
    }

    /**
     * Starts from the default MultipleReceiptsUiState, whose periods may be null until the first
     * HistoryInputForm state arrives.
     */
    private val mutableUiState = MutableStateFlow(MultipleReceiptsUiState())

    val uiState = mutableUiState.asStateFlow()
    /**
     * Has no replay or buffer. An event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val eventFlow = MutableSharedFlow<ViewEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * Collection starts when the ViewModel is built and runs until viewModelScope is cancelled.
     * distinctUntilChanged skips a domain state equal to the previous one, so the form fields are
     * not copied again for a repeated state.
     */
    init {
        viewModelScope.launch {
            useCase
                .stateFlow()
                .map { it.domainState }
                .distinctUntilChanged()
                .onEach {
                    when (it) {
                        // Shows the spinner. Only the HistoryInputForm and HistorySendResult
                        // branches hide it again.
                        HistoryState.HistoryNone -> mutableUiState.update {
                            copy(
                                progressVisibility = View.VISIBLE
                            )
                        }

                        is HistoryState.HistoryInputForm -> mutableUiState.update {
                            // Replaces every form field with the domain values and clears the
                            // error text. The send type maps Mail to Standard and Print to
                            // Reissue, which is the reverse of the two receipt-type click
                            // handlers.
                            copy(
                                progressVisibility = View.GONE,
                                addressee = it.addressee,
                                mailAddress = it.mailAddress,
                                inputErrorMessage = Text.empty(),
                                periodFrom = it.periodFrom,
                                periodTo = it.periodTo,
                                receiptType = when (it.sendType) {
                                    HistorySendType.HistorySendMail -> ReceiptType.Standard
                                    HistorySendType.HistorySendPrint -> ReceiptType.Reissue
                                },
                                sendEmailButtonEnabled = it.inputError == HistoryErrorType.HistoryErrorMail
                            )
                        }

                        is HistoryState.HistoryErrorState -> mutableUiState.update {
                            // Changes only the error text and button state and leaves the typed
                            // fields untouched.
                            copy(
                                inputErrorMessage = toDisplayType(it.inputError),
                                sendEmailButtonEnabled = it.inputError == HistoryErrorType.HistoryErrorMail
                            )
                        }

                        HistoryState.HistoryCompleted -> {
                            // Nothing to do
                        }
                        is HistoryState.HistorySendResult -> {
                            // Hides the spinner before emitting, so it goes away even if the event
                            // is dropped.
                            mutableUiState.update {
                                copy(
                                    progressVisibility = View.GONE
                                )
                            }
                            // Each result maps to exactly one event. For example,
                            // HistorySuccessResult with receiptCount 3 becomes ShowSendSuccess(3).
                            val event = when (val result = it.result) {
                                is HistoryResult.HistorySuccessResult -> {
                                    ViewEvent.ShowSendSuccess(result.receiptCount)
                                }
                                HistoryResult.HistoryResultUnsent -> {
                                    ViewEvent.ShowEmpty
                                }
                                HistoryResult.HistoryResultSending -> {
                                    ViewEvent.ShowNetworkError
                                }
                                HistoryResult.HistoryResultNoData -> {
                                    ViewEvent.ShowTimeout
                                }
                                HistoryResult.HistoryResultPending -> {
                                    ViewEvent.ShowLoading
                                }
                                HistoryResult.HistoryResultError -> {
                                    ViewEvent.ShowSendError
                                }
                            }
                            // While this suspends for collectors, the onEach handler does not
                            // return, so the next domain state waits.
                            eventFlow.emit(event)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Nothing else in this class calls useCase.initialize, so states arrive only after this runs.
     */
    fun initialize() {
        viewModelScope.launch() {
            useCase.initialize()
        }
    }

    /**
     * Sets the selection locally so it shows immediately. A later HistoryInputForm state from the
     * use case overwrites receiptType again.
     */
    fun onClickReceiptTypeOrder() {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    receiptType = ReceiptType.Standard
                )
            }
            useCase.updateSendType(HistorySendType.HistorySendMail)
        }
    }

    fun onClickReceiptTypePremium() {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    receiptType = ReceiptType.Reissue
                )
            }
            useCase.updateSendType(HistorySendType.HistorySendPrint)
        }
    }

    /**
     * Clears both the shown field and the use case value, keeping the two in step.
     */
    fun onClickClearAddressee() {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    addressee = ""
                )
            }
            useCase.updateAddressee("")
        }
    }

    /**
     * Runs on every text change and launches its own coroutine each time. The CharSequence is
     * stored unchanged in uiState but passed to the use case as a String.
     */
    fun addresseeAfterTextChanged(text: CharSequence) {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    addressee = text
                )
            }
            useCase.updateAddressee(text.toString())
        }
    }

    /**
     * Same pattern as the addressee clear, applied to the mail address.
     */
    fun onClickClearMailAddress() {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    mailAddress = ""
                )
            }
            useCase.updateMailAddress("")
        }
    }

    fun mailAddressAfterTextChanged(text: CharSequence) {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    mailAddress = text
                )
            }
            useCase.updateMailAddress(text.toString())
        }
    }

    /**
     * Reads the current snapshot. If either date is still null, the click is ignored and no picker
     * event is sent.
     */
    fun onClickPeriodFrom() {
        viewModelScope.launch {
            uiState.value.let {
                if (it.periodFrom != null && it.periodTo != null) {
                    eventFlow.emit(ViewEvent.ShowSetupPeriodFrom(it.periodFrom, it.periodTo))
                }
            }
        }
    }

    /**
     * Same null guard as onClickPeriodFrom, but emits the event for the end date.
     */
    fun onClickPeriodTo() {
        viewModelScope.launch {
            uiState.value.let {
                if (it.periodFrom != null && it.periodTo != null) {
                    eventFlow.emit(ViewEvent.ShowSetupPeriodTo(it.periodFrom, it.periodTo))
                }
            }
        }
    }

    /**
     * Receives the date chosen after a ShowSetupPeriodFrom event. No check against periodTo is
     * made here before it is stored and forwarded.
     */
    fun onPeriodFromChanged(period: LocalDate) {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    periodFrom = period
                )
            }
            useCase.updatePeriodFrom(period)
        }
    }

    /**
     * Mirrors onPeriodFromChanged for the end of the period.
     */
    fun onPeriodToChanged(period: LocalDate) {
        viewModelScope.launch {
            mutableUiState.update {
                copy(
                    periodTo = period
                )
            }
            useCase.updatePeriodTo(period)
        }
    }

    /**
     * There is no return value. The outcome comes back later as a HistorySendResult state through
     * the init collector, which then emits the matching event.
     */
    fun onClickSendMail() {
        viewModelScope.launch {
            useCase.sendReceipts()
        }
    }
}
