package api2;

import jp.soldario.userapp.domain.model.OrderNo;
import places.HasCoordinate;

public interface OrderRatingApi {
    /**
     * Submits a rating for the order together with a coordinate.
     */
    public Object submitOrderRating(OrderNo orderNo, HasCoordinate coordinate, lc.a_2 continuation);
}
