package app.data.di;

import app.dao.FavoritePlaceDao;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

public abstract class FavoritePlaceDaoAccessor implements dagger.internal.Factory {

    public static FavoritePlaceDao getDao(DatabaseProviders databaseProviders, SoldarioSystemDatabase soldarioSystem) {
        // Supplies the favorite place DAO from the SoldarioSystemDatabase, not the app one.
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideFavoritePlaceDao(soldarioSystem));
    }
}
