package app.data.di;

import app.dao.ViewStateDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateDaoAccessor implements k7.a_2 {

    /**
     * Supplies the view state DAO from the in-memory database.
     */
    public static ViewStateDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ViewStateDao) w5.c_2.c(databaseProviders.provideViewStateDao(memory));
    }
}
