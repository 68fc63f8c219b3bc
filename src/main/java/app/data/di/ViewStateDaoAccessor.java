/*
 * Returns the ViewStateDao from DatabaseProviders over the InMemoryAppDatabase, with
 * checkNotNullFromProvides turning a null result into an exception.
 */
package app.data.di;

import app.dao.ViewStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateDaoAccessor implements dagger.internal.Factory {

    public static ViewStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideViewStateDao(memory));
    }
}
