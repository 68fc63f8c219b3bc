/*
 * The QR payment camera: a uiState flow, suspending reads of the error text and stored payment
 * method, and suspending steps to select, authorize, pay with and delete a method.
 */
package jp.soldario.userapp.domain.usecase.qr_camera

import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.Text
import kotlinx.coroutines.flow.Flow

interface PaymentQRCameraRepositoryV2 {
    /**
     * Flow<*> fixes no element type, so collectors must cast what they receive.
     */
    val uiState: Flow<*>

    suspend fun getQrCodeErrorFromStringResources(): Text

    suspend fun updateOrder()

    suspend fun loadPaymentHistory(): PaymentMethod?

    suspend fun selectPaymentMethod(paymentMethod: PaymentMethod)

    suspend fun hasValidPaymentMethod(): Boolean

    suspend fun authorizePaymentMethod(paymentMethod: PaymentMethod, name: String)

    suspend fun paymentQr( name: String, paymentMethod: PaymentMethod )

    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod)
}
