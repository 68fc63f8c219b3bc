/*
 * Entry point through which a component injects an EditFavoriteNameFragment's members.
 */
package app.favorite.inject;

import jp.soldario.userapp.view.favorite.EditFavoriteNameFragment;

public interface EditFavoriteNameFragmentInjector {
    void injectEditFavoriteNameFragment(EditFavoriteNameFragment editFavoriteNameFragment);
}
