/*
 * Cast target for the component when injecting a PointExchangeHistoriesFragment.
 */
package app.branemex.ui;

import jp.soldario.userapp.view.branemex.PointExchangeHistoriesFragment;

public interface PointExchangeHistoriesInjector {
    void injectPointExchangeHistories(PointExchangeHistoriesFragment target);
}
