package app.data.di;

import app.dao.SearchingOrderDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SearchingOrderDaoProvider implements a_2 {
    /**
     * Takes SoldarioAppDatabase as its source, then returns the DAO after passing it through c_2.c.
     */
    public static SearchingOrderDao provideSearchingOrderDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return c_2.c(databaseProviders.provideSearchingOrderDao(soldarioAppDatabase));
    }
}
