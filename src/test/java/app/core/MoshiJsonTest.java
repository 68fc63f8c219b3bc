package app.core;

import static org.junit.Assert.assertEquals;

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
}
