/*
 * Exposes the stored car type preference to the UI as a StateFlow. The init block copies each
 * value from the repository's preference flow into a state holder, and selectCarType writes to the
 * repository, so a change reaches the UI only through that collection. Dialog actions and close
 * signals are exposed as Flowables over RxJava processors.
 */
package jp.soldario.userapp.viewmodel.setting

import base.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import androidx.lifecycle.viewModelScope
import app.repository.cartype.CarTypePreferenceRepository
import app.rx.ChangeOperators
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel.DialogAction
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.util.Optionals

class CarTypeSettingViewModel(val useCase: CarTypePreferenceRepository) : BaseViewModel() {
    /**
     * A BehaviorProcessor replays its latest value to new subscribers, so a late observer still
     * sees the current dialog state.
     */
    private val dialogActionProcessor = BehaviorProcessor.createDefault(Optionals.empty<DialogAction>()).toSerialized()
    private val closeReadyActionProcessor = PublishProcessor.create<Unit>().toSerialized()
    init {
        useCase.getCarTypePreferences().onEach {
            carTypeState.emit(it)
        }.launchIn(viewModelScope + Dispatchers.Main)
    }
    /**
     * distinctUntilChanged drops an action equal to the one just emitted.
     */
    val dialogActions: Flowable<DialogAction> = (ChangeOperators.somesOnly(dialogActionProcessor) as Flowable<DialogAction>).distinctUntilChanged()
    /**
     * hide() lets callers observe closeReady but not push into the processor; having no replay, it
     * reaches only current subscribers.
     */
    val closeReady: Flowable<Unit> = closeReadyActionProcessor.hide()
    /**
     * Holds CarType.empty() until the repository emits its first value.
     */
    private val carTypeState = MutableStateFlow(CarType.empty())
    val carTypeFlow: StateFlow<CarType> = carTypeState.asStateFlow()

    /** Stores the chosen car type in the car type preference; the stored one comes back through [carTypeFlow]. */
    fun selectCarType(carType: CarType) {
        viewModelScope.launch { useCase.saveCarType(carType) }
    }
}
