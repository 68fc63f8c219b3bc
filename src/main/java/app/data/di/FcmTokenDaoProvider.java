/*
 * Static Dagger factory whose result comes from receiver.provideFcmTokenDao, not from the
 * in-memory database the coupon and user providers use; a null result throws.
 */
package app.data.di;

import app.dao.FcmTokenDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class FcmTokenDaoProvider implements dagger.internal.Factory {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideFcmTokenDao does the construction.
    */
   public static FcmTokenDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideFcmTokenDao(database));
   }
}
