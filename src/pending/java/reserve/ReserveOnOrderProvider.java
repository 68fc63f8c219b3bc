package reserve;

import flows.DataFlow;

/**
 * Supplies the data stream for a reservation with an order; provide takes no arguments.
 */
public interface ReserveOnOrderProvider {
    DataFlow provide();
}
