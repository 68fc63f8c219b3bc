/*
 * Implemented by a component to inject a RideHistoryReceiptFragment's members.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.RideHistoryReceiptFragment;

public interface RideHistoryReceiptFragmentInjector {
    void injectRideHistoryReceiptFragment(RideHistoryReceiptFragment rideHistoryReceiptFragment);
}
