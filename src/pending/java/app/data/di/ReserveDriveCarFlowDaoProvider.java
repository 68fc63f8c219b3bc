package app.data.di;

import app.dao.ReserveDriveCarFlowDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import dagger.internal.Factory;
import preconditions.Preconditions;

public abstract class ReserveDriveCarFlowDaoProvider implements Factory {
    /**
     * Forwards to DatabaseProviders on the in-memory database, then returns the DAO passed through
     * Preconditions.checkObject.
     */
    public static ReserveDriveCarFlowDao provideReserveDriveCarFlowDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return Preconditions.checkObject(databaseProviders.provideReserveDriveCarFlowDao(inMemoryAppDatabase));
    }
}
