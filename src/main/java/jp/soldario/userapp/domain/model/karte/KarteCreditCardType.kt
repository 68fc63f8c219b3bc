/*
 * Card types sent under the karte name, each with the exact label text in rawValue, converted from
 * the app's card brand.
 */
package jp.soldario.userapp.domain.model.karte

import jp.soldario.userapp.domain.model.CreditCardBrand

enum class KarteCreditCardType(
    val rawValue: String,
) {
    JCB("JCB"),
    VISA("VISA"),
    MASTERCARD("MasterCard"),
    AMERICAN_EXPRESS("AmericanExpress"),
    DINERS_CLUB("DinersClub"),
    DISCOVER_CARD("DiscoverCard"),
    OTHER("other"),
    APPLE_PAY("ApplePay");

    companion object {
        /**
         * The when has no else branch, so a brand added to CreditCardBrand stops this compiling
         * until it is mapped; APPLE_PAY has no brand and is never returned here.
         */
        fun fromBrand(brand: CreditCardBrand): KarteCreditCardType {
            return when (brand) {
                CreditCardBrand.JCB -> JCB
                CreditCardBrand.VISA -> VISA
                CreditCardBrand.MASTERCARD -> MASTERCARD
                CreditCardBrand.AMERICAN_EXPRESS -> AMERICAN_EXPRESS
                CreditCardBrand.DINERS_CLUB -> DINERS_CLUB
                CreditCardBrand.DISCOVER_CARD -> DISCOVER_CARD
                CreditCardBrand.OTHER -> OTHER
            }
        }
    }
}
