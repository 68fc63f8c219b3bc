package creditcard

/**
 * What registering a credit card by 3-D Secure hands back: the page the card holder is sent to, the
 * merchant id and the parameters posted with it (the 3-D Secure dialog loads them).
 */
data class CreditCardRegistrationResult(
    val postUrl: String,
    val merchantId: String,
    val addParameters: String,
)
