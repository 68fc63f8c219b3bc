package app.data.di;

import android.content.Context;

import jp.soldario.userapp.data.db.SoldarioAppDatabase;

import k7.a_2;
import w5.c_2;

public abstract class SoldarioAppDatabaseProvider implements a_2 {
    /**
     * Takes a Context rather than a database, opens the app database, and passes it through c_2.c.
     */
    public static SoldarioAppDatabase provideSoldarioAppDatabaseInstance(DatabaseProviders databaseProviders, Context context) {
        return c_2.c(databaseProviders.provideSoldarioAppDatabase(context));
    }
}
