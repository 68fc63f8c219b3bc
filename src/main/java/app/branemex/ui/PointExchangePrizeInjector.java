package app.branemex.ui;

import jp.soldario.userapp.view.branemex.PointExchangePrizeFragment;

/**
 * Implemented by the dependency graph to fill the prize exchange fragment's injected fields.
 */
public interface PointExchangePrizeInjector {
    void injectPointExchangePrize(PointExchangePrizeFragment target);
}
