/*
 * Turns the order history stream into phone-number events for the telephone-call screen. observe
 * reads orders on the IO dispatcher, drops absent orders and cars without a status, then builds a
 * display string from the car fields and passes it to the UiStateHolder. Consumers read the
 * results through getUpdateFlow, which exposes the channel the holder emits on.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.data.repository.OrderHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import stateupdate.UiStateHolder
import app.message.repository.MessageObserver
import jp.soldario.userapp.domain.model.CarStatus

class MessageTelephoneCallFragmentUseCaseImpl(
    private val orderRepository: OrderHistoryRepository,
) : MessageObserver {

    /**
     * This is created with no replay, so a collector that subscribes after an update misses it and
     * must be collecting before observe publishes.
     */
    private val channel = MutableSharedFlow<MessageTelephoneCallFragmentDomainModel>()
    /**
     * Updates go through the holder, which starts from an empty MessageTelephoneCallFragmentDomainModel and emits on channel.
     */
    private val stateFlow = UiStateHolder(channel, MessageTelephoneCallFragmentDomainModel())

    override fun getUpdateFlow(): SharedFlow<MessageTelephoneCallFragmentDomainModel> =
        channel.asSharedFlow()

    override suspend fun observe() {
        // withContext returns only after the collection launched below ends, so observe stays
        // suspended while orders are being watched, and cancelling the caller stops it.
        withContext(Dispatchers.IO) {
            orderRepository.orderHistoryFlow().filter { it.isSome() }
                .map { it.unwrap() }
                .onEach { order ->
                    val carInformation = order.car
                    // Orders whose car has no status yet (DELIVERY_UNDETERMINED, what an absent status reads as) are skipped, so the previously
                    // published event stays unchanged.
                    if (carInformation.carStatus == CarStatus.DELIVERY_UNDETERMINED)  return@onEach
                    val phoneNumber = kotlin.run {
                        val phoneNumber = StringBuilder()
                        // With no owner-driven taxi value, only radioNo is shown; otherwise the
                        // two values are joined by a space, e.g. ownerDrivenTaxi "K" and doorNo 7
                        // give "K 7".
                        if (carInformation.ownerDrivenTaxi.isNullOrEmpty()) {
                            phoneNumber.append(carInformation.radioNo)
                        } else {
                            phoneNumber.append(carInformation.ownerDrivenTaxi)
                                .append(" ")
                                .append(carInformation.doorNo)
                        }
                        phoneNumber
                    }
                    // Each accepted order replaces the whole model without reading the previous
                    // number.
                    stateFlow.update {
                        MessageTelephoneCallFragmentDomainModel(phoneNumber.toString())
                    }
                }
                .launchIn(this)
        }
    }
}
