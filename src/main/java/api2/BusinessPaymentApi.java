package api2;

import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;

public interface BusinessPaymentApi {
    /**
     * Registers a business payment using both member ids and the business payment id.
     */
    public Object registerBusinessPayment(String value, ZenmeDexMemberId zenmeDexMemberId, CABMemberId cabMemberId, BusinessPaymentId businessPaymentId, kotlin.coroutines.Continuation continuation);
}
