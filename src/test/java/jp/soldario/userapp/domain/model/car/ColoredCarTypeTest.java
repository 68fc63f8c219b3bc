package jp.soldario.userapp.domain.model.car;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The car marker's type: the car-type code's prefix and the body colour pick it, a black sedan for what neither knows. */
public class ColoredCarTypeTest {
    @Test
    public void prefixAndColourPickTheEntry() {
        assertEquals(ColoredCarType.WAGON_BLUE, ColoredCarType.Companion.of("wagon_0001", "#0088FF"));
        assertEquals(ColoredCarType.WAGON_MODE_BLUE, ColoredCarType.Companion.of("wmode_0001", "#0088FF"));
    }

    @Test
    public void unknownCodeOrColourFallsBackToTheirDefaults() {
        assertEquals(ColoredCarType.SEDAN_BLACK, ColoredCarType.Companion.of(null, null));
        assertEquals(ColoredCarType.JTX_BLACK, ColoredCarType.Companion.of("jtx_1", "#123456"));
    }
}
