package base;

import jp.soldario.userapp.view.vts.VtsActivity;

/**
 * Implemented by the component that injects VtsActivity.
 */
public interface VtsActivityInjector {
    /** Injects the dependencies of the given activity. */
    void injectVtsActivity(final VtsActivity activity);
}
