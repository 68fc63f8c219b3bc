/*
 * Suspending contract for settings: clear, load, and three boolean setters for auto pay,
 * notifications and sound, with every call taking a Continuation.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

public interface AppStateDbRepository {
    Object clearSettings(Continuation $completion);
    Object loadSettings(Continuation $completion);
    Object setAutoPay(boolean enabled, Continuation $completion);
    Object setNotifications(boolean enabled, Continuation $completion);
    Object setSoundEnabled(boolean enabled, Continuation $completion);
}
