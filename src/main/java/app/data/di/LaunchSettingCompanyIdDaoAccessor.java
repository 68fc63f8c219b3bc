/*
 * Supplies the LaunchSettingCompanyIdDao built by DatabaseProviders from the InMemoryAppDatabase,
 * and checkNotNullFromProvides throws if that provider returns null.
 */
package app.data.di;

import app.dao.LaunchSettingCompanyIdDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LaunchSettingCompanyIdDaoAccessor implements dagger.internal.Factory {

    public static LaunchSettingCompanyIdDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLaunchSettingCompanyIdDao(memory));
    }
}
