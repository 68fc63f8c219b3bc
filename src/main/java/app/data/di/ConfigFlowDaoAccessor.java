/*
 * Static lookup of the ConfigFlowDao built on the InMemoryAppDatabase, with Dagger's
 * provides-method null check applied before it is returned.
 */
package app.data.di;

import app.dao.ConfigFlowDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ConfigFlowDaoAccessor implements dagger.internal.Factory {

    public static ConfigFlowDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideConfigFlowDao(memory));
    }
}
