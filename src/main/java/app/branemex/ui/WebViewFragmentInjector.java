package app.branemex.ui;

import jp.soldario.userapp.view.branemex.BraneMexWebViewFragment;

/**
 * Injects dependencies into the point program web view fragment.
 */
public interface WebViewFragmentInjector {
    /**
     * Implemented by the dependency graph to fill the web view fragment's injected fields.
     */
    void injectWebViewFragment(BraneMexWebViewFragment target);
}
