/*
 * Models the user's default payment method as a sealed set of five cases, each reporting a fixed
 * paymentType string. CABCard, CreditCard and Billing each carry an attribute holding one
 * identifier. DirectPayment and ApplePay are singletons with no data. The attributes use Moshi
 * codegen, so each has a generated adapter that maps its field under the JSON name given by @Json.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface DefaultPaymentData {
    /**
     * Fixed per case and independent of the attribute: for example, CreditCard gives "creditCard"
     * whatever its attribute holds.
     */
    val paymentType: String

    // CABカード払い
    data class CABCard(val attribute: Attribute.CABCardAttribute) : DefaultPaymentData {
        override val paymentType: String get() = "cabCard"
    }

    // クレジットカード払い
    data class CreditCard(val attribute: Attribute.CreditCardAttribute) : DefaultPaymentData {
        override val paymentType: String get() = "creditCard"
    }

    // 請求払い
    data class Billing(val attribute: Attribute.BillingAttribute) : DefaultPaymentData {
        override val paymentType: String get() = "billing"
    }

    // 直接支払い
    object DirectPayment : DefaultPaymentData {
        override val paymentType: String get() = "directPayment"
    }

    // Apple Pay
    object ApplePay : DefaultPaymentData {
        override val paymentType: String get() = "applePay"
    }

    sealed interface Attribute {
        // CABカードの属性
        @JsonClass(generateAdapter = true)
        data class CABCardAttribute(
            @Json(name = "cabKaiinId") val cabKaiinId: String,
        ) : Attribute

        // クレジットカードの属性
        @JsonClass(generateAdapter = true)
        data class CreditCardAttribute(
            @Json(name = "zenmeDexKaiinId") val zenmeDexKaiinId: String,
        ) : Attribute

        // 請求の属性
        @JsonClass(generateAdapter = true)
        data class BillingAttribute(
            @Json(name = "billingPaymentId") val billingPaymentId: String,
        ) : Attribute
    }

    /**
     * Empty, but it gives extension functions a DefaultPaymentData.Companion receiver to be
     * declared on.
     */
    companion object
}
