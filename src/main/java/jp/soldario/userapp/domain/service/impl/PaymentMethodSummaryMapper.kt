/*
 * Summarizes a user's payment methods as Karte user properties from a pair of user id and method
 * list. It counts credit cards and CAB cards, maps each credit card brand to a
 * KarteCreditCardType, and works out the months left until the premium service settlement card
 * expires. When there is no settlement card, the remaining-months property is empty.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.KarteUserProperties
import app.karte.RawValue
import function.ThrowingFunction
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.karte.KarteCreditCardType
import jp.soldario.userapp.util.some
import jp.soldario.userapp.util.toOption
import java.time.ZonedDateTime

object PaymentMethodSummaryMapper : ThrowingFunction<Any, Any> {
    fun toPaymentSummary(userIdAndMethods: Pair<*, *>): KarteUserProperties {
        val userId = userIdAndMethods.first as RawValue
        val methods = userIdAndMethods.second as List<PaymentMethod>
        // Months until the settlement card expires; a credit card takes precedence over a CAB card
        val creditCardExpiresIn: Int? =
            (methods.find { it is PaymentMethod.Private.CreditCard && it.premiumServiceSettlementTarget }
                ?: methods.find { it is PaymentMethod.Private.CABCard && it.premiumServiceSettlementTarget })
                ?.let {
                    // Only CreditCard and CABCard can reach here because of the finds above; the
                    // other branches keep the when exhaustive and give null.
                    when (it) {
                        is PaymentMethod.Private.CreditCard -> it.expirationDate.getYearMonth()
                        is PaymentMethod.Private.CABCard -> it.expirationDate.parsedMonth
                        is PaymentMethod.Private.ApplePay,
                        is PaymentMethod.Private.Cash,
                        is PaymentMethod.Private.Qr,
                        is PaymentMethod.Private.RingoPass,
                        is PaymentMethod.Business.Billing -> null
                    }
                }?.let {
                    // The month difference ignores days: an expiry in month 3 of next year, seen
                    // in month 11 of this year, gives 12 + 3 - 11 = 4, and an already expired card
                    // gives a negative number.
                    val now = ZonedDateTime.now()
                    (it.year - now.year) * 12 + it.month.value - now.month.value
                }

        // Counts every credit card, not only settlement targets; the same holds for the brand list
        // and the CAB card count.
        val creditCards = methods.filterIsInstance<PaymentMethod.Private.CreditCard>().size
        val creditCardTypes =
            methods.filterIsInstance<PaymentMethod.Private.CreditCard>()
                .map { KarteCreditCardType.fromBrand(it.brand) }

        val cabCards = methods.filterIsInstance<PaymentMethod.Private.CABCard>().size
        return KarteUserProperties(
            userId,
            numberOfRegisteredCreditCards = some(creditCards),
            registeredCreditCardTypes = some(creditCardTypes),
            numberOfRegisteredCABCards = some(cabCards),
            subscriptionCreditCardRemainingMonth = creditCardExpiresIn.toOption()
        )
    }

    override fun apply(t: Any): Any = toPaymentSummary(t as Pair<*, *>)
}
