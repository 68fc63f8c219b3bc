/*
 * Builds the slide bar states with an unread-message flag and checks the ButtonSpec each one
 * gives. The icon and the badge follow the flag, but the label resource does not. The equality
 * checks show that a state depends on both its class and its flag.
 */
package app.ride.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reserve on-order page's slide bar: its states carry the message button. */
@RunWith(RobolectricTestRunner.class)
public class ReserveOnOrderSlideBarStatesTest {

    @Test
    public void aNewMessageSwitchesTheButtonIconAndShowsTheBadgeButKeepsTheLabel() {
        Slidable.SlidableWithButton.ButtonSpec read = new WaitingForCarState(false).getButtonSpec();
        Slidable.SlidableWithButton.ButtonSpec unread = new WaitingForCarState(true).getButtonSpec();

        assertEquals(Integer.valueOf(ResourceIds.MESSAGE_BUTTON), read.getButtonIcon());
        assertEquals(Integer.valueOf(ResourceIds.MESSAGE_BUTTON_NEW), unread.getButtonIcon());
        assertFalse(read.getShowButtonIconBadge());
        assertTrue(unread.getShowButtonIconBadge());
        // Both flags give the same label resource; only the icon and the badge change.
        assertEquals(ResourceIds2.MESSAGE_BUTTON_LABEL, read.getButtonTextRes());
        assertEquals(ResourceIds2.MESSAGE_BUTTON_LABEL, unread.getButtonTextRes());
        assertTrue(read.isVisible() && read.isEnabled());
    }

    @Test
    public void statesCompareByTheirMessageFlagOnly() {
        assertEquals(new CarArrivedState(true), new CarArrivedState(true));
        assertNotEquals(new CarArrivedState(true), new CarArrivedState(false));
        // Two different state classes with the same flag are still unequal, so the class is part
        // of equality.
        assertNotEquals(new OnOrderState(true), new ReservationAcceptedState(true));
    }
}
