package booking

import event.OrderEvent
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

/**
 * Before-order events of the normal order's route, car content and cancel requests: Requested
 * opens a request, which ends in Updated, Completed, OrderDeleted or a [Failure]/[Error]; Reset
 * clears the screen before a cancel.
 */
sealed interface BeforeOrderEvent : OrderEvent.Normal {

    object Requested : BeforeOrderEvent

    object Updated : BeforeOrderEvent

    object Completed : BeforeOrderEvent

    object Reset : BeforeOrderEvent

    object OrderDeleted : BeforeOrderEvent

    sealed interface Failure : BeforeOrderEvent {

        data class BusinessError(val code: BaseSystemErrorCode) : Failure

        data class RetryableError(val code: BaseSystemErrorCode) : Failure

        object IoError : Failure

        object NetworkError : Failure

        object SystemError : Failure

        object UnknownError : Failure

        object ErrorLogged : Failure
    }

    sealed interface Error : BeforeOrderEvent {

        data class Failed(val cause: Throwable) : Error
    }
}
