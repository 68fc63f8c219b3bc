package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponUsingDao;

public abstract class CouponUsingDaoProvider implements k7.a_2 {
   /**
    * The DatabaseProviders receiver builds the DAO from the in-memory database; this only fixes
    * the static signature.
    */
   public static CouponUsingDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (CouponUsingDao) w5.c_2.c(receiver.provideCouponUsingDao(database));
   }
}
