/*
 * Cast target for the component when injecting a BraneMexTopFragment.
 */
package app.branemex.ui;

import jp.soldario.userapp.view.branemex.BraneMexTopFragment;

public interface TopFragmentInjector {
    void injectTopFragment(BraneMexTopFragment target);
}
