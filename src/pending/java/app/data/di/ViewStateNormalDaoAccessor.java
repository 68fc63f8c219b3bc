package app.data.di;

import app.dao.ViewStateNormalDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ViewStateNormalDaoAccessor implements k7.a_2 {

    /**
     * Supplies the normal view state DAO backed by the in-memory database.
     */
    public static ViewStateNormalDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (ViewStateNormalDao) w5.c_2.c(databaseProviders.provideViewStateNormalDao(memory));
    }
}
