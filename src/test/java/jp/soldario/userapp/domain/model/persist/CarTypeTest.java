package jp.soldario.userapp.domain.model.persist;

import static org.junit.Assert.assertEquals;

import jp.soldario.userapp.data.repository.state.ReserveCarType;
import org.junit.Test;

/** The reserve car type choice is saved as the car type preference; a stored name reads back as its type. */
public class CarTypeTest {
    @Test
    public void reserveChoiceMapsToThePreferredCarType() {
        assertEquals(CarType.NOT_SELECTED, CarType.Companion.fromReserveCarType(ReserveCarType.All));
        assertEquals(CarType.TALL_TYPE, CarType.Companion.fromReserveCarType(ReserveCarType.JpnTaxi));
    }

    @Test
    public void storedNameReadsBackAsItsType() {
        assertEquals(CarType.WAGON, CarType.Companion.fromName(CarType.WAGON.name()));
        assertEquals(CarType.NOT_SELECTED, CarType.Companion.empty());
    }
}
