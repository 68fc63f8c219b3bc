/*
 * Produces a ReceiptRequestDao from the SoldarioAppDatabase instance through DatabaseProviders and
 * rejects a null result.
 */
package app.data.di;

import app.dao.ReceiptRequestDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReceiptRequestDaoProvider implements Factory {
    /**
     * Takes SoldarioAppDatabase as its source and passes the returned DAO through Preconditions.checkNotNullFromProvides.
     */
    public static ReceiptRequestDao provideReceiptRequestDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        // The DAO is fetched first and then checked, and a null raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReceiptRequestDao(soldarioAppDatabase));
    }
}
