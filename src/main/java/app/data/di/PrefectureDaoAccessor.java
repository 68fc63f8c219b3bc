/*
 * Gets the PrefectureDao from DatabaseProviders using the InMemoryAppDatabase; a null from the
 * provider throws instead of being returned.
 */
package app.data.di;

import app.dao.PrefectureDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class PrefectureDaoAccessor implements dagger.internal.Factory {

    public static PrefectureDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.providePrefectureDao(memory));
    }
}
