/*
 * Returns the CouponHistorySource that provideCouponHistorySource builds on the
 * InMemoryAppDatabase, passed through Dagger's null check so null is never handed on.
 */
package app.data.di;

import app.dao.CouponHistorySource;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponHistorySourceAccessor implements dagger.internal.Factory {

    public static CouponHistorySource getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideCouponHistorySource(memory));
    }
}
