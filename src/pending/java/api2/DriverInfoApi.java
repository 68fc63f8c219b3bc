package api2;

public interface DriverInfoApi {
    /**
     * Fetches driver information through the continuation.
     */
    public Object fetchDriverInfo(lc.a_2 continuation);
}
