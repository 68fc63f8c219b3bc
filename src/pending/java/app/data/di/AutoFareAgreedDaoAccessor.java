package app.data.di;

import app.dao.AutoFareAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class AutoFareAgreedDaoAccessor implements k7.a_2 {

    /**
     * Supplies the auto fare agreed DAO backed by the in-memory database.
     */
    public static AutoFareAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (AutoFareAgreedDao) w5.c_2.c(databaseProviders.provideAutoFareAgreedDao(memory));
    }
}
