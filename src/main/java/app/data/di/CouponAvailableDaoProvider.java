package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponAvailableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CouponAvailableDaoProvider implements Factory {
    /**
     * The method name leaves out "Dao", unlike most providers here; it still returns the in-memory
     * DAO passed through Preconditions.checkNotNullFromProvides.
     */
    public static CouponAvailableDao provideCouponAvailableInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponAvailableDao(inMemoryAppDatabase));
    }
}
