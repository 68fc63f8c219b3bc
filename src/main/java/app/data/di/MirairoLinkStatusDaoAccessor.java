package app.data.di;

import app.dao.NewMessageDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class MirairoLinkStatusDaoAccessor implements dagger.internal.Factory {

    /**
     * Supplies NewMessageDao from the SoldarioAppDatabase rather than the in-memory one.
     */
    public static NewMessageDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideMirairoLinkStatusDao(soldarioApp));
    }
}
