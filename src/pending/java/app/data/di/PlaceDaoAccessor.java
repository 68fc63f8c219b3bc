package app.data.di;

import app.dao.PlaceDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class PlaceDaoAccessor implements dagger.internal.Factory {

    public static PlaceDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the place DAO from the in-memory database.
        return (PlaceDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.providePlaceDao(memory));
    }
}
