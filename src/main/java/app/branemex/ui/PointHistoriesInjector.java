package app.branemex.ui;

import jp.soldario.userapp.view.branemex.PointHistoriesFragment;

/**
 * Implemented by the dependency graph to fill the point histories fragment's injected fields.
 */
public interface PointHistoriesInjector {
    void injectPointHistories(PointHistoriesFragment target);
}
