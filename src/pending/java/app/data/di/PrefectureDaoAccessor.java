package app.data.di;

import app.dao.PrefectureDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class PrefectureDaoAccessor implements k7.a_2 {

    public static PrefectureDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the prefecture DAO from the in-memory database.
        return (PrefectureDao) w5.c_2.c(databaseProviders.providePrefectureDao(memory));
    }
}
