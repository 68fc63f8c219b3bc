package app.data.di;

import app.dao.ViewStateDao2;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateDao2Accessor implements k7.a_2 {

    /**
     * Supplies the second view state DAO from the in-memory database.
     */
    public static ViewStateDao2 getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ViewStateDao2) w5.c_2.c(databaseProviders.provideViewStateDao2(memory));
    }
}
