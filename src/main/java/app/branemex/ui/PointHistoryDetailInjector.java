package app.branemex.ui;

import jp.soldario.userapp.view.branemex.PointHistoryDetailFragment;

/**
 * Implemented by the dependency graph to fill the point history detail fragment's injected fields.
 */
public interface PointHistoryDetailInjector {
    void injectPointHistoryDetail(PointHistoryDetailFragment target);
}
