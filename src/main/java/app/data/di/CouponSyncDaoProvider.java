package app.data.di;

import app.dao.CouponSyncDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponSyncDaoProvider implements dagger.internal.Factory {
   /**
    * The DatabaseProviders receiver builds the DAO from the in-memory database.
    */
   public static CouponSyncDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideCouponSyncDao(database));
   }
}
