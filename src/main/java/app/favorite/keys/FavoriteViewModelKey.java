package app.favorite.keys;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class FavoriteViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkNotNullFromProvides returns for the favorite view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(FavoriteViewModelNames.className());
    }
}
