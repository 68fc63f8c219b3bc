package app.data.di;

import app.dao.UserDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class UserDaoProvider implements k7.a_2 {
   /**
    * Backed by InMemoryAppDatabase; the receiver's provideUserDao does the construction.
    */
   public static UserDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (UserDao) w5.c_2.c(receiver.provideUserDao(database));
   }
}
