package app.data.di;

import app.dao.SubscriptionDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SubscriptionDao2Provider implements a_2 {
    /**
     * Returns SubscriptionDao2 from the in-memory database after passing it through c_2.c.
     */
    public static SubscriptionDao2 provideSubscriptionDao2Instance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideSubscriptionDao2(inMemoryAppDatabase));
    }
}
