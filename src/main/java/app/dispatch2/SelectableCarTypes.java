/*
 * Builds once, at class load, a list holding the default JTX code, then the default wagon code,
 * then every wrapping code. The static field and the getter both return it.
 */
package app.dispatch2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import jp.soldario.userapp.domain.model.car.CarTypeCode;

import kotlin.collections.CollectionsKt;

public final class SelectableCarTypes {

    public static final SelectableCarTypes instance = new SelectableCarTypes();
    public static final List<CarTypeCode> selectableCarTypes;

    static {
        CarTypeCode.Companion carTypeCode = CarTypeCode.Companion;
        // CollectionsKt.plus returns a new list, so the wrapping-code list from the companion is
        // left unchanged, and the two defaults stay at the front.
        selectableCarTypes = CollectionsKt.plus((Collection) CollectionsKt.listOf(new CarTypeCode[]{carTypeCode.getDefaultJtx(), carTypeCode.getDefaultWagon()}), (Iterable) carTypeCode.getWrappingCodes());
    }

    public List getSelectableCarTypes() {
        return selectableCarTypes;
    }
}
