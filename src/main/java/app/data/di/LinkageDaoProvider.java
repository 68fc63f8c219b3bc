/*
 * Static Dagger factory that asks DatabaseProviders for a LinkageDao over the in-memory database
 * and throws if none is returned.
 */
package app.data.di;

import app.dao.LinkageDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LinkageDaoProvider implements dagger.internal.Factory {
   public static LinkageDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideLinkageDao(database));
   }
}
