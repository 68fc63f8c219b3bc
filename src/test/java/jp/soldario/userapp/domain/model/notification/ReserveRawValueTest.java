package jp.soldario.userapp.domain.model.notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A reservation notification's id names its event after the last '#'; an id outside "reserve#..." is unknown. */
public class ReserveRawValueTest {
    @Test
    public void eventComesFromTheLastSegmentOfAReserveId() {
        assertEquals(ReserveNotificationEvent.DISPATCH_FAIL_CREDIT_CARD,
                new ReserveRawValue("reserve#R123#dispatch_fail_creditcard").getEvent());
        assertEquals(ReserveNotificationEvent.UNKNOWN, new ReserveRawValue("order#R123#dispatch_fail").getEvent());
        assertEquals(ReserveNotificationEvent.UNKNOWN, new ReserveRawValue("reserve#").getEvent());
    }
}
