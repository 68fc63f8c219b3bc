package jp.soldario.userapp.view.top_favorite;

/**
 * Component entry point that fills RideFavoriteRegistrationFragment's injected fields (it has none; the fragment component implements it).
 */
public interface RideFavoriteRegistrationFragmentInjector {
  void inject(RideFavoriteRegistrationFragment fragment);
}
