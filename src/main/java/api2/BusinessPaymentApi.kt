/*
 * Registers a business payment from a scanned QR code and answers with the QR payment response.
 */
package api2

import jp.soldario.userapp.data.api.base_system.response.PaymentQrResponse
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId

interface BusinessPaymentApi {
    /**
     * Each of the three ids may be null.
     */
    suspend fun registerBusinessPayment(
        qrCode: String,
        zenmeDexMemberId: ZenmeDexMemberId?,
        cabMemberId: CABMemberId?,
        businessPaymentId: BusinessPaymentId?,
    ): PaymentQrResponse
}
