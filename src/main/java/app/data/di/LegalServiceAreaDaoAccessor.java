package app.data.di;

import app.dao.LegalServiceAreaDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class LegalServiceAreaDaoAccessor implements dagger.internal.Factory {

    /**
     * Supplies the legal service area DAO from the SoldarioAppDatabase, not the in-memory one.
     */
    public static LegalServiceAreaDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLegalServiceAreaDao(soldarioApp));
    }
}
