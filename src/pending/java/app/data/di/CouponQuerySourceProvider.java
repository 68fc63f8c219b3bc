package app.data.di;

import app.dao.CouponQuerySource;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponQuerySourceProvider implements k7.a_2 {
   /**
    * The DatabaseProviders receiver builds the value; w5.c_2.c sits between it and the cast to
    * CouponQuerySource.
    */
   public static CouponQuerySource provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (CouponQuerySource) w5.c_2.c(receiver.provideCouponQuerySource(database));
   }
}
