/*
 * Turns DatabaseProviders and an in-memory database into an AppConfigStateDao, failing fast if
 * that DAO is null.
 */
package app.data.di;

import app.dao.AppConfigStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppConfigStateDaoProvider implements Factory {
    /**
     * Forwards to provideAppConfigStateDao on the in-memory database and returns the Preconditions.checkNotNullFromProvides result.
     */
    public static AppConfigStateDao provideAppConfigStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        // checkNotNullFromProvides throws NullPointerException on null and otherwise returns the
        // reference unchanged.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideAppConfigStateDao(inMemoryAppDatabase));
    }
}
