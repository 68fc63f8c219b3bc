/*
 * Returns the LaunchTaskStateDao that DatabaseProviders makes from the InMemoryAppDatabase,
 * throwing a NullPointerException if the provider gives back null.
 */
package app.data.di;

import app.dao.LaunchTaskStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LaunchTaskStateDaoAccessor implements dagger.internal.Factory {

    public static LaunchTaskStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLaunchTaskStateDao(memory));
    }
}
