/*
 * Upgrades the schema from version 3 to 4 by adding one integer flag column.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // DEFAULT 0 is required for a NOT NULL added column and fills existing rows.
        database.execSQL("ALTER TABLE `soldario_app_state_table`"
                + " ADD COLUMN `is_ride_share_disclaimer_never_ask` INTEGER NOT NULL DEFAULT 0");
    }
}
