package api2

/**
 * Authorizes a CAB card before a ride or reservation is paid with it (`AuthorizeCABCardApiRepositoryImpl`); fails with
 * the back end's error when the card can't be used.
 */
interface AuthorizeCABCardApiRepository {
    suspend fun authorizeCABCard(cabKaiinId: String)
}
