package app.data.di;

import app.dao.OrderDao2;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class OrderDao2Provider implements a_2 {
    /**
     * Takes SoldarioAppDatabase, unlike OrderDao's source, and returns the DAO after passing it
     * through c_2.c.
     */
    public static OrderDao2 provideOrderDao2Instance(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioAppDatabase) {
        return c_2.c(databaseProviders.provideOrderDao2(soldarioAppDatabase));
    }
}
