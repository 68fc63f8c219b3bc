package app.data.di;

import app.dao.CouponHistoryDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponHistoryDaoAccessor implements k7.a_2 {

    /**
     * Supplies the coupon history DAO backed by the in-memory database.
     */
    public static CouponHistoryDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (CouponHistoryDao) w5.c_2.c(databaseProviders.provideCouponHistoryDao(memory));
    }
}
