/*
 * Declares the single call a component uses to inject SuggestPlaceFragment.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.SuggestPlaceFragment;

public interface SuggestPlaceFragmentInjector {
    void injectSuggestPlaceFragment(SuggestPlaceFragment suggestPlaceFragment);
}
