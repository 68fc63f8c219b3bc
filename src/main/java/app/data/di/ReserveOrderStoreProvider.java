/*
 * Static Dagger factory that asks DatabaseProviders for a ReserveOrderStore backed by the
 * in-memory database and throws if none is returned.
 */
package app.data.di;

import app.dao.ReserveOrderStore;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class ReserveOrderStoreProvider implements dagger.internal.Factory {
   public static ReserveOrderStore provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideReserveOrderStore(database));
   }
}
