/*
 * Holds the wagon-mode codes from CarTypeCode.Companion, fetched once at class load and returned
 * as is by both the static field and the instance getter.
 */
package app.dispatch2;

import java.util.List;

import jp.soldario.userapp.domain.model.car.CarTypeCode;

public final class AvailableCarTypes {

    public static final AvailableCarTypes instance = new AvailableCarTypes();
    public static final List<CarTypeCode> availableCarTypes;

    static {
        availableCarTypes = CarTypeCode.Companion.getWagonModeCodes();
    }

    public List getAvailableCarTypes() {
        return availableCarTypes;
    }
}
