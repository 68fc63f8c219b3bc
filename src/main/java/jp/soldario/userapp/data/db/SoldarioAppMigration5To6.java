/*
 * Room migration from schema 5 to 6 that rebuilds the app state table, keeping only the id column
 * and two never-ask flag columns. It then runs the post-migrate hook of the database callback.
 */
package jp.soldario.userapp.data.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SoldarioAppMigration5To6 extends Migration {
    public final AutoMigrationSpec spec;

    public SoldarioAppMigration5To6() {
        super(5, 6);
        // The database callback serves as the auto-migration spec so its onPostMigrate can run at
        // the end of migrate.
        this.spec = new SoldarioAppDatabase.DatabaseCallback();
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // The table is rebuilt in place: create the new table, copy the kept columns, drop the old
        // table, rename the new one. The copy must run before the drop or the rows are lost, and
        // any other columns of the old table are discarded.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_soldario_app_state_table` (`id` INTEGER NOT NULL, `is_qr_intro_never_ask` INTEGER NOT NULL, `is_reservation_disclaimer_never_ask` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("INSERT INTO `_new_soldario_app_state_table` (`id`,`is_qr_intro_never_ask`,`is_reservation_disclaimer_never_ask`) SELECT `id`,`is_qr_intro_never_ask`,`is_reservation_disclaimer_never_ask` FROM `soldario_app_state_table`");
        db.execSQL("DROP TABLE `soldario_app_state_table`");
        db.execSQL("ALTER TABLE `_new_soldario_app_state_table` RENAME TO `soldario_app_state_table`");
        // Runs after the rename, so the hook sees the table under its final name.
        this.spec.onPostMigrate(db);
    }
}
