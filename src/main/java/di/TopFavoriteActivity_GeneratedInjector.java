package di;

import jp.soldario.userapp.view.top_favorite.TopFavoriteActivity;

/**
 * Hilt's injector of TopFavoriteActivity's fields, which the activity component implements
 * (TopFavoriteBaseActivity casts to it).
 */
public interface TopFavoriteActivity_GeneratedInjector {
  void injectTopFavoriteActivity(TopFavoriteActivity topFavoriteActivity);
}
