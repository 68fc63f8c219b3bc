package api2;

public interface PaymentSettingApi {
    public Object fetchPaymentSettings(lc.a_2 continuation);

    /**
     * Turns the payment setting on or off.
     */
    public Object setPaymentEnabled(boolean enabled, lc.a_2 continuation);
}
