/*
 * Entry point through which a component injects a FavoriteActivity.
 */
package app.favorite.inject;

import jp.soldario.userapp.view.favorite.FavoriteActivity;

public interface FavoriteActivityInjector {
    void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
