package app.data.di;

import app.dao.MirairoLinkStatusDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class MirairoLinkStatusDaoAccessor implements k7.a_2 {

    /**
     * Supplies MirairoLinkStatusDao from the SoldarioAppDatabase rather than the in-memory one.
     */
    public static MirairoLinkStatusDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return (MirairoLinkStatusDao) w5.c_2.c(databaseProviders.provideMirairoLinkStatusDao(soldarioApp));
    }
}
