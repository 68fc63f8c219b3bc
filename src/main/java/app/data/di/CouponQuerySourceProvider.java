/*
 * Static Dagger factory that hands the in-memory database to the DatabaseProviders instance for a
 * CouponQuerySource and rejects a null result through the provides check.
 */
package app.data.di;

import app.dao.CouponQuerySource;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class CouponQuerySourceProvider implements dagger.internal.Factory {
   /**
    * The DatabaseProviders receiver builds the value, which passes through
    * dagger.internal.Preconditions.checkNotNullFromProvides.
    */
   public static CouponQuerySource provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideCouponQuerySource(database));
   }
}
