package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class InMemoryAppDatabaseProvider implements k7.a_2 {
   /**
    * Built from a Context; the in-memory DAO providers above all take its result as input.
    */
   public static InMemoryAppDatabase provide(DatabaseProviders receiver, Context context) {
      return (InMemoryAppDatabase) w5.c_2.c(receiver.provideInMemoryAppDatabase(context));
   }
}
