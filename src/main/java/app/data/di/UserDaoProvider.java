/*
 * Static Dagger factory that asks DatabaseProviders for a UserDao over the in-memory database and
 * throws if none is returned.
 */
package app.data.di;

import app.dao.UserDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class UserDaoProvider implements dagger.internal.Factory {
   public static UserDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideUserDao(database));
   }
}
