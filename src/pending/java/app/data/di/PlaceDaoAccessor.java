package app.data.di;

import app.dao.PlaceDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class PlaceDaoAccessor implements k7.a_2 {

    public static PlaceDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the place DAO from the in-memory database.
        return (PlaceDao) w5.c_2.c(databaseProviders.providePlaceDao(memory));
    }
}
