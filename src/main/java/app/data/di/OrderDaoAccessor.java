/*
 * Returns the OrderDao built by DatabaseProviders from the InMemoryAppDatabase, with Dagger's
 * provides null check applied first.
 */
package app.data.di;

import app.dao.OrderDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class OrderDaoAccessor implements dagger.internal.Factory {

    public static OrderDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideOrderDao(memory));
    }
}
