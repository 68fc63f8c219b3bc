/*
 * Holds the state and actions for linking the user's account to the Concur, Moneyforward and
 * Mirairo services, turning use-case flows into one UiState flow and LiveData events for the view.
 * In init, four coroutines in viewModelScope collect the Mirairo link status, the expense service
 * account link (directly, and again combined with the payment method list) and the app setting
 * that supplies the Mirairo remarks text, and each folds its part into _uiState with update. User
 * actions go the other way. Navigation methods set viewTypeEvent, and the Mirairo OAuth flow calls
 * generateOAuthUrl and then checkMirairoAuthIntent, which share oauthState. Delete and post
 * methods call the use case and report through callbacks, and each use-case call made by an action
 * method runs between showLoading and hideLoading.
 */
package jp.soldario.userapp.viewmodel.externalLink

import android.content.Context
import android.content.Intent
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.adapter.hideLoading
import app.binding.adapter.showLoading
import app.core.StringResources
import app.di2.ResourceIds
import jp.soldario.userapp.data.repository.AppSettingsRepository
import jp.soldario.userapp.domain.error.MirairoApiException
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.usecase.external_sivice_link.ExpenseServiceUseCase
import jp.soldario.userapp.model.datastore.remote.api.core.ExpenseError
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import logging.ErrorLogger
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID

