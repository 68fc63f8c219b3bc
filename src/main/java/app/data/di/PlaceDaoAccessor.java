/*
 * Returns the PaymentMethodDao produced by DatabaseProviders.providePlaceDao on the
 * InMemoryAppDatabase, throwing if that provider returns null.
 */
package app.data.di;

import app.dao.PaymentMethodDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class PlaceDaoAccessor implements dagger.internal.Factory {

    public static PaymentMethodDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.providePlaceDao(memory));
    }
}
