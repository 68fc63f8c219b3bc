package app.data.di;

import app.dao.MirairoLinkStatusDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class MirairoLinkStatusDaoAccessor implements dagger.internal.Factory {

    /**
     * Supplies MirairoLinkStatusDao from the SoldarioAppDatabase rather than the in-memory one.
     */
    public static MirairoLinkStatusDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return (MirairoLinkStatusDao) preconditions.Preconditions.checkObject(databaseProviders.provideMirairoLinkStatusDao(soldarioApp));
    }
}
