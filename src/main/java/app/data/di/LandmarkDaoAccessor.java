/*
 * Gets the LandmarkDao from DatabaseProviders using the InMemoryAppDatabase; a null result from
 * the provider throws rather than being returned.
 */
package app.data.di;

import app.dao.LandmarkDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LandmarkDaoAccessor implements dagger.internal.Factory {

    public static LandmarkDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLandmarkDao(memory));
    }
}
