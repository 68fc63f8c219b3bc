package app.data.di;

import app.dao.ConfigFlowDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ConfigFlowDaoAccessor implements k7.a_2 {

    /**
     * Supplies the config flow DAO from the in-memory database.
     */
    public static ConfigFlowDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ConfigFlowDao) w5.c_2.c(databaseProviders.provideConfigFlowDao(memory));
    }
}
