/*
 * Returns the ReceiptDao built by DatabaseProviders from the InMemoryAppDatabase, failing with a
 * NullPointerException on a null provider result.
 */
package app.data.di;

import app.dao.ReceiptDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReceiptDaoAccessor implements dagger.internal.Factory {

    public static ReceiptDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideReceiptDao(memory));
    }
}
