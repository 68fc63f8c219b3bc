/*
 * Upgrades a Room database from schema version 1 to 2 by creating two tables: one keyed by
 * prefecture and area name that stores its city list as text, and one keyed by an integer id that
 * holds a last-updated time.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    /**
     * Creates the legal service area tables.
     * @param database the database to migrate
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Create legal_service_area_table
        String legalServiceAreaTableQuery = "CREATE TABLE IF NOT EXISTS `legal_service_area_table` " +
                "(`prefecture_name` TEXT NOT NULL, " +
                "`area_name` TEXT NOT NULL, " +
                "`city_list` TEXT NOT NULL, " +
                "PRIMARY KEY(`prefecture_name`, `area_name`))";
        // IF NOT EXISTS skips a table that is already there, leaving its columns as they are.
        database.execSQL(legalServiceAreaTableQuery);

        // Create legal_service_area_updated_at_table
        String legalServiceAreaUpdatedAtTableQuery = "CREATE TABLE IF NOT EXISTS `legal_service_area_updated_at_table` " +
                "(`id` INTEGER NOT NULL, " +
                "`last_updated_at` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))";
        database.execSQL(legalServiceAreaUpdatedAtTableQuery);
    }

}
