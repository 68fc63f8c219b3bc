package app.data.di;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.dao.CouponUsingDao;

public abstract class CouponUsingDaoProvider implements dagger.internal.Factory {
   /**
    * The DatabaseProviders receiver builds the DAO from the in-memory database.
    */
   public static CouponUsingDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideCouponUsingDao(database));
   }
}
