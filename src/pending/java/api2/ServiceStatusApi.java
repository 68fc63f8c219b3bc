package api2;

public interface ServiceStatusApi {
    /**
     * Fetches service status.
     */
    public Object fetchServiceStatus(lc.a_2 continuation);
}
