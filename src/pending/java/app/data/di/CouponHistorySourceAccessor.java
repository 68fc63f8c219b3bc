package app.data.di;

import app.dao.CouponHistorySource;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponHistorySourceAccessor implements k7.a_2 {

    public static CouponHistorySource getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the coupon history source backed by the in-memory database.
        return (CouponHistorySource) w5.c_2.c(databaseProviders.provideCouponHistorySource(memory));
    }
}
