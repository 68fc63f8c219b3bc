package api2;

public interface CurrentOrderApi {
    /**
     * Result is delivered through the continuation; the Object return is that call's outcome.
     */
    public Object fetchCurrentOrder(lc.a_2 continuation);
}
