package app.data.di;

import app.dao.NoticeDao;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;

public abstract class NoticeDaoProvider implements k7.a_2 {
   /**
    * Backed by SoldarioAppDatabase; the receiver's provideNoticeDao does the construction.
    */
   public static NoticeDao provide(DatabaseProviders receiver, SoldarioAppDatabase database) {
      return (NoticeDao) w5.c_2.c(receiver.provideNoticeDao(database));
   }
}
