/*
 * Gets the NormalPushDataDao from DatabaseProviders over the InMemoryAppDatabase;
 * checkNotNullFromProvides turns a null provider result into a NullPointerException.
 */
package app.data.di;

import app.dao.NormalPushDataDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class NormalPushDataDaoAccessor implements dagger.internal.Factory {

    public static NormalPushDataDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideNormalPushDataDao(memory));
    }
}
