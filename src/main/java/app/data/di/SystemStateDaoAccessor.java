/*
 * Gets the SystemStateDao from DatabaseProviders using the InMemoryAppDatabase; a null provider
 * result raises a NullPointerException.
 */
package app.data.di;

import app.dao.SystemStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class SystemStateDaoAccessor implements dagger.internal.Factory {

    public static SystemStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideSystemStateDao(memory));
    }
}
