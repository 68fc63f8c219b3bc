/*
 * Fetches SubscriptionDao2 from the in-memory database through DatabaseProviders and rejects a
 * null result.
 */
package app.data.di;

import app.dao.SubscriptionDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionDao2Provider implements Factory {
    /**
     * Returns SubscriptionDao2 from the in-memory database after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionDao2 provideSubscriptionDao2Instance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        // On a null DAO checkNotNullFromProvides throws NullPointerException; otherwise the
        // reference is returned as is.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSubscriptionDao2(inMemoryAppDatabase));
    }
}
