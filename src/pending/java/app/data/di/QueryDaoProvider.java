package app.data.di;

import app.dao.QueryDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class QueryDaoProvider implements a_2 {
    /**
     * Takes a SoldarioAppDatabase rather than the in-memory one; the result goes through c_2.c.
     */
    public static QueryDao provideQueryDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return c_2.c(databaseProviders.provideQueryDao(soldarioAppDatabase));
    }
}
