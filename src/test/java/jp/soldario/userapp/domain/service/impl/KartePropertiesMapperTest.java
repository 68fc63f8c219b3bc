package jp.soldario.userapp.domain.service.impl;

import static org.junit.Assert.assertEquals;

import app.karte.RawValue;
import java.util.Map;
import jp.soldario.userapp.domain.model.persist.CarType;
import kotlin.Pair;
import org.junit.Test;

/**
 * The Karte service's car-type property: any car type but NOT_SELECTED counts as a designated car type, sent
 * under the user id the pair carries.
 */
public class KartePropertiesMapperTest {
    private static Map<String, Object> carSelection(CarType carType) {
        return CarSelectionMapper.INSTANCE.toCarSelection(new Pair<>(new RawValue("42"), carType)).toMap();
    }

    @Test
    public void notSelectedIsNoDesignatedCarTypeAndAnyOtherIsOne() {
        assertEquals("42", carSelection(CarType.NOT_SELECTED).get("user_id"));
        assertEquals(false, carSelection(CarType.NOT_SELECTED).get("car_type_designation"));
        assertEquals(true, carSelection(CarType.WAGON).get("car_type_designation"));
        assertEquals(2, carSelection(CarType.WAGON).size());
    }
}
