package app.data.di;

import app.dao.SearchingOrderDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchingOrderDaoProvider implements Factory {
    /**
     * Takes SoldarioAppDatabase as its source, then returns the DAO after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static SearchingOrderDao provideSearchingOrderDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideSearchingOrderDao(soldarioAppDatabase));
    }
}
