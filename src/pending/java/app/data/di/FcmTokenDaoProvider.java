package app.data.di;

import app.dao.FcmTokenDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class FcmTokenDaoProvider implements k7.a_2 {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideFcmTokenDao does the construction.
    */
   public static FcmTokenDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return (FcmTokenDao) w5.c_2.c(receiver.provideFcmTokenDao(database));
   }
}
