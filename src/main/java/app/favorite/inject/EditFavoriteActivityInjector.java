/*
 * Entry point through which a component injects an EditFavoriteActivity's members.
 */
package app.favorite.inject;

import jp.soldario.userapp.view.favorite.EditFavoriteActivity;

public interface EditFavoriteActivityInjector {
    void injectEditFavoriteActivity(EditFavoriteActivity editFavoriteActivity);
}
