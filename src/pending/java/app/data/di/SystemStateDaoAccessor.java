package app.data.di;

import app.dao.SystemStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class SystemStateDaoAccessor implements k7.a_2 {

    /**
     * Supplies the system state DAO from the in-memory database.
     */
    public static SystemStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (SystemStateDao) w5.c_2.c(databaseProviders.provideSystemStateDao(memory));
    }
}
