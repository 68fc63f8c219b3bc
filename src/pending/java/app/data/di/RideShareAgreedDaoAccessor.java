package app.data.di;

import app.dao.RideShareAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class RideShareAgreedDaoAccessor implements k7.a_2 {

    /**
     * Supplies the ride share agreed DAO backed by the in-memory database.
     */
    public static RideShareAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (RideShareAgreedDao) w5.c_2.c(databaseProviders.provideRideShareAgreedDao(memory));
    }
}
