package app.data.di;

import app.dao.RideReceiptDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RideReceiptDaoProvider implements Factory {
    /**
     * Gets RideReceiptDao from the in-memory database, not SoldarioAppDatabase, then passes it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static RideReceiptDao provideRideReceiptDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideRideReceiptDao(inMemoryAppDatabase));
    }
}
