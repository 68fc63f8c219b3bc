/*
 * Lets a screen set cash as the default payment method and reports the result through flows.
 * cashDefaultState follows the use case's default-cash flow. It is collected eagerly from creation
 * and reads false until that flow emits. selectCashAsDefault shows loading and calls the use case.
 * It then hides loading and emits either on completionFlow or, on failure, a message id on
 * errorMessageFlow.
 */
package jp.soldario.userapp.viewmodel.payment

import loading.hide
import loading.show
import jp.soldario.userapp.domain.usecase.cash_payment_detail.CashPaymentDetailFragmentUseCase
import logging.ErrorLogger
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

class CashPaymentDetailViewModel(private val useCase: CashPaymentDetailFragmentUseCase) : BaseViewModel() {

    /** 完了をObserverに伝播するためのチャンネル */
    private val completionChannel = MutableSharedFlow<Unit>()

    /**
     * With no replay, a value emitted while nothing collects is dropped.
     */
    val completionFlow = completionChannel.asSharedFlow()

    /** エラーメッセージを表示するためのチャンネル */
    private val errorMessageChannel = MutableSharedFlow<Int>()
    val errorMessageFlow = errorMessageChannel.asSharedFlow()

    /** Cashがデフォルトの支払い方法かどうか */
    val cashDefaultState: StateFlow<Boolean> = useCase.observeIsDefaultCash()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Cashをデフォルトとして登録する
     */
    fun selectCashAsDefault() {
        viewModelScope.launch {
            show()

            // hide is called on both branches before any emit, so loading is cleared even if emit
            // suspends while waiting for collectors.
            runCatching {
                useCase.selectCashAsDefaultPayment()
            }.onSuccess {
                hide()

                completionChannel.emit(Unit)
            }.onFailure { e ->
                hide()

                ErrorLogger.log(e)

                // For example, HTTP 503 maps to SYSTEM_ERROR, while 404 or any code outside
                // 400–599 maps to I_F_ERROR. An IOException maps to NONE.
                val errorCode = when (e) {
                    is BaseSystemApiException -> APIErrorCode.of(e.errorCode)
                    is HttpException -> when (e.code()) {
                        in 400 until 500 -> APIErrorCode.I_F_ERROR
                        in 500 until 600 -> APIErrorCode.SYSTEM_ERROR
                        else -> APIErrorCode.I_F_ERROR
                    }

                    is IOException -> APIErrorCode.NONE
                    else -> APIErrorCode.I_F_ERROR
                }
                errorMessageChannel.emit(errorCode.errorMessageId)
            }
        }
    }

}
