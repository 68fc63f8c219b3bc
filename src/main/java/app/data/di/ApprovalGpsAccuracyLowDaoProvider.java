/*
 * Builds an ApprovalGpsAccuracyLowDao from DatabaseProviders and the in-memory database in one
 * static call, null-checking the result.
 */
package app.data.di;

import app.dao.ApprovalGpsAccuracyLowDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with only a static method, so callers use the class itself.
 */
public abstract class ApprovalGpsAccuracyLowDaoProvider implements Factory {
    /**
     * Delegates to DatabaseProviders for the in-memory database and passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ApprovalGpsAccuracyLowDao provideApprovalGpsAccuracyLowDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        // A null DAO stops here with a NullPointerException instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideApprovalGpsAccuracyLowDao(inMemoryAppDatabase));
    }
}
