/*
 * Runs under Robolectric and uses the shared Moshi instance to check how payment types and dates
 * pass through JSON. A payment type maps to a bare number in both directions, and an unknown
 * number falls back to EITHER. A date string with hours and minutes parses to the same instant a
 * SimpleDateFormat with that pattern gives.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared Moshi reads and writes a payment type as its number, through OrderPaymentTypeJsonAdapter. */
@RunWith(RobolectricTestRunner.class)
public class MoshiJsonTest {
    @Test
    public void paymentTypeTravelsAsItsNumber() throws Exception {
        assertEquals("5", MoshiJson.instance.toJson(OrderPaymentType.class, OrderPaymentType.QR));
        assertEquals(OrderPaymentType.APPLE_PAY, MoshiJson.instance.parse(OrderPaymentType.class, "3"));
    }

    @Test
    public void unknownPaymentNumberReadsAsEither() throws Exception {
        assertEquals(OrderPaymentType.EITHER, MoshiJson.instance.parse(OrderPaymentType.class, "99"));
    }

    @Test
    public void aDateWithItsTimeKeepsTheTime() throws Exception {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN).parse("2024-01-02 10:30"),
                MoshiJson.instance.parse(Date.class, "\"2024-01-02 10:30\""));
    }
}
