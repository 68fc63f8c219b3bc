package app.favorite.keys;

import k7.a_2;

import w5.c_2;

public abstract class FavoriteViewModelKey implements a_2 {
    /**
     * The key is whatever c_2.c returns for the favorite view model class name.
     */
    public static String resolveViewModelKey() {
        return (String) c_2.c(FavoriteViewModelNames.className());
    }
}
