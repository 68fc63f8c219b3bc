/*
 * Entry point a component implements to inject members into an EditFavoritePickupLocationFragment.
 */
package app.favorite.inject;

import jp.soldario.userapp.view.favorite.EditFavoritePickupLocationFragment;

public interface EditFavoritePickupLocationFragmentInjector {
    void injectEditFavoritePickupLocationFragment(EditFavoritePickupLocationFragment editFavoritePickupLocationFragment);
}
