/*
 * Entry point through which a component injects an EditFavoriteDataFragment's members.
 */
package app.favorite.inject;

import jp.soldario.userapp.view.favorite.EditFavoriteDataFragment;

public interface EditFavoriteDataFragmentInjector {
    void injectEditFavoriteDataFragment(EditFavoriteDataFragment editFavoriteDataFragment);
}
