package app.data.di;

import app.dao.ReserveConfigDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveConfigDao2Provider implements Factory {
    /**
     * Gets ReserveConfigDao2 from the in-memory database through DatabaseProviders and wraps it
     * with Preconditions.checkNotNullFromProvides.
     */
    public static ReserveConfigDao2 provideReserveConfigDao2Instance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveConfigDao2(inMemoryAppDatabase));
    }
}
