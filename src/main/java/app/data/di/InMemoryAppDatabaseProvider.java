/*
 * Builds the InMemoryAppDatabase from an Android Context through DatabaseProviders; several DAO
 * factories here take that database as input, and a null result throws.
 */
package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;

public abstract class InMemoryAppDatabaseProvider implements dagger.internal.Factory {
   public static InMemoryAppDatabase provide(DatabaseProviders receiver, Context context) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(receiver.provideInMemoryAppDatabase(context));
   }
}
