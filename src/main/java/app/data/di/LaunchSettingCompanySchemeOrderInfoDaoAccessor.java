/*
 * Static getDao asks DatabaseProviders for the LaunchSettingCompanySchemeOrderInfoDao over the
 * InMemoryAppDatabase and runs the result through Dagger's null check before returning it.
 */
package app.data.di;

import app.dao.LaunchSettingCompanySchemeOrderInfoDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LaunchSettingCompanySchemeOrderInfoDaoAccessor implements dagger.internal.Factory {

    public static LaunchSettingCompanySchemeOrderInfoDao getDao(DatabaseProviders databaseProviders, InMemoryAppDatabase memory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseProviders.provideLaunchSettingCompanySchemeOrderInfoDao(memory));
    }
}
