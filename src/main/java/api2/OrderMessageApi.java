/*
 * Declares one suspending call, sendOrderMessage, that takes an OrderNo, CompanyCode, RadioNo and
 * MessageId, plus two text strings, first and second.
 */
package api2;

import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.MessageId;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.RadioNo;

public interface OrderMessageApi {
    public Object sendOrderMessage(OrderNo orderNo, CompanyCode companyCode, RadioNo radioNo, MessageId messageId, String firstText, String secondText, kotlin.coroutines.Continuation continuation);
}
