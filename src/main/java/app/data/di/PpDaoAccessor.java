/*
 * The single static getDao takes a SoldarioAppDatabase rather than the in-memory database, and
 * checkNotNullFromProvides throws a NullPointerException if the provider returns null.
 */
package app.data.di;

import app.dao.PpDao;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class PpDaoAccessor implements dagger.internal.Factory {

    public static PpDao getDao(DatabaseProviders databaseProviders, SoldarioAppDatabase soldarioApp) {
        // Supplies PpDao from the SoldarioAppDatabase.
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.providePpDao(soldarioApp));
    }
}
