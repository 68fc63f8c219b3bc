/*
 * Upgrades the schema from version 4 to 5 by creating two tables in turn: one for messages tied to
 * an order number with a send date and read flag, and one for ride receipts holding fare,
 * discount, payment and company details. Both are keyed by an integer id.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Create new_message_table
        String newMessageTableQuery = "CREATE TABLE IF NOT EXISTS `new_message_table` " +
                "(`id` INTEGER NOT NULL, " +
                "`order_no` TEXT NOT NULL, " +
                "`send_date` INTEGER NOT NULL, " +
                "`message` TEXT NOT NULL, " +
                "`is_read` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))";
        // The is_read flag and the other flag columns are INTEGER because SQLite has no boolean
        // type; Room stores booleans as 0 or 1.
        database.execSQL(newMessageTableQuery);

        // Create ride_receipt_table
        String rideReceiptTableQuery = "CREATE TABLE IF NOT EXISTS `ride_receipt_table` " +
                "(`id` INTEGER NOT NULL, " +
                "`sub_company_name` TEXT NOT NULL, " +
                "`fare_type` TEXT NOT NULL, " +
                "`system_fee` INTEGER, " +
                "`order_no` TEXT NOT NULL, " +
                "`taxi_fare` INTEGER, " +
                "`is_discount_applied` INTEGER NOT NULL, " +
                "`total_fare` INTEGER, " +
                "`total_fare_before_discount` INTEGER, " +
                "`coupon_discount_type` TEXT, " +
                "`coupon_discount_price` INTEGER NOT NULL, " +
                "`is_discount_canceled` INTEGER NOT NULL, " +
                "`is_payment_method_changed` INTEGER NOT NULL, " +
                "`actual_payment_method` TEXT, " +
                "`desired_payment_method` TEXT NOT NULL, " +
                "`is_visible_subscription_discount` INTEGER NOT NULL, " +
                "`subscription_discount_price` INTEGER NOT NULL, " +
                "`qr_payment_icon_url` TEXT NOT NULL, " +
                "`payment_type` TEXT NOT NULL, " +
                "`is_visible_cashless_icon` INTEGER NOT NULL, " +
                "`card_brand` TEXT NOT NULL, " +
                "`masked_card_number` TEXT NOT NULL, " +
                "`is_reserve_order` INTEGER NOT NULL, " +
                "`is_concur_linked` INTEGER NOT NULL, " +
                "`is_money_forward_linked` INTEGER NOT NULL, " +
                "`display_company_name` TEXT NOT NULL, " +
                "`sales_office_tel` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))";
        // Only the system fee, the taxi fare, the two total fares, the coupon discount type and
        // the actual payment method may be null; every other column has no DEFAULT, so each insert
        // must supply it.
        database.execSQL(rideReceiptTableQuery);
    }
}
