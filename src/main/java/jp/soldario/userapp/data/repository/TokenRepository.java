package jp.soldario.userapp.data.repository;

/**
 * Refreshes or revokes the auth token.
 */
public interface TokenRepository {
    Object refreshToken(kotlin.coroutines.Continuation continuation);
    Object revokeToken(kotlin.coroutines.Continuation continuation);
}
