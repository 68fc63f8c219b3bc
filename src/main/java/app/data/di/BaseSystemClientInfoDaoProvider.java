package app.data.di;

import app.dao.BaseSystemClientInfoDao;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BaseSystemClientInfoDaoProvider implements Factory {
    /**
     * This is the only static provider here that takes SoldarioSystemDatabase; the DAO passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BaseSystemClientInfoDao provideBaseSystemClientInfoDaoInstance(DatabaseProviders databaseProviders, SoldarioSystemDatabase soldarioSystemDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideBaseSystemClientInfoDao(soldarioSystemDatabase));
    }
}
