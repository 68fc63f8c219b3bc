package app.data.di;

import app.dao.LandmarkDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LandmarkDaoAccessor implements k7.a_2 {

    /**
     * Supplies the landmark DAO from the in-memory database.
     */
    public static LandmarkDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (LandmarkDao) w5.c_2.c(databaseProviders.provideLandmarkDao(memory));
    }
}
