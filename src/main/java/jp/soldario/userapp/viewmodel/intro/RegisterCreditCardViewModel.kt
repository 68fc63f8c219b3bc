/*
 * Keeps the state of a credit card entry form and turns user actions into one-shot effects for the
 * view. Each text setter copies one field into an immutable UiState in a StateFlow, and a
 * collector started in init recomputes the register button flag and the full-name error visibility
 * from that state. Click handlers only emit Effect values. registerPaymentMethod asks the use case
 * for a 3D Secure result or an error dialog, and on3dSecureAuthenticationFinished afterwards sets
 * the default card when one exists, with loading shown around both calls.
 */
package jp.soldario.userapp.viewmodel.intro

import android.text.Editable
import android.view.View
import analytics.AnalyticsData
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import app.di2.ResourceIds
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.domain.error.BaseSystemApiException
import creditcard.CreditCardRegistrationResult
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.usecase.register_credit_card.RegisterCreditCardFragmentUseCase
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import logging.ErrorLogger
import jp.soldario.userapp.util.extentions.update
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeParseException
import java.io.IOException
import java.util.Calendar
import java.util.Date

class RegisterCreditCardViewModel(
    private val useCase: RegisterCreditCardFragmentUseCase,
    private val analyticsEventProvider: AnalyticsTracker
) : BaseViewModel() {

    /**
     * One-shot events for the view. Some carry data: the 3D Secure result, the current expiry date
     * or the error dialog's title and message resources.
     */
    sealed interface Effect {
        object RegisterButtonClick : Effect
        data class Show3dSecureAuthentication(val creditCard3dSecureAuthentication: CreditCardRegistrationResult) : Effect
        object HelpImageViewClick : Effect
        object ThreeDSecureAuthenticationFinished : Effect
        data class ExpiredViewClick(val date: Date?) : Effect
        object PaymentRegisterSkipButtonClick : Effect
        data class ShowErrorDialog(val titleResId: Int, val messageResId: Int) : Effect
        object SeeDetailClick : Effect
    }

    /**
     * Created with no replay, so an effect emitted while nothing collects is not kept for a later
     * collector.
     */
    private val effectFlow = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectFlow.asSharedFlow()

    data class UiState(
        val creditCardData: CreditCardData = CreditCardData(),
        val registerButtonEnabled: Boolean = false,
        var isCardOwnerFullNameChanged: Boolean = false,
        val cardOwnerFullNameErrorVisibility: Int = View.GONE
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()



    init {
        // Runs on every state emission, so each setter's change is followed by a recompute of the
        // derived fields from the newest card data.
        uiState.onEach {
            mutableUiState.update {
                copy(
                    registerButtonEnabled = this.creditCardData.hasCompletedEnterData,
                    // the error is shown only once the user has edited an invalid full name
                    cardOwnerFullNameErrorVisibility = if (!(this.creditCardData.validateCardOwnerFullName()) && this.isCardOwnerFullNameChanged) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onExpiredViewClick() {
        // Reads expiredAt at click time; a null expiry date is passed into the effect unchanged.
        uiState.value
            .creditCardData
            .expiredAt
            .let { expiredAt ->
                viewModelScope.launch {
                    effectFlow.emit(Effect.ExpiredViewClick(expiredAt))
                }
            }
    }

    fun onHelpImageViewClick() {
        viewModelScope.launch {
            effectFlow.emit(Effect.HelpImageViewClick)
        }

    }

    fun onPaymentRegisterSkipButtonClick() {
        viewModelScope.launch {
            effectFlow.emit(Effect.PaymentRegisterSkipButtonClick)
        }
    }

    fun onRegisterButtonClick() {
        // Only emits an effect and does not call the use case; the registration request is made in
        // registerPaymentMethod.
        viewModelScope.launch {
            effectFlow.emit(Effect.RegisterButtonClick)
        }
    }

    fun onSeeDetailClick() {
        viewModelScope.launch {
            effectFlow.emit(Effect.SeeDetailClick)
        }
    }

    fun registerPaymentMethod() {
        // Sends the card data as it stands at this moment, so edits made after the call are not
        // included in the request.
        viewModelScope.launch {
            this@RegisterCreditCardViewModel.showLoading()
            try {
                useCase.registerCreditCardBy3dSecure(uiState.value.creditCardData).also {
                    effectFlow.emit(
                        Effect.Show3dSecureAuthentication(it)
                    )
                }
            } catch (e: Throwable) {
                // A failure of any type becomes an error dialog with a fixed title, and
                // toErrorResId picks its message.
                effectFlow.emit(
                    Effect.ShowErrorDialog(
                        titleResId = ResourceIds.register_credit_card_fragment_001,
                        messageResId = toErrorResId(e)
                    )
                )
            } finally {
                // Runs in finally, so loading is hidden after both a success and a failure.
                this@RegisterCreditCardViewModel.hideLoading()
            }

        }
    }

    /**
     * With no arguments it tracks an INITIAL_SETTING event with an empty parameter map.
     */
    fun trackEvent(
        eventType: AnalyticsEventType = AnalyticsEventType.INITIAL_SETTING,
        eventParams: Map<*, Any?> = emptyMap<Any?, Any?>()
    ) = analyticsEventProvider.provider.track(
        AnalyticsData(eventType, eventParams)
    )

    /**
     * Matched top to bottom and the first type that matches wins. For an API error the resource id
     * comes from its error code's category, and any type not listed maps to error_unknown.
     */
    private fun toErrorResId(e: Throwable): Int =
        when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is DateTimeParseException -> ResourceIds.error_date_parse
            is IOException -> ResourceIds.error_io
            else -> ResourceIds.error_unknown
        }

    fun setCardName(text: Editable) {
        mutableUiState.update {
            copy(
                creditCardData = creditCardData.copy(cardName = text.toString())
            )
        }
    }

    fun setCardNumber(text: Editable) {
        mutableUiState.update {
            copy(
                creditCardData = creditCardData.copy(cardNumber = text.toString())
            )
        }
    }

    /**
     * Marks the name as edited so that the error can appear. No code shown here resets the flag to
     * false.
     */
    fun setCardOwnerFullName(text: Editable) {
        mutableUiState.update {
            copy(
                creditCardData = creditCardData.copy(cardOwnerFullName = text.toString()),
                isCardOwnerFullNameChanged = true
            )
        }
    }

    fun setCvv(text: Editable) {
        mutableUiState.update {
            copy(creditCardData = creditCardData.copy(cvv = text.toString()))
        }
    }

    /**
     * monthPosition is a Calendar.MONTH value and counts from 0, so 2 means March. The day, time
     * and year come from yearMilliseconds in the default time zone.
     */
    fun setExpiredAt(yearMilliseconds: Long, monthPosition: Int) {
        mutableUiState.update {
            copy(
                creditCardData = creditCardData.copy(
                    expiredAt = Calendar.getInstance().apply {
                        timeInMillis = yearMilliseconds
                        set(Calendar.MONTH, monthPosition)
                    }.run {
                        // Copies the calendar's millis into a fresh Date.
                        Date()
                            .apply { time = timeInMillis }
                    }
                )
            )
        }
    }

    /**
     * Errors are only logged and never shown to the user, so this flow ends the same way whether
     * or not it succeeded.
     */
    fun on3dSecureAuthenticationFinished(zenmeDexMemberId: ZenmeDexMemberId) {
        viewModelScope.launch {
            this@RegisterCreditCardViewModel.showLoading()
            try {
                // setDefaultCreditCard runs only when existsCreditCard returns true.
                if (useCase.existsCreditCard(zenmeDexMemberId)) {
                    useCase.setDefaultCreditCard(
                        zenmeDexKaiinId = zenmeDexMemberId.toString()
                    )
                }
            } catch (e: Throwable) {
                ErrorLogger.d(e)
            } finally {
                this@RegisterCreditCardViewModel.hideLoading()
            }
            // Emitted after finally, so the view gets this effect even when existsCreditCard or
            // setDefaultCreditCard threw.
            effectFlow.emit(Effect.ThreeDSecureAuthenticationFinished)
        }
    }

}
