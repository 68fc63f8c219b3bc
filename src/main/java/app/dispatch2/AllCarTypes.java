/*
 * Concatenates five code groups and two single codes from CarTypeCode.Companion into one list. The
 * list is built once when the class loads and is read through the static field or the instance
 * getter.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.car.CarTypeCode;

public final class AllCarTypes {

    public static final AllCarTypes instance = new AllCarTypes();
    public static final List<CarTypeCode> allCarTypes;

    static {
        List arrayList = new ArrayList();
        CarTypeCode.Companion carTypeCode = CarTypeCode.Companion;
        arrayList.addAll(carTypeCode.getJtxCodes());
        arrayList.addAll(carTypeCode.getSedanCodes());
        arrayList.addAll(carTypeCode.getWagonCodes());
        arrayList.addAll(carTypeCode.getWagonModeCodes());
        arrayList.addAll(carTypeCode.getWrappingCodes());
        // The single codes go after all the groups, so the list ends with the test code and then
        // the default ride-share code.
        arrayList.add(carTypeCode.getTest());
        arrayList.add(carTypeCode.getDefaultRideShare());
        allCarTypes = arrayList;
    }

    public List getAllCarTypes() {
        return allCarTypes;
    }
}
