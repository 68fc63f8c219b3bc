package app.data.di;

import app.dao.BaseSystemClientInfoDao;

import jp.soldario.userapp.data.db.SoldarioSystemDatabase;

import k7.a_2;
import w5.c_2;

public abstract class BaseSystemClientInfoDaoProvider implements a_2 {
    /**
     * This is the only static provider here that takes SoldarioSystemDatabase; the DAO passes through
     * c_2.c.
     */
    public static BaseSystemClientInfoDao provideBaseSystemClientInfoDaoInstance(DatabaseProviders databaseProviders, SoldarioSystemDatabase soldarioSystemDatabase) {
        return c_2.c(databaseProviders.provideBaseSystemClientInfoDao(soldarioSystemDatabase));
    }
}
