package app.data.di;

import app.dao.ReserveDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReserveDaoProvider implements Factory {
    /**
     * Gets ReserveDao from the in-memory database and returns it after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static ReserveDao provideReserveDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkNotNullFromProvides(databaseProviders.provideReserveDao(inMemoryAppDatabase));
    }
}
