/*
 * Static getDao asks DatabaseProviders for the ViewStateNormalDao built on the InMemoryAppDatabase
 * and throws if that provider returns null.
 */
package app.data.di;

import app.dao.ViewStateNormalDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateNormalDaoAccessor implements dagger.internal.Factory {

    public static ViewStateNormalDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideViewStateNormalDao(memory));
    }
}
