package jp.soldario.userapp.data.repository;

/**
 * The launch task: refreshToken reads its stored state, fetchLaunchTask runs it (LaunchTaskRepositoryImpl).
 */
public interface TokenRepository {
    Object refreshToken(kotlin.coroutines.Continuation continuation);
    Object fetchLaunchTask(kotlin.coroutines.Continuation continuation);
}
