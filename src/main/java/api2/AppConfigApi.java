package api2;

public interface AppConfigApi {
    /**
     * Fetches app configuration.
     */
    public Object fetchAppConfig(kotlin.coroutines.Continuation continuation);
}
