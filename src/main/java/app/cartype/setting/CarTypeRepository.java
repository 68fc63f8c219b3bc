/*
 * Exposes car type settings as a Flow of NormalCarTypeSetting and offers three suspending updates.
 * Each update takes a Continuation and returns Object, as Kotlin suspend functions do when called
 * from Java.
 */
package app.cartype.setting;

import jp.soldario.userapp.domain.model.car.CarTypeFilter;

public interface CarTypeRepository {
    kotlinx.coroutines.flow.Flow<NormalCarTypeSetting> getCarTypes();

    Object updateCarType(CarTypeFilter carTypeFilter, boolean enabled, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object selectCarType(CarTypeFilter carTypeFilter, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object updateUseCompanySetting(boolean useCompanySetting, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
