/*
 * Converts a persisted reservation payment into the domain ServiceFeePayment.
 */
package app.mapper.reserve;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.ServiceFeePayment;
import jp.soldario.userapp.domain.model.ServiceFeePaymentStatus;
import jp.soldario.userapp.domain.model.ServiceFeePaymentType;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReservePayment;

public abstract class ReservePaymentMapper {
    public static final ServiceFeePayment toServiceFeePayment(ReservePayment payment) {
        // The raw payment type and status are each resolved through their type's Companion.from.
        // The fee is wrapped in Currency. Arguments follow the constructor order: type, fee,
        // status.
        return new ServiceFeePayment(
                ServiceFeePaymentType.Companion.from(payment.getPaymentType()),
                new Currency(payment.getPaymentFee()),
                ServiceFeePaymentStatus.Companion.from(payment.getPaymentStatus())
        );
    }
}
