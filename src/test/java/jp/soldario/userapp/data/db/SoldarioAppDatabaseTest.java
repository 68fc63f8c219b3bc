/*
 * The test writes a version 3 database file by hand with SQLiteDatabase, then opens it through the
 * app's getDatabase so Room brings it from 3 to 6. It reads the app state row back, checks the
 * stored version, and writes and reads an FCM token row through a generated DAO.
 */
package jp.soldario.userapp.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import app.dao.FcmTokenDao;
import app.entity.FcmTokenEntity;
import app.entity.SoldarioAppStateEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A file left at schema version 3 opens through SoldarioAppDatabase.getDatabase: the migrations to 6 run, the schema
 * check passes, the app state row survives the table rebuild, and a generated DAO round-trips a row.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldarioAppDatabaseTest {
    /**
     * Table definitions as the file holds them at version 3; the migrations must turn exactly
     * these into the version 6 schema for the open to succeed.
     */
    private static final String[] VERSION_3 = {
            "CREATE TABLE IF NOT EXISTS `searching_order_table` (`order_no` TEXT NOT NULL, `order_dispatch_time` INTEGER NOT NULL, PRIMARY KEY(`order_no`))",
            "CREATE TABLE IF NOT EXISTS `previously_used_suggest_place_table` (`landmark_id` TEXT NOT NULL, `suggest_place_id` TEXT, `do_not_suggest_again` INTEGER NOT NULL, PRIMARY KEY(`landmark_id`))",
            "CREATE TABLE IF NOT EXISTS `soldario_app_state_table` (`id` INTEGER NOT NULL, `is_qr_intro_never_ask` INTEGER NOT NULL, `is_reservation_disclaimer_never_ask` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `system_maintenance_table` (`system_maintenance_table_key` INTEGER NOT NULL, `available` INTEGER NOT NULL, `info_url_ja` TEXT, `info_url_en` TEXT, `title_ja` TEXT NOT NULL, `title_en` TEXT NOT NULL, `body_ja` TEXT NOT NULL, `body_en` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`system_maintenance_table_key`))",
            "CREATE TABLE IF NOT EXISTS `eula_table` (`eula_table_key` INTEGER NOT NULL, `last_accepted_at` INTEGER NOT NULL, PRIMARY KEY(`eula_table_key`))",
            "CREATE TABLE IF NOT EXISTS `pp_table` (`pp_table_key` INTEGER NOT NULL, `last_accepted_at` INTEGER NOT NULL, PRIMARY KEY(`pp_table_key`))",
            "CREATE TABLE IF NOT EXISTS `taxi_restricted_area_table` (`taxi_restricted_area_table_key` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`taxi_restricted_area_table_key`))",
            "CREATE TABLE IF NOT EXISTS `legal_service_area_table` (`prefecture_name` TEXT NOT NULL, `area_name` TEXT NOT NULL, `city_list` TEXT NOT NULL, PRIMARY KEY(`prefecture_name`, `area_name`))",
            "CREATE TABLE IF NOT EXISTS `legal_service_area_updated_at_table` (`id` INTEGER NOT NULL, `last_updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `fcm_token_table` (`id` INTEGER NOT NULL, `current_token` TEXT NOT NULL, `sent_token` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `send_receipts_table` (`id` INTEGER NOT NULL, `addressee` TEXT NOT NULL, `mail_address` TEXT NOT NULL, PRIMARY KEY(`id`))",
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void versionThreeFileMigratesToSixAndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A new process's first open: an earlier test in this JVM may have left its database (on its own files) as
        // the singleton, which would never read this file.
        Field instance = SoldarioAppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        // Both arguments are null: the field is static, so there is no receiver, and the cached
        // instance is cleared.
        instance.set(null, null);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("soldario_app_database"), null);
        for (String sql : VERSION_3) {
            old.execSQL(sql);
        }
        // Row id 0 with is_qr_intro_never_ask set to 1, the flag asserted true after the
        // migration.
        old.execSQL("INSERT INTO soldario_app_state_table (id, is_qr_intro_never_ask, is_reservation_disclaimer_never_ask) VALUES (?, ?, ?)",
                new Object[] {0, 1, 0});
        // Sets SQLite's user_version, which Room reads to choose the migrations to run from 3.
        old.setVersion(3);
        // Closed so the file is complete on disk before Room opens it.
        old.close();

        SoldarioAppDatabase db = SoldarioAppDatabase.Companion.getDatabase(context);
        // The state row is read through receiptRequestDao's loadRequests, which returns the app
        // state entity.
        SoldarioAppStateEntity state = (SoldarioAppStateEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.receiptRequestDao().loadRequests((Continuation) c));
        assertTrue(state.isQRIntroNeverAsk());
        // A user_version of 6 after the open shows the migrations ran up to 6.
        assertEquals(6, db.getOpenHelper().getReadableDatabase().getVersion());

        FcmTokenDao dao = db.fcmTokenDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.upsert(new FcmTokenEntity(0, "current", "sent"), (Continuation) c));
        // Passes when the row read back equals the one upserted.
        assertEquals(new FcmTokenEntity(0, "current", "sent"),
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.getToken((Continuation) c)));
    }
}
