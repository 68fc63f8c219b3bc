package app.data.di;

import app.dao.ReceiptRequestDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class ReceiptRequestDaoProvider implements Factory {
    /**
     * Takes SoldarioAppDatabase as its source and passes the returned DAO through Preconditions.checkObject.
     */
    public static ReceiptRequestDao provideReceiptRequestDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideReceiptRequestDao(soldarioAppDatabase));
    }
}
