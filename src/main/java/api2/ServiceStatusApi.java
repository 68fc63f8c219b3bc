package api2;

public interface ServiceStatusApi {
    /**
     * Fetches service status.
     */
    public Object fetchServiceStatus(kotlin.coroutines.Continuation continuation);
}
