/*
 * Upgrades the schema from version 2 to 3 by creating a send receipts table keyed by an integer
 * id, with a required addressee and mail address.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    /**
     * Creates the send receipts table.
     *
     * @param database the database to migrate
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Create send_receipts_table
        String sendReceiptsTableQuery = "CREATE TABLE IF NOT EXISTS `send_receipts_table` " +
                "(`id` INTEGER NOT NULL, " +
                "`addressee` TEXT NOT NULL, " +
                "`mail_address` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))";
        // IF NOT EXISTS leaves an existing table untouched.
        database.execSQL(sendReceiptsTableQuery);
    }

}
