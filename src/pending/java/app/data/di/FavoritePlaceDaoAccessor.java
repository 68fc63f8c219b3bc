package app.data.di;

import app.dao.FavoritePlaceDao;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

public abstract class FavoritePlaceDaoAccessor implements k7.a_2 {

    public static FavoritePlaceDao getDao(DatabaseProviders databaseProviders, SoldarioSystemDatabase soldarioSystem) {
        // Supplies the favorite place DAO from the SoldarioSystemDatabase, not the app one.
        return (FavoritePlaceDao) w5.c_2.c(databaseProviders.provideFavoritePlaceDao(soldarioSystem));
    }
}
