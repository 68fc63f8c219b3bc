/*
 * Checks that formatting dispatch settings to column text and parsing that text back yields an
 * equal entity.
 */
package app.converter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import app.entity.CashEntity;
import app.entity.DispatchSettingsEntity;
import app.entity.DispatchSettingsPaymentEntity;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import org.junit.Test;

/** A dispatch-settings column reads back as the entity that was written, fare type included. */
public class DispatchSettingsConverterTest {
    @Test
    public void entityRoundTripsThroughItsColumnText() {
        DispatchSettingsConverter converter = new DispatchSettingsConverter();
        // Only cash is set in the payment part, alongside a fixed fare type and two non-empty
        // string lists, so the lists and the fare type must survive the text form.
        DispatchSettingsEntity entity = new DispatchSettingsEntity(
                new DispatchSettingsPaymentEntity(null, null, new CashEntity(0), null, null, null, null),
                FareTypeSelection.Auto.INSTANCE,
                Arrays.asList("C1", "C2"),
                Arrays.asList("T1"));

        assertEquals(entity, converter.parse(converter.format(entity)));
    }
}
