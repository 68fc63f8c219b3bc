/*
 * Decides whether the message service can be offered for the current order and publishes the
 * result as ReserveState effects. Nothing is collected until refresh() runs. It then feeds three
 * sources into the stores: detail-state changes become Idle effects, the Japanese-locale flag
 * resets the detail state, and orders whose car can take the service produce Ready. Readers
 * subscribe through getFilteredFlow, which exposes detailEvents, the flow the effect store was
 * built on.
 */
package jp.soldario.userapp.domain.usecase.message

import app.binding.adapter.isJapanese
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.StringResources
import app.message.repository.MessageFilter
import app.message.repository.ReserveModel as MessageState
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.domain.model.CarModel
import jp.soldario.userapp.domain.model.TaxiServiceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import stateupdate.EffectStore
import stateupdate.UiStateHolder

internal class MessageEnterLocationDetailsActivityUseCaseImpl(
    private val resources: StringResources,
    private val orderRepository: OrderHistoryRepository,
) : MessageFilter {

    private val detailsFlow = MutableSharedFlow<MessageState>()
    private val detailsStore = UiStateHolder(
        flow = detailsFlow,
        initialValue = MessageState()
    )

    // Available only while the car status allows it and the message service is not yet on the car.
    private fun isMessageServiceAvailable(model: CarModel): Boolean {
        // A car that already carries the MESSAGE service returns false here, whatever its status.
        val isMessageAlreadyAdded = model.taxiServices
            .any { it.id == TaxiServiceId.MESSAGE }
        if (isMessageAlreadyAdded) return false
        return model.carStatus.isAvailable()
    }

    private val detailEvents = MutableSharedFlow<ReserveState>()
    private val eventStore = EffectStore<ReserveState>(
        flow = detailEvents,
        initialValue = ReserveState.Idle(
            MessageState(isJapanese = resources.isJapanese)
        )
    )

    override fun matches(locationDetail: String): Boolean {
        // Only the empty string is rejected; a detail of a single space still matches.
        return locationDetail.isNotEmpty()
    }

    /**
     * Seeded with the current locale flag. A StateFlow skips equal values, so a resume that finds
     * the same language emits nothing new.
     */
    private val availabilityState = MutableStateFlow(resources.isJapanese)
    private val availabilityFlow = availabilityState.asStateFlow()

    init {
        // ON_RESUME from the process lifecycle fires each time the app returns to the foreground,
        // so a language change made outside the app is picked up.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> availabilityState.update { resources.isJapanese }
                else -> Unit
            }
        }

        // Lifecycle observers must be added on the main thread, so this object has to be
        // constructed there.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    override suspend fun refresh() {
        // withContext waits for child coroutines, so this call stays suspended while the launched
        // collectors run.
        withContext(Dispatchers.Main) {
            detailsFlow
                .onEach { state -> eventStore.update { ReserveState.Idle(state) } }
                .launchIn(this)
            availabilityFlow
                .onEach { state -> detailsStore.update { MessageState(isJapanese = state) } }
                .launchIn(this)
            // Empty order values are dropped before unwrap, so unwrap only ever sees present
            // values.
            val orderFlow = orderRepository.orderHistoryFlow()
                .filter { it.isSome() }
                .map { it.unwrap() }

            orderFlow.onEach { order ->
                if (isMessageServiceAvailable(order.car)) {
                    // There is no else branch, so an order that cannot take the service leaves the
                    // last effect unchanged instead of reverting to Idle.
                    eventStore.update { ReserveState.Ready.INSTANCE }
                }
            }.launchIn(this)
        }
    }

    override fun getFilteredFlow(): SharedFlow<ReserveState> =
        detailEvents.asSharedFlow()
}
