package api2

/**
 * Authorizes a stored CAB card (`AuthorizeCabCard`). Written from its implementation,
 * `AuthorizeCABCardApiRepositoryImpl`, and its caller, `NewPaymentRepositoryImpl`.
 */
interface AuthorizeCABCardApiRepository {
    suspend fun authorizeCABCard(cabKaiinId: String)
}
