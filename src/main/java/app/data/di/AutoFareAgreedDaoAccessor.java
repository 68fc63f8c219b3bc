/*
 * Hands out the AutoFareAgreedDao that DatabaseProviders builds from the InMemoryAppDatabase, and
 * throws through Dagger's null check if the provider returns null.
 */
package app.data.di;

import app.dao.AutoFareAgreedDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class AutoFareAgreedDaoAccessor implements dagger.internal.Factory {

    public static AutoFareAgreedDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideAutoFareAgreedDao(memory));
    }
}
