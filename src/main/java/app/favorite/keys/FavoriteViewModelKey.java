package app.favorite.keys;

import dagger.internal.Factory;

import preconditions.Preconditions;

public abstract class FavoriteViewModelKey implements Factory {
    /**
     * The key is whatever Preconditions.checkObject returns for the favorite view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) Preconditions.checkObject(FavoriteViewModelNames.className());
    }
}
