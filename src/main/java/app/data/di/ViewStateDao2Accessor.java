/*
 * Supplies the ViewStateDao2 made by DatabaseProviders on the InMemoryAppDatabase, throwing rather
 * than returning if the provider yields null.
 */
package app.data.di;

import app.dao.ViewStateDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateDao2Accessor implements dagger.internal.Factory {

    public static ViewStateDao2 getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideViewStateDao2(memory));
    }
}
