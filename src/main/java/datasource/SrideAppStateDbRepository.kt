package datasource

/**
 * The app's never-ask flags (QR payment intro, reservation disclaimer), kept in one stored row.
 */
interface SrideAppStateDbRepository {
    suspend fun isReservationDisclaimerNeverAsk(): Boolean

    suspend fun isQRIntroNeverAsk(): Boolean

    suspend fun setReservationDisclaimerNeverAsk(value: Boolean)

    suspend fun migrationQRIntro(value: Boolean)

    suspend fun setQRIntroNeverAsk(value: Boolean)
}
