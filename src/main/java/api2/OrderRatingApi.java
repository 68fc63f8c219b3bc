/*
 * Declares one suspending call, submitOrderRating, that takes an OrderNo and a HasCoordinate
 * value.
 */
package api2;

import jp.soldario.userapp.domain.model.OrderNo;
import places.HasCoordinate;

public interface OrderRatingApi {
    public Object submitOrderRating(OrderNo orderNo, HasCoordinate coordinate, kotlin.coroutines.Continuation continuation);
}