class ExternalServiceLinkViewModel(
    private val context: Context,
    private val expenseServiceUseCase: ExpenseServiceUseCase,
    private val appConfigRepository: AppSettingsRepository,
    private val resources: StringResources
) : ViewModel() {

    /**
     * Destinations sent through viewTypeEvent; BACK is also sent by navigateBack after a delete or
     * post finishes.
     */
    enum class ExternalLinkViewType {
        LIST,
        MIRAIRO,
        CONCUR_SETTINGS,
        MONEYFORWARD_SETTINGS,
        WEB,
        BACK,
    }

    /**
     * Each service has three flags: isLink is true for both a valid and an expired link, and
     * exactly one of isValid and isExpired is true once linked. All flags stay false until their
     * source flow emits.
     */
    data class UiState(
        val isLinkConcur: Boolean = false,
        val isValidLinkConcur: Boolean = false,
        val isExpiredLinkConcur: Boolean = false,
        val isLinkMoneyforward: Boolean = false,
        val isValidLinkMoneyforward: Boolean = false,
        val isExpiredLinkMoneyforward: Boolean = false,
        val isCardEmpty: Boolean = false,
        val isConcurLinkedApplePay: Boolean = false,
        val isMoneyforwardLinkedApplePay: Boolean = false,
        val isLinkMirairo: Boolean = false,
        val isValidLinkMirairo: Boolean = false,
        val isExpiredLinkMirairo: Boolean = false,
        val mirairoLinkDescriptionRemarks: Text = Text.factory.empty()
    )

    /**
     * Delegates Iterable to details, so the view can loop over the member id strings directly.
     */
    data class PaymentMethodDetails(
        val details: List<String>
    ) :Iterable<String> by details

    /**
     * Every writer goes through update, so the four init collectors can each change only their own
     * fields without overwriting the others.
     */
    private val _uiState = MutableStateFlow(UiState())
    val expenseServiceAccountLinkState = _uiState.asStateFlow()

    /**
     * Empty means no OAuth URL has been generated yet; isStateValid rejects any state while it is
     * empty.
     */
    private var oauthState: String = ""

    /**
     * Holds the list from observePaymentMethods, starting as an empty list. Eagerly starts
     * collecting at construction and keeps the latest value even without subscribers. Because
     * Kotlin runs initializers in textual order, this and expenseServiceAccountLink exist before
     * init combines them.
     */
    val mirairoLinkStatus = expenseServiceUseCase
        .observePaymentMethods()
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Starts as Option.None; isConcurLinked and isMoneyforwardLinked read its value synchronously,
     * so they are false until the first account link arrives.
     */
    private val expenseServiceAccountLink = expenseServiceUseCase
        .observeExpenseServiceAccounts()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.None)

    /**
     * Set with value (main thread) by most navigation methods; navigate uses postValue, so the
     * view sees that change later.
     */
    val viewTypeEvent = MutableLiveData<ExternalLinkViewType>()
    val mirairoAuthEvent = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<MirairoError?>()
    val concurMemberIds = MutableLiveData<PaymentMethodDetails>()
    val moneyforwardMemberIdsState = MutableLiveData<PaymentMethodDetails>()
    val dialogEvent = MutableLiveData<Boolean>()

    /**
     * Properties and init run in the order they appear, so the two StateFlows above are already
     * collecting when these coroutines start.
     */
    init {

        // distinctUntilChanged skips repeated statuses, so the same status emitted twice updates
        // the state only once.
        expenseServiceUseCase
            .observeMirairoLinkStatus()
            .distinctUntilChanged()
            .onEach { mirairoLinkStatus ->
                _uiState.update {
                    // Used as an expression, so this when must cover every MirairoLinkStatus; a
                    // new enum value will not compile until it is handled here.
                    when (mirairoLinkStatus) {
                        MirairoLinkStatus.BEFORE_LINK -> {
                            it.copy(
                                isLinkMirairo = false,
                                isValidLinkMirairo = false,
                                isExpiredLinkMirairo = false
                            )
                        }
                        MirairoLinkStatus.VALID -> {
                            it.copy(
                                isLinkMirairo = true,
                                isValidLinkMirairo = true,
                                isExpiredLinkMirairo = false
                            )
                        }
                        MirairoLinkStatus.EXPIRED -> {
                            it.copy(
                                isLinkMirairo = true,
                                isValidLinkMirairo = false,
                                isExpiredLinkMirairo = true
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        expenseServiceUseCase
            .observeExpenseServiceAccounts()
            .onEach { linkOption ->
                val link = linkOption.getOrNull() ?: return@onEach
                _uiState.update {
                    it.copy(
                        isConcurLinkedApplePay = link.concurApplePayLinked,
                        isMoneyforwardLinkedApplePay = link.moneyfowardApplePayLinked,
                    )
                }
                // Member ids are turned into strings with toString; an empty list gives an empty
                // PaymentMethodDetails rather than null.
                concurMemberIds.value = PaymentMethodDetails(
                    link.concurCreditCardZenmeDexMemberIds.map { it.toString() }
                )
                moneyforwardMemberIdsState.value = PaymentMethodDetails(
                    link.moneyfowardCreditCardZenmeDexMemberIds.map { it.toString() }
                )
            }
            .launchIn(viewModelScope)

        // combine emits whenever either side changes. Both are StateFlows, so it emits at once
        // with None and an empty list. That pair is then filtered out until an account link is
        // present.
        expenseServiceAccountLink
            .combine(mirairoLinkStatus){linkOption, creditCardInfo ->
                Pair(linkOption, creditCardInfo)
            }
            .filter {
                // Until the account link is Some, the Concur, Moneyforward and isCardEmpty flags
                // keep their default false.
                it.first.isSome()
            }
            .onEach {
                // unwrap is reached only after the filter above has checked isSome.
                val link = it.first.unwrap()
                _uiState.update { uiState ->
                    uiState.copy(
                        isLinkConcur = link.concurLinkStatus.isLinkedOrExpired,
                        isValidLinkConcur = link.concurLinkStatus.isValid,
                        isExpiredLinkConcur = link.concurLinkStatus.isExpired,
                        isLinkMoneyforward = link.moneyfowardLinkStatus.isLinkedOrExpired,
                        isValidLinkMoneyforward = link.moneyfowardLinkStatus.isValid,
                        isExpiredLinkMoneyforward = link.moneyfowardLinkStatus.isExpired,
                        isCardEmpty = it.second.isEmpty()
                    )
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Takes the first setting whose id is mirairo_prefectures. If there is none, or its
            // text is null, the remarks stay Text.factory.empty().
            val settings = appConfigRepository.saveSettings().firstOrNull {
                it.id == "mirairo_prefectures"
            }

            val text = settings?.text
            if (text != null) {
                _uiState.update {
                    // The remarks are resolved later against resources: the multilingual text is
                    // resolved first and then inserted into the
                    // mirairoLinkDescriptionRemarksFormat string.
                    it.copy(
                        mirairoLinkDescriptionRemarks = Text.factory.fromFormatted(
                            Text.fromMultilingual(text)
                        ) {res, value ->
                            res.getString(ResourceIds.mirairoLinkDescriptionRemarksFormat, value.resolve(res))
                        }
                    )
                }
            }
        }
    }

    /**
     * The only navigation method that uses postValue, so it may be called off the main thread.
     */
    fun navigate(type: ExternalLinkViewType) {
        viewTypeEvent.postValue(type)
    }


    fun navigateBack() {
        viewTypeEvent.value = ExternalLinkViewType.BACK
    }


    fun navigateToConcurSettings() {
        viewTypeEvent.value = ExternalLinkViewType.CONCUR_SETTINGS
    }

    fun navigateToMoneyforwardSettings() {
        viewTypeEvent.value = ExternalLinkViewType.MONEYFORWARD_SETTINGS
    }

    fun navigateToMirairo() {
        viewTypeEvent.value = ExternalLinkViewType.MIRAIRO
    }

    /**
     * Each call replaces oauthState with a fresh random UUID, so only the state in the most
     * recently generated URL passes isStateValid.
     */
    fun generateOAuthUrl(): String {
        oauthState = UUID.randomUUID().toString()
        val singleSignOnUrl = context.getString(ResourceIds.singleSignOnUrl)
        // The resource string is joined as is, with no separator added, so any trailing slash must
        // already be part of singleSignOnUrl.
        return "${singleSignOnUrl}v1/auth?state=$oauthState"
    }

    /**
     * Runs on the redirect intent. Each exit calls hideLoading and then complete. A missing uri or
     * state sets LAUNCH_REQUEST, an absent or empty code ends with no error, a state mismatch sets
     * LAUNCH_REQUEST, and a match registers the user with the code.
     */
    fun checkMirairoAuthIntent(intent: Intent, complete: () -> Unit) {

        val uri = intent.data
        val state = uri?.getQueryParameter("state")

        if (uri == null || state == null) {
            errorEvent.value = MirairoError.LAUNCH_REQUEST
            this.hideLoading()
            complete()
            return
        }
        // A missing code parameter becomes "", so absent and empty codes take the same silent
        // exit.
        val code = intent.data?.getQueryParameter("code") ?: ""
        if (code.isEmpty()) {
            this.hideLoading()
            complete()
            return
        }
        if (isStateValid(state)) {
            // state: 一致
            viewModelScope.launch {
                this@ExternalServiceLinkViewModel.showLoading()
                runCatching {
                    expenseServiceUseCase.registerMirairoUser(code)
                }.onSuccess {
                    // mirairoAuthEvent is set before hideLoading and complete, so observers see
                    // success before the completion callback runs.
                    mirairoAuthEvent.value = true
                    this@ExternalServiceLinkViewModel.hideLoading()
                    complete.invoke()
                }.onFailure {
                    when (it) {
                        is MirairoApiException -> {
                            errorEvent.value = it.error
                        }
                    }
                    this@ExternalServiceLinkViewModel.hideLoading()
                    complete.invoke()
                }
            }
        } else {
            // state: 不一致
            errorEvent.value = MirairoError.LAUNCH_REQUEST
            this.hideLoading()
            complete()
        }
    }

    /**
     * Requires a prior generateOAuthUrl. An empty oauthState never matches, even when the incoming
     * state is also empty.
     */
    fun isStateValid(state: String): Boolean {
        return oauthState.isNotEmpty() && oauthState == state
    }

    /**
     * A MirairoApiException is shown through errorEvent, and any other failure is only logged.
     * hideLoading runs after either outcome because the catches do not rethrow.
     */
    fun updateMirairoUserStatus() {
        viewModelScope.launch {
            this@ExternalServiceLinkViewModel.showLoading()
            try {
                expenseServiceUseCase.updateMirairoUserStatus()
            } catch (e: MirairoApiException) {
                errorEvent.value = e.error
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
            this@ExternalServiceLinkViewModel.hideLoading()
        }

    }

    /**
     * Only MirairoApiException produces an errorEvent; the try still lets hideLoading run after
     * any failure.
     */
    fun deleteMirairoUser() {
        viewModelScope.launch {
            this@ExternalServiceLinkViewModel.showLoading()
            try {
                expenseServiceUseCase.deleteMirairoUser()
            } catch (t: Throwable) {
                if (t is MirairoApiException) {
                    errorEvent.value = t.error
                }
            }
            this@ExternalServiceLinkViewModel.hideLoading()
        }
    }

    fun navigateToWeb() {
        viewTypeEvent.value = ExternalLinkViewType.WEB
    }

    /**
     * Calls clearPaymentData; on success it only hides loading, and errorHandler is called only on
     * failure. Unknown host or socket timeout maps to CONNECTION_ERR, a message containing "HTTP
     * 404" maps to NOT_FOUND, and anything else maps to SYSTEM_ERR.
     */
    fun updateConcurAccount(
        errorHandler: (ExpenseError) -> Unit
    ) {
        viewModelScope.launch {
            this@ExternalServiceLinkViewModel.showLoading()
            runCatching {
                expenseServiceUseCase.clearPaymentData()
            }.onSuccess {
                this@ExternalServiceLinkViewModel.hideLoading()
            }.onFailure {
                this@ExternalServiceLinkViewModel.hideLoading()
                errorHandler.invoke(
                    when(it) {
                        is UnknownHostException -> ExpenseError.CONNECTION_ERR
                        is SocketTimeoutException -> ExpenseError.CONNECTION_ERR
                        else -> {
                            // For example, a message of "HTTP 404 Not Found" gives NOT_FOUND,
                            // while a null message gives SYSTEM_ERR through the == true check.
                            if (it.message?.contains("HTTP 404") == true) {
                                ExpenseError.NOT_FOUND
                            } else {
                                ExpenseError.SYSTEM_ERR
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Legacy mode separates block-level HTML elements with blank lines.
     */
    fun fromHtml(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun deleteMoneyforwardService(
        onSuccess: () -> Unit,
        onFailure: (ExpenseError) -> Unit
    ) {
        // Passes onFailure in the error position of the shared delete path.
        deleteExpenseService(ExpenseServiceId.MONEYFORWARD, onSuccess, onFailure)
    }

    fun deleteConcurService(
        onSuccess: () -> Unit,
        onError: (ExpenseError) -> Unit
    ) {
        deleteExpenseService(ExpenseServiceId.CONCUR, onSuccess, onError)
    }

    /**
     * Shared by both delete methods. hideLoading always runs before navigateBack and the callback,
     * and error is mapped the same way as in updateConcurAccount.
     */
    private fun deleteExpenseService(
        expenseServiceId: ExpenseServiceId,
        success: () -> Unit,
        error: (ExpenseError) -> Unit
    ) {
        viewModelScope.launch {
            this@ExternalServiceLinkViewModel.showLoading()

            // Nothing to delete unless the requested service is linked
            if (!(expenseServiceId == ExpenseServiceId.CONCUR && isConcurLinked)
                && !(expenseServiceId == ExpenseServiceId.MONEYFORWARD && isMoneyforwardLinked)) {
                this@ExternalServiceLinkViewModel.hideLoading()
                // The early exit also goes BACK and reports success, so callers cannot tell a
                // skipped delete from a completed one.
                navigateBack()
                success.invoke()
                return@launch
            }

            runCatching {
                expenseServiceUseCase.deleteExpenseServiceLink(expenseServiceId)
            }.onSuccess {
                this@ExternalServiceLinkViewModel.hideLoading()
                navigateBack()
                success.invoke()
            }.onFailure {
                this@ExternalServiceLinkViewModel.hideLoading()
                error.invoke(
                    when(it) {
                        is UnknownHostException -> ExpenseError.CONNECTION_ERR
                        is SocketTimeoutException -> ExpenseError.CONNECTION_ERR
                        else -> {
                            if (it.message?.contains("HTTP 404") == true) {
                                ExpenseError.NOT_FOUND
                            } else {
                                ExpenseError.SYSTEM_ERR
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * isToken is forwarded as the applePayFlag of the shared post path.
     */
    fun postConcurService(
        showCards: List<PaymentMethod.Private.CreditCard>,
        selectedState: List<Boolean>,
        isToken: Boolean,
        onSuccess: () -> Unit,
        onError: (ExpenseError) -> Unit
    ) {
        postExpenseService(
            ExpenseServiceId.CONCUR,
            showCards,
            selectedState,
            isToken,
            onSuccess,
            onError
        )
    }

    /**
     * autoCharge is forwarded as the applePayFlag of the shared post path, in the same position as
     * isToken for Concur.
     */
    fun postMoneyforwardService(
        cards: List<PaymentMethod.Private.CreditCard>,
        selectedCardIds: List<Boolean>,
        autoCharge: Boolean,
        onSuccess: () -> Unit,
        onFailure: (ExpenseError) -> Unit
    ) {
        postExpenseService(
            ExpenseServiceId.MONEYFORWARD,
            cards,
            selectedCardIds,
            autoCharge,
            onSuccess,
            onFailure
        )
    }

    /**
     * The card list, selection flags and applePayFlag are passed through to updateExpenseLink
     * unchanged and in this order. The linked check, navigation and error mapping match
     * deleteExpenseService.
     */
    private fun postExpenseService(
        expenseServiceId: ExpenseServiceId,
        refresh: List<PaymentMethod.Private.CreditCard>,
        postCard: List<Boolean>,
        applePayFlag: Boolean,
        success: () -> Unit,
        error: (ExpenseError) -> Unit
    ) {
        viewModelScope.launch {

            this@ExternalServiceLinkViewModel.showLoading()

            // Nothing to post unless the requested service is linked
            if (!(expenseServiceId == ExpenseServiceId.CONCUR && isConcurLinked)
                && !(expenseServiceId == ExpenseServiceId.MONEYFORWARD && isMoneyforwardLinked)) {
                this@ExternalServiceLinkViewModel.hideLoading()
                navigateBack()
                // As with delete, an unlinked service still navigates back and calls success
                // without contacting the use case.
                success.invoke()
                return@launch
            }

            runCatching {
                expenseServiceUseCase.updateExpenseLink(
                    expenseServiceId,
                    refresh,
                    postCard,
                    applePayFlag
                )

            }.onSuccess {

                this@ExternalServiceLinkViewModel.hideLoading()
                navigateBack()
                success.invoke()

            }.onFailure {

                this@ExternalServiceLinkViewModel.hideLoading()
                error.invoke(
                    when(it) {
                        is UnknownHostException -> ExpenseError.CONNECTION_ERR
                        is SocketTimeoutException -> ExpenseError.CONNECTION_ERR
                        else -> {
                            // Error matching relies on the exception message text, so a message
                            // that does not contain "HTTP 404" is reported as SYSTEM_ERR.
                            if (it.message?.contains("HTTP 404") == true) {
                                ExpenseError.NOT_FOUND
                            } else {
                                ExpenseError.SYSTEM_ERR
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * isLinkedOrExpired counts an expired Concur link as linked, so delete and post still go ahead
     * for an expired link.
     */
    val isConcurLinked: Boolean get() {
        return expenseServiceAccountLink.value.getOrNull()?.concurLinkStatus?.isLinkedOrExpired ?: false
    }

    /**
     * Reads expenseServiceAccountLinkState, which only changes after an account link has been emitted, so this is false
     * until then.
     */
    val isConcurApplePayLinked: Boolean get() {
        return expenseServiceAccountLinkState.value.isConcurLinkedApplePay
    }

    /**
     * Same rule as isConcurLinked: false while the account link is None, and true for both valid
     * and expired Moneyforward links.
     */
    val isMoneyforwardLinked: Boolean get() {
        return expenseServiceAccountLink.value.getOrNull()?.moneyfowardLinkStatus?.isLinkedOrExpired ?: false
    }

    /**
     * Like isConcurApplePayLinked, it stays false until an account link has been emitted.
     */
    val isMoneyforwardApplePayLinked: Boolean get() {
        return expenseServiceAccountLinkState.value.isMoneyforwardLinkedApplePay
    }
}
