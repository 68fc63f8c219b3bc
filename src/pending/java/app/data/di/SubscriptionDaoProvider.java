package app.data.di;

import dao.SubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SubscriptionDaoProvider implements a_2 {
    /**
     * Returns dao.SubscriptionDao, not SubscriptionDao2, after passing it through c_2.c.
     */
    public static SubscriptionDao provideSubscriptionDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideSubscriptionDao(inMemoryAppDatabase));
    }
}
