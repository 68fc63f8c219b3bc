/*
 * Supplies the ScheduledOrderAgreedDao built by DatabaseProviders on the InMemoryAppDatabase,
 * throwing a NullPointerException if the provider hands back null.
 */
package app.data.di;

import app.dao.ScheduledOrderAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ScheduledOrderAgreedDaoAccessor implements dagger.internal.Factory {

    public static ScheduledOrderAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideScheduledOrderAgreedDao(memory));
    }
}
