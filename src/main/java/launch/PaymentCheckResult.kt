package launch

/**
 * The reservation's payment method checked against the reserved time
 * (`ReservePaymentRepository.scheduleReservePayment`): a card is Valid or Expired by then, a billing
 * method always Valid; with no card, Usable or Unusable as the user has a card to pay with.
 */
sealed interface PaymentCheckResult {
    object Valid : PaymentCheckResult

    object Expired : PaymentCheckResult

    object Usable : PaymentCheckResult

    object Unusable : PaymentCheckResult
}
