/*
 * Declares the single call a component uses to inject FavoriteAreaFragment.
 */
package app.editarea.inject;

import jp.soldario.userapp.view.edit_area.FavoriteAreaFragment;

public interface FavoriteAreaFragmentInjector {
    void injectFavoriteAreaFragment(FavoriteAreaFragment favoriteAreaFragment);
}
