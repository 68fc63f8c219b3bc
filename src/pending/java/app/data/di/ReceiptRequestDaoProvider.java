package app.data.di;

import app.dao.ReceiptRequestDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ReceiptRequestDaoProvider implements a_2 {
    /**
     * Takes SoldarioAppDatabase as its source and passes the returned DAO through c_2.c.
     */
    public static ReceiptRequestDao provideReceiptRequestDaoInstance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return c_2.c(databaseProviders.provideReceiptRequestDao(soldarioAppDatabase));
    }
}
