/*
 * Gives callers the SoldarioLaunchStateDao held by the in-memory database, obtained through
 * DatabaseProviders and null-checked before return.
 */
package app.data.di;

import app.dao.SoldarioLaunchStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static method is declared, so it is called on the class itself.
 */
public abstract class SoldarioLaunchStateDaoProvider implements Factory {
    /**
     * Gets SoldarioLaunchStateDao from the in-memory database through DatabaseProviders and returns
     * the Preconditions.checkNotNullFromProvides result.
     */
    public static SoldarioLaunchStateDao provideSoldarioLaunchStateDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        // checkNotNullFromProvides returns the same reference or throws NullPointerException on
        // null.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSoldarioLaunchStateDao(inMemoryAppDatabase));
    }
}
