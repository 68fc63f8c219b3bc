/*
 * Exposes ReserveOnOrderModel snapshots as a kotlinx coroutines Flow for callers to collect.
 */
package reserve;

import kotlinx.coroutines.flow.Flow;

public interface ReserveOnOrderProvider {
    Flow<ReserveOnOrderModel> provide();
}
