package app.data.di;

import app.dao.QueryDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class QueryDaoProvider implements Factory {
    /**
     * Takes a SoldarioAppDatabase rather than the in-memory one; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static QueryDao provideQueryDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideQueryDao(soldarioAppDatabase));
    }
}
