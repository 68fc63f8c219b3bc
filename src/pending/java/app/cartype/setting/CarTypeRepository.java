package app.cartype.setting;

import jp.soldario.userapp.domain.model.car.CarTypeFilter;

/**
 * Car type settings are read through getCarTypes. The update and select methods take a trailing
 * continuation and return Object, so callers must treat them as suspending calls.
 */
public interface CarTypeRepository {
    Kc.b_2 getCarTypes();

    Object updateCarType(CarTypeFilter carTypeFilter, boolean enabled, lc.a_2 continuation);

    Object selectCarType(CarTypeFilter carTypeFilter, lc.a_2 continuation);

    Object updateUseCompanySetting(boolean useCompanySetting, lc.a_2 continuation);
}
