/*
 * Car type settings contract: id-based update, select and save calls plus a busy flag, a
 * suspending zone fetch that takes a Continuation, and reads through a List, LiveData and a
 * StateFlow.
 */
package app.viewmodel.setting2;

import androidx.lifecycle.LiveData;

import app.booking.Company;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public interface CarTypeSettingRepository {
	void updateCarType(boolean enabled, String id);

	void selectCarType(String id);

	void setBusy(boolean busy);

	void saveCarType(Company company, boolean enabled, String id);

	Object fetchCarTypes(String zoneId, Continuation continuation);

	List getCarTypes();

	LiveData getCarTypesLiveData();

	StateFlow getCarTypeFlow();
}
