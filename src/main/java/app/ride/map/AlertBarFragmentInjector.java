package app.ride.map;

import jp.soldario.userapp.view.top.AlertBarFragment;

/**
 * Hilt entry point that fills AlertBarFragment's dependencies.
 */
public interface AlertBarFragmentInjector {
    void injectAlertBarFragment(AlertBarFragment alertBarFragment);
}
