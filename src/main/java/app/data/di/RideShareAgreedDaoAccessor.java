/*
 * Returns the RideShareAgreedDao that DatabaseProviders makes from the InMemoryAppDatabase, with
 * checkNotNullFromProvides rejecting a null result.
 */
package app.data.di;

import app.dao.RideShareAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class RideShareAgreedDaoAccessor implements dagger.internal.Factory {

    public static RideShareAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideRideShareAgreedDao(memory));
    }
}
