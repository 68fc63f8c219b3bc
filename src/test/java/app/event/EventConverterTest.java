/*
 * Converts one Dispatched analytics event with EventConverter.toKarteEvent and checks the name and
 * value map of the resulting KarteEvent.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import jp.soldario.userapp.analytics.karte.KarteEventOrderType;
import jp.soldario.userapp.domain.model.OrderNo;
import org.junit.Test;
import tracking.KarteEvent;

/** An event reaches the marketing SDK under its wire name, with its parameters under their keys. */
public class EventConverterTest {
    @Test
    public void dispatchedEventCarriesOrderTypeValueAndOrderNumber() {
        KarteEvent event = EventConverter.toKarteEvent(
                new AnalyticsEvent.Dispatched(KarteEventOrderType.RESERVE, true, new OrderNo("A123")));

        assertEquals("dispatched", event.eventName.value);
        Map<String, ?> values = event.values;
        // The RESERVE constant goes out as a lowercase string. The boolean stays a Boolean, and
        // OrderNo is unwrapped to its plain string.
        assertEquals("reserve", values.get("order_type"));
        assertEquals(true, values.get("is_subscribed"));
        assertEquals("A123", values.get("order_no"));
    }
}
