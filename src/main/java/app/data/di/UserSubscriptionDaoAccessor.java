/*
 * Returns the UserSubscriptionDao that DatabaseProviders builds from the InMemoryAppDatabase,
 * passing it through Dagger's provides null check first.
 */
package app.data.di;

import app.dao.UserSubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class UserSubscriptionDaoAccessor implements dagger.internal.Factory {

    public static UserSubscriptionDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideUserSubscriptionDao(memory));
    }
}
