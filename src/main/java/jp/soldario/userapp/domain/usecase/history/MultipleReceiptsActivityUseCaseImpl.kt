/*
 * Holds the form state for sending receipts in bulk over a date range, and sends them through one
 * of two API repositories. Call initialize first: it fills the form from saved receipt details, or
 * from encrypted preferences and the user's email when none are saved. Before it runs, the update
 * methods copy from a default MultipleReceiptsDomainModel. Every edit and send result goes through
 * uiState, which is built on the same flow that stateFlow exposes. sendReceipts picks the API call
 * from sendType, tracks analytics before and after the call, saves the addressee and address on
 * success, and maps any failure to a HistoryResult.
 */
package jp.soldario.userapp.domain.usecase.history

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import android.content.Context
import android.util.Patterns
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import app.datasource.SendReceiptsDbRepository
import app.datasource.UserDbRepository
import java.io.IOException
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.data.api.soldario.repository.SoldarioRepository
import jp.soldario.userapp.data.api.soldario.repository.SoldarioUpdateRepository
import jp.soldario.userapp.domain.error.SoldarioApiException
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dalvetro.setup.MultipleReceiptsActivityUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import receipt.SendReceiptsModel
import retrofit2.HttpException
import stateupdate.UiStateHolder

class MultipleReceiptsActivityUseCaseImpl(
    private val context: Context,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val userDbRepository: UserDbRepository,
    private val sendReceiptsDbRepository: SendReceiptsDbRepository,
    private val sendBulkOrderReceiptApiRepository: SoldarioRepository,
    private val sendBulkSubscriptionReceiptApiRepository: SoldarioUpdateRepository
) : MultipleReceiptsActivityUseCase {

    /**
     * MutableSharedFlow() has no replay buffer by default, so a collector sees only the states
     * emitted after it starts collecting.
     */
    private val flow = MutableSharedFlow<MultipleReceiptsDomainModel>()
    /**
     * Starts from a default MultipleReceiptsDomainModel. Every method reads uiState.value and
     * writes through update, so this holder is the one copy of the form state.
     */
    private val uiState = UiStateHolder(flow, MultipleReceiptsDomainModel())

    /**
     * asSharedFlow gives a read-only view, so callers can collect states but cannot emit them.
     */
    override fun stateFlow(): SharedFlow<MultipleReceiptsDomainModel> = flow.asSharedFlow()

    override suspend fun initialize() {
        val sendReceipt = getSendReceipts()
        val addressee = sendReceipt.addressee
        val mailAddress = sendReceipt.mailAddress
        // The default period is the last month up to and including today. On the 15th, periodFrom
        // is the 16th of the previous month and periodTo is today.
        val periodFrom = LocalDate.now().minusMonths(1).plusDays(1)
        val periodTo = LocalDate.now()
        val sendType = HistorySendType.HistorySendMail
        // Validating the loaded values here lets the first form already show the state of the
        // saved addressee and address.
        val inputError = validate(addressee, mailAddress)
        uiState.update {
            MultipleReceiptsDomainModel(
                addressee = addressee,
                mailAddress = mailAddress,
                periodFrom = periodFrom,
                periodTo = periodTo,
                sendType = sendType,
                domainState = HistoryState.HistoryInputForm(
                    addressee, mailAddress, periodFrom, periodTo, sendType, inputError
                )
            )
        }
    }

    override suspend fun updateAddressee(addressee: String) {
        // An unchanged value is skipped, so repeated calls with the same text do not replace
        // domainState.
        if (uiState.value.addressee != addressee) {
            uiState.update {
                // The new addressee is validated against the mailAddress of the state being
                // copied. domainState becomes a HistoryErrorState even when validate returns
                // HistoryErrorNone.
                it.copy(
                    addressee = addressee,
                    domainState = HistoryState.HistoryErrorState(validate(addressee, it.mailAddress))
                )
            }
        }
    }

    override suspend fun updateMailAddress(mailAddress: String) {
        if (uiState.value.mailAddress != mailAddress) {
            uiState.update {
                // This mirrors updateAddressee: the new address is checked together with the
                // addressee of the state being copied.
                it.copy(
                    mailAddress = mailAddress,
                    domainState = HistoryState.HistoryErrorState(validate(it.addressee, mailAddress))
                )
            }
        }
    }

    /**
     * Unlike the text setters, changes to the send type and period leave domainState as it is and
     * run no validation.
     */
    override suspend fun updateSendType(sendType: HistorySendType) {
        uiState.update {
            it.copy(sendType = sendType)
        }
    }

    override suspend fun updatePeriodFrom(date: LocalDate) {
        uiState.update {
            it.copy(periodFrom = date)
        }
    }

    override suspend fun updatePeriodTo(date: LocalDate) {
        uiState.update {
            it.copy(periodTo = date)
        }
    }

    override suspend fun sendReceipts() {
        // The current sendType chooses the call: HistorySendMail runs the order request, and
        // HistorySendPrint runs the subscription request.
        when (uiState.value.sendType) {
            HistorySendType.HistorySendMail -> sendBulkOrderReceipt()
            HistorySendType.HistorySendPrint -> sendBulkSubscriptionReceipt()
        }
    }

    /**
     * Period dates go to analytics as zero-padded year-month-day strings.
     */
    private fun formatDate(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    /**
     * A SoldarioApiException carries a server error code, and other failures are sorted by type.
     * Moshi's JsonEncodingException extends IOException, so its branch must stay above the
     * IOException branch, or malformed responses would show as pending. A plain IOException, such
     * as a network failure, gives HistoryResultPending, and anything else gives the generic error.
     */
    private fun toHistoryResult(exception: Throwable): HistoryResult {
        return when (exception) {
            is SoldarioApiException -> {
                // This `when` covers every SoldarioErrorCode with no else branch, so adding a code to
                // the enum fails compilation until it is placed here. Only E00055, E00057 and
                // E00058 get their own result. Every other code shows the generic error.
                when (exception.error) {
                    SoldarioErrorCode.E00055 -> HistoryResult.HistoryResultUnsent
                    SoldarioErrorCode.E00057 -> HistoryResult.HistoryResultSending
                    SoldarioErrorCode.E00058 -> HistoryResult.HistoryResultNoData
                    SoldarioErrorCode.E00001,
                    SoldarioErrorCode.E00002,
                    SoldarioErrorCode.E00003,
                    SoldarioErrorCode.E00009,
                    SoldarioErrorCode.E00011,
                    SoldarioErrorCode.E00012,
                    SoldarioErrorCode.E00013,
                    SoldarioErrorCode.E00014,
                    SoldarioErrorCode.E00015,
                    SoldarioErrorCode.E00016,
                    SoldarioErrorCode.E00017,
                    SoldarioErrorCode.E00018,
                    SoldarioErrorCode.E00019,
                    SoldarioErrorCode.E00020,
                    SoldarioErrorCode.E00021,
                    SoldarioErrorCode.E00022,
                    SoldarioErrorCode.E00023,
                    SoldarioErrorCode.E00024,
                    SoldarioErrorCode.E00025,
                    SoldarioErrorCode.E00026,
                    SoldarioErrorCode.E00027,
                    SoldarioErrorCode.E00028,
                    SoldarioErrorCode.E00029,
                    SoldarioErrorCode.E00030,
                    SoldarioErrorCode.E00031,
                    SoldarioErrorCode.E00032,
                    SoldarioErrorCode.E00033,
                    SoldarioErrorCode.E00034,
                    SoldarioErrorCode.E00035,
                    SoldarioErrorCode.E00036,
                    SoldarioErrorCode.E00037,
                    SoldarioErrorCode.E00038,
                    SoldarioErrorCode.E00039,
                    SoldarioErrorCode.E00040,
                    SoldarioErrorCode.E00041,
                    SoldarioErrorCode.E00044,
                    SoldarioErrorCode.E00045,
                    SoldarioErrorCode.E00046,
                    SoldarioErrorCode.E00047,
                    SoldarioErrorCode.E00048,
                    SoldarioErrorCode.E00054,
                    SoldarioErrorCode.E00056,
                    SoldarioErrorCode.E00060,
                    SoldarioErrorCode.E00061,
                    SoldarioErrorCode.E00062,
                    SoldarioErrorCode.E00063,
                    SoldarioErrorCode.UNKNOWN -> HistoryResult.HistoryResultError
                }
            }
            is HttpException,
            is JsonDataException,
            is JsonEncodingException -> HistoryResult.HistoryResultError
            is IOException -> HistoryResult.HistoryResultPending
            else -> HistoryResult.HistoryResultError
        }
    }

    /**
     * Uses the record saved after a successful send when there is one. Otherwise it builds the
     * name from encrypted preferences, empty if unset. It takes the email from encrypted
     * preferences, then from the user's account, and then uses an empty string.
     */
    private suspend fun getSendReceipts(): SendReceiptsModel {
        return sendReceiptsDbRepository.get() ?: run {
            val user = userDbRepository.getUser()
            val email = user.email ?: ""

            context.shared().let {
                val receiptName = it.getCipherString(CipherKeys.RECEIPT_NAME, "")
                // takeIf turns an empty stored email into null so that the elvis falls back to the
                // account email. A null account email was already replaced with an empty string
                // above.
                val receiptEmail = it.getCipherString(CipherKeys.RECEIPT_EMAIL, "").takeIf { it.isNotEmpty() }
                    ?: email
                SendReceiptsModel(receiptName, receiptEmail)
            }
        }
    }

    private suspend fun sendBulkOrderReceipt() {
        // Clearing domainState first removes the previous send result while the new request runs.
        uiState.update { it.copy(domainState = HistoryState.HistoryNone) }

        // The state is read after the reset. The request and both analytics events use the fields
        // from this one snapshot, so edits made during the request do not change what is sent.
        uiState.value.let { state ->
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.SEND_BULK_RECEIPT,
                    mapOf(
                        EventParamsKey.START_DATETIME to formatDate(state.periodFrom),
                        EventParamsKey.END_DATETIME to formatDate(state.periodTo)
                    )
                )
            )

            // runCatching wraps only the API call. onSuccess and onFailure run outside it, so an
            // exception from insert or track propagates to the caller and never reaches onFailure.
            runCatching {
                sendBulkOrderReceiptApiRepository.submitParameter(
                    SoldarioRepository.UserParameter(state.addressee, state.mailAddress, state.periodFrom, state.periodTo))
            }
                .onSuccess { response ->
                    // 成功
                    sendReceiptsDbRepository.insert(SendReceiptsModel(state.addressee, state.mailAddress))
                    // The details saved just above are what getSendReceipts returns on the next
                    // initialize. The success event reports receiptCount from the response.
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.SUCCESS_SEND_BULK_RECEIPT,
                            mapOf(EventParamsKey.RECEIPT_COUNT to response.receiptCount)))
                    // The success result carries the same receiptCount that was sent to analytics.
                    uiState.update {
                        it.copy(domainState = HistoryState.HistorySendResult(HistoryResult.HistorySuccessResult(response.receiptCount)))
                    }
                }
                .onFailure { exception ->
                    // 失敗
                    uiState.update {
                        // Every failure, whatever its type, goes through toHistoryResult, and no
                        // failure analytics event is tracked.
                        it.copy(domainState = HistoryState.HistorySendResult(toHistoryResult(exception)))
                    }
                }
        }
    }

    /**
     * Mirrors sendBulkOrderReceipt, but uses the subscription repository, UpdateParameter and the
     * subscription analytics events. The reset, the saved details and the result mapping are the
     * same.
     */
    private suspend fun sendBulkSubscriptionReceipt() {
        uiState.update { it.copy(domainState = HistoryState.HistoryNone) }

        uiState.value.let { state ->
            analyticsEventProvider.track(
                AnalyticsData(
                    AnalyticsEventType.SEND_BULK_SUBSCRIPTION_RECEIPT,
                    mapOf(
                        EventParamsKey.START_DATETIME to formatDate(state.periodFrom),
                        EventParamsKey.END_DATETIME to formatDate(state.periodTo)
                    )
                )
            )

            runCatching {
                // The parameters take the same four fields as the order request, in the same
                // order.
                sendBulkSubscriptionReceiptApiRepository.submitUpdate(
                    SoldarioUpdateRepository.UpdateParameter(state.addressee, state.mailAddress, state.periodFrom, state.periodTo))
            }
                .onSuccess { response ->
                    // 成功
                    sendReceiptsDbRepository.insert(SendReceiptsModel(state.addressee, state.mailAddress))
                    analyticsEventProvider.track(
                        AnalyticsData(
                            AnalyticsEventType.SUCCESS_SEND_BULK_SUBSCRIPTION_RECEIPT,
                            mapOf(EventParamsKey.RECEIPT_COUNT to response.receiptCount)))
                    uiState.update {
                        it.copy(domainState = HistoryState.HistorySendResult(HistoryResult.HistorySuccessResult(response.receiptCount)))
                    }
                }
                .onFailure { exception ->
                    // 失敗
                    uiState.update {
                        it.copy(domainState = HistoryState.HistorySendResult(toHistoryResult(exception)))
                    }
                }
        }
    }

    /**
     * An empty addressee returns HistoryErrorNone without looking at the mail address. Otherwise
     * an empty address, then an address that fails Patterns.EMAIL_ADDRESS, then a matching address
     * each map to the HistoryErrorType written on their branch.
     */
    private fun validate(addressee: String, mailAddress: String): HistoryErrorType {
        return if (addressee.isEmpty()) HistoryErrorType.HistoryErrorNone
        else {
            if (mailAddress.isEmpty()) HistoryErrorType.HistoryErrorAddress
            else if (!Patterns.EMAIL_ADDRESS.matcher(mailAddress).matches()) HistoryErrorType.HistoryErrorPeriod
            else HistoryErrorType.HistoryErrorMail
        }
    }
}
