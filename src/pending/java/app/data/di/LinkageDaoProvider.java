package app.data.di;

import app.dao.LinkageDao;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class LinkageDaoProvider implements k7.a_2 {
   /**
    * Backed by InMemoryAppDatabase; the receiver's provideLinkageDao does the construction.
    */
   public static LinkageDao provide(DatabaseProviders receiver, InMemoryAppDatabase database) {
      return (LinkageDao) w5.c_2.c(receiver.provideLinkageDao(database));
   }
}
