/*
 * Declares a suspending fetch with no input and a suspending boolean toggle, setPaymentEnabled.
 */
package api2;

public interface PaymentSettingApi {
    public Object fetchPaymentSettings(kotlin.coroutines.Continuation continuation);

    public Object setPaymentEnabled(boolean enabled, kotlin.coroutines.Continuation continuation);
}
