package app.data.di;

import app.dao.ScheduledOrderAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ScheduledOrderAgreedDaoAccessor implements k7.a_2 {

    /**
     * Supplies the scheduled order agreed DAO backed by the in-memory database.
     */
    public static ScheduledOrderAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ScheduledOrderAgreedDao) w5.c_2.c(databaseProviders.provideScheduledOrderAgreedDao(memory));
    }
}
