/*
 * Supplier of session settings with a Kotlin suspend-style fetch; SessionDefaults holds a fetch
 * body that returns Unit.INSTANCE at once, without suspending.
 */
package session;

import kotlin.time.Duration;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionProvider {
    Object fetch(Continuation continuation);

    Boolean isEnabled();

    Duration getSettings();

    Double getSamplingRate();


    abstract class SessionDefaults {

        // Default body of fetch: does nothing.
        public static Object defaultFetch(SessionProvider sessionProvider, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
