package app.data.di;

import app.dao.OrderDao2;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OrderDao2Provider implements Factory {
    /**
     * Takes SoldarioAppDatabase, unlike OrderDao's source, and returns the DAO after passing it
     * through Preconditions.checkNotNullFromProvides.
     */
    public static OrderDao2 provideOrderDao2Instance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideOrderDao2(soldarioAppDatabase));
    }
}
