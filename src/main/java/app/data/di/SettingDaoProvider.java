/*
 * Static Dagger factory that asks DatabaseProviders for a SettingDao over the in-memory database
 * and throws if none is returned.
 */
package app.data.di;

import app.dao.SettingDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class SettingDaoProvider implements dagger.internal.Factory {
   public static SettingDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideSettingDao(database));
   }
}
