package api2;

import java.util.List;

public interface OrderHistoryApi {
    /**
     * Fetches one page of order history; list may be null.
     */
    public Object fetchOrderHistory(int page, int pageSize, List<jp.soldario.userapp.model.datastore.local.config.OrderStatus> list, kotlin.coroutines.Continuation continuation);

    abstract class DefaultImpls {
        // Bit 4 of the mask marks the list argument as omitted, defaulting it to null.
        public static Object fetchOrderHistory$default(OrderHistoryApi orderHistoryApi, int page, int pageSize, List list, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderHistory");
            }
            // Only bit 4 is checked; page and pageSize have no defaults and pass through
            // unchanged.
            if ((mask & 4) != 0) {
                list = null;
            }
            // Dispatches through the interface, so implementations receive the resolved arguments.
            return orderHistoryApi.fetchOrderHistory(page, pageSize, list, continuation);
        }
    }
}
