package state

/**
 * The normal order's progress, as the fare screen reads it: Initial before any order, Pending while
 * the request looks for a car, Preparing to Boarded from the car's assignment to the ride (Matched
 * and Accepted are the ride-share match and its acceptance), then Finished, Cancelled, or Unknown
 * when the order's state can't be told. A phase of [NormalOrderState] beside Request,
 * Verification, Subscription and Purchase.
 */
sealed interface NormalOrderProgress : NormalOrderState {

    object Initial : NormalOrderProgress

    /**
     * The request looks for a car: the search started (Start), was started again (Retry) or can
     * still be cancelled (Cancel).
     */
    sealed interface Pending : NormalOrderProgress {

        object Start : Pending

        object Retry : Pending

        object Cancel : Pending
    }

    object Preparing : NormalOrderProgress

    /**
     * Waiting for the car: Assigned once a car is assigned to the waiting order,
     * DeliveryUndetermined while the delivery is not decided yet.
     */
    sealed interface Waiting : NormalOrderProgress {

        object Assigned : Waiting

        data class DeliveryUndetermined(val requestingState: RequestingState) : Waiting
    }

    object Matched : NormalOrderProgress

    object Accepted : NormalOrderProgress

    object Arrived : NormalOrderProgress

    object Boarded : NormalOrderProgress

    object Finished : NormalOrderProgress

    /**
     * Cancelled by the user, by the operator, or through the QR code.
     */
    sealed interface Cancelled : NormalOrderProgress {

        object UserCancel : Cancelled

        object OperatorCancel : Cancelled

        object QrCancel : Cancelled
    }

    object Unknown : NormalOrderProgress
}
