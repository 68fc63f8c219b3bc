package app.data.di;

import app.dao.CacheDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CacheDaoAccessor implements k7.a_2 {

    /**
     * Supplies the cache DAO from the in-memory database.
     */
    public static CacheDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (CacheDao) w5.c_2.c(databaseProviders.provideCacheDao(memory));
    }
}
