package app.data.di;

import app.dao.ReserveConfigDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveConfigDaoProvider implements Factory {
    /**
     * Takes the DAO from the in-memory database and runs it through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ReserveConfigDao provideReserveConfigDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveConfigDao(inMemoryAppDatabase));
    }
}
