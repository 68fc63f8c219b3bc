package api2;

public interface AppConfigApi {
    /**
     * Fetches app configuration.
     */
    public Object fetchAppConfig(lc.a_2 continuation);
}
