package usecase

/**
 * The reservation disclaimer dialog's use case: loads the "never ask again" setting, saves it and
 * clears what the dialog held.
 */
interface ReservationDisclaimerUseCase {

    fun load()

    suspend fun saveNeverAsk(isNeverAskIt: Boolean)

    suspend fun clear()
}
