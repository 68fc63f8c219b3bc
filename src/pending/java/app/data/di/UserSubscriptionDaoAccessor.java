package app.data.di;

import app.dao.UserSubscriptionDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class UserSubscriptionDaoAccessor implements k7.a_2 {

    /**
     * Supplies the user subscription DAO backed by the in-memory database.
     */
    public static UserSubscriptionDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (UserSubscriptionDao) w5.c_2.c(databaseProviders.provideUserSubscriptionDao(memory));
    }
}
