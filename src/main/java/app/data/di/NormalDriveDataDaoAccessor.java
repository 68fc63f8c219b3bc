/*
 * Supplies the NormalDriveDataDao from the jp.soldario dao package, built by DatabaseProviders on
 * the InMemoryAppDatabase and rejected by Dagger's check if null.
 */
package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;

public abstract class NormalDriveDataDaoAccessor implements dagger.internal.Factory {

    public static NormalDriveDataDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideNormalDriveDataDao(memory));
    }
}
