/*
 * Describes the JSON request for a QR-code payment, wrapped under the single key "PaymentQR". Its
 * Body requires an app key, imei and language code. Passenger details, the payment method and the
 * four account or token strings may be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

/**
 * QRコード決済
 */
@JsonClass(generateAdapter = true)
data class PaymentQrRequestParam(
    @Json(name = "PaymentQR") val body: Body
) {

    @JsonClass(generateAdapter = true)
    data class Body(
        val appKey: AppKey,
        val imei: String,
        val passengerInfo: PassengerInfo?,
        val paymentMethod: OrderPaymentType?,
        val zenmedexKaiinId: String?,
        val applePayToken: String?,
        val cabKaiinId: String?,
        val businessPaymentId: String?,
        val languageCode: String
    )

    /**
     * Only email and gender may be null; passengerName, phoneCountryCode and tel are required.
     */
    @JsonClass(generateAdapter = true)
    data class PassengerInfo(
        val passengerName: String,
        val phoneCountryCode: String,
        val tel: String,
        val email: String?,
        val gender: Int?
    )
}
