package app.remote.api;

import coroutines.Continuation;

/**
 * Fetches the app launch configuration.
 */
public interface LaunchConfigApi {

    Object launchConfig(Continuation<? super Object> continuation);
}
