package migrations;

import schema.SchemaMigration;
import sqlite.SqlDatabase;

public class Migration3To4 extends SchemaMigration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // SQLite needs a non-null default to add a NOT NULL column. Existing rows get 0.
        database.execSql("ALTER TABLE `soldario_app_state_table`"
                + " ADD COLUMN `is_ride_share_disclaimer_never_ask` INTEGER NOT NULL DEFAULT 0");
    }
}
