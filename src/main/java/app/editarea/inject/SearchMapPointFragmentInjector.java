/*
 * Declares the single call a component uses to inject SearchMapPointFragment.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.SearchMapPointFragment;

public interface SearchMapPointFragmentInjector {
    void injectSearchMapPointFragment(SearchMapPointFragment searchMapPointFragment);
}
