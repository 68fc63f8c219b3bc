package app.data.di;

import app.dao.LaunchSettingCompanyIdDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LaunchSettingCompanyIdDaoAccessor implements k7.a_2 {

    /**
     * Supplies the launch setting company id DAO backed by the in-memory database.
     */
    public static LaunchSettingCompanyIdDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return (LaunchSettingCompanyIdDao) w5.c_2.c(databaseProviders.provideLaunchSettingCompanyIdDao(memory));
    }
}
