package jp.soldario.userapp.data.repository;

/**
 * Session and account state, with suspending operations and flows that observers can subscribe to.
 */
public interface SessionRepository {
    Object checkSession(kotlin.coroutines.Continuation continuation);
    Object refreshSession(kotlin.coroutines.Continuation continuation);
    Object loadSession(kotlin.coroutines.Continuation continuation);
    Object fetchSession(kotlin.coroutines.Continuation continuation);
    Object updateProfile(app.drivedata.DriveCarState driveCarState, kotlin.coroutines.Continuation continuation);
    Object logout(kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow profileFlow();
    kotlinx.coroutines.flow.Flow accountFlow();
    kotlinx.coroutines.flow.Flow sessionFlow();
    kotlinx.coroutines.flow.StateFlow authStateFlow();
    kotlinx.coroutines.flow.Flow loginStateFlow();
    kotlinx.coroutines.flow.Flow logoutStateFlow();
    kotlinx.coroutines.flow.Flow tokenFlow();
    /**
     * getToken and getAccountInfo are synchronous reads, unlike the suspending session calls
     * above.
     */
    app.launch.DispatchUpdate getToken();
    choice.Choice getAccountInfo();
    Object login(kotlin.coroutines.Continuation continuation);
    Object restoreSession(kotlin.coroutines.Continuation continuation);
    /**
     * Synchronous writes; they pair with getToken and getAccountInfo for direct access without
     * suspending.
     */
    void saveToken(app.launch.DispatchUpdate token);
    void saveAccount(choice.Choice accountInfo);
}
