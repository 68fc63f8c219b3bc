/*
 * Gets the CacheDao from DatabaseProviders over the InMemoryAppDatabase; checkNotNullFromProvides
 * throws a NullPointerException instead of returning a null result.
 */
package app.data.di;

import app.dao.CacheDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CacheDaoAccessor implements dagger.internal.Factory {

    public static CacheDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideCacheDao(memory));
    }
}
