package app.data.di;

import app.dao.LegalServiceAreaUpdatedAtDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class LegalServiceAreaUpdatedAtDaoAccessor implements dagger.internal.Factory {

    /**
     * Supplies the legal service area updated-at DAO from the SoldarioAppDatabase, not memory.
     */
    public static LegalServiceAreaUpdatedAtDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLegalServiceAreaUpdatedAtDao(soldarioApp));
    }
}
