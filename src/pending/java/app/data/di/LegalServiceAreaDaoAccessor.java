package app.data.di;

import app.dao.LegalServiceAreaDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class LegalServiceAreaDaoAccessor implements k7.a_2 {

    /**
     * Supplies the legal service area DAO from the SoldarioAppDatabase, not the in-memory one.
     */
    public static LegalServiceAreaDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return (LegalServiceAreaDao) w5.c_2.c(databaseProviders.provideLegalServiceAreaDao(soldarioApp));
    }
}
