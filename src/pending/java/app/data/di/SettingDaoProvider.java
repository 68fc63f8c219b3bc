package app.data.di;

import app.dao.SettingDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class SettingDaoProvider implements k7.a_2 {
   /**
    * Backed by InMemoryAppDatabase; the receiver's provideSettingDao does the construction.
    */
   public static SettingDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (SettingDao) w5.c_2.c(receiver.provideSettingDao(database));
   }
}
