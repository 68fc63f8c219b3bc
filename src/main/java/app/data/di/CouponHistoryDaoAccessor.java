/*
 * Returns the CouponHistoryDao that DatabaseProviders makes from the InMemoryAppDatabase, failing
 * with a NullPointerException if the provider yields null.
 */
package app.data.di;

import app.dao.CouponHistoryDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponHistoryDaoAccessor implements dagger.internal.Factory {

    public static CouponHistoryDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponHistoryDao(memory));
    }
}
