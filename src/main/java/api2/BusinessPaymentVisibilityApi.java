/*
 * Declares one suspending call that switches a business payment, given by BusinessPaymentId, on or
 * off.
 */
package api2;

import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

public interface BusinessPaymentVisibilityApi {
    public Object setBusinessPaymentEnabled(BusinessPaymentId businessPaymentId, boolean enabled, kotlin.coroutines.Continuation continuation);
}
