package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;

public abstract class NormalDriveDataDaoAccessor implements k7.a_2 {

    public static NormalDriveDataDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        // Supplies the normal drive data DAO backed by the in-memory database.
        return (NormalDriveDataDao) w5.c_2.c(databaseProviders.provideNormalDriveDataDao(memory));
    }
}
