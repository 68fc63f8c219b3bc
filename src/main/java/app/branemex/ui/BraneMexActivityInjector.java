package app.branemex.ui;

import jp.soldario.userapp.view.branemex.BraneMexActivity;

/**
 * Implemented by the component that injects BraneMexActivity.
 */
public interface BraneMexActivityInjector {
    /** Injects the dependencies of the given activity. */
    void injectBraneMexActivity(final BraneMexActivity activity);
}
