package app.data.di;

import app.dao.ApprovalGpsAccuracyLowDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class ApprovalGpsAccuracyLowDaoProvider implements a_2 {
    /**
     * Delegates to DatabaseProviders for the in-memory database and passes the result through
     * c_2.c.
     */
    public static ApprovalGpsAccuracyLowDao provideApprovalGpsAccuracyLowDaoInstance(DatabaseProviders databaseProviders, InMemoryAppDatabase inMemoryAppDatabase) {
        return c_2.c(databaseProviders.provideApprovalGpsAccuracyLowDao(inMemoryAppDatabase));
    }
}
