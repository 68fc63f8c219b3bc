/*
 * Declares the method a component implements to inject the members of a RideHistoriesFragment.
 */
package app.hilt.history;

import jp.soldario.userapp.view.history.RideHistoriesFragment;

/**
 * @see androidx.fragment.app.Fragment
 * @see RideHistoriesFragment
 */
public interface RideHistoriesFragmentInjector {
    void injectRideHistoriesFragment(RideHistoriesFragment rideHistoriesFragment);
}
