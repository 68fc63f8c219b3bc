package usecase

/**
 * The airport flat-rate out-of-area dialog's use case: sends what the dialog asks for; a failure
 * is thrown to the caller.
 */
interface OutOfAreaInfoSender {

    suspend fun send()
}
