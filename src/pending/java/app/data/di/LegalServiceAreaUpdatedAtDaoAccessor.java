package app.data.di;

import app.dao.LegalServiceAreaUpdatedAtDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class LegalServiceAreaUpdatedAtDaoAccessor implements k7.a_2 {

    /**
     * Supplies the legal service area updated-at DAO from the SoldarioAppDatabase, not memory.
     */
    public static LegalServiceAreaUpdatedAtDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return (LegalServiceAreaUpdatedAtDao) w5.c_2.c(databaseProviders.provideLegalServiceAreaUpdatedAtDao(soldarioApp));
    }
}
