package app.order

/**
 * An order's state as the normal-order repository tells terminal from open ones: Completed,
 * Cancelled, Failed, Expired and Finished are terminal; Searching, Pending and Dispatching can
 * still change.
 */
sealed interface NormalOrderState2 {

    object Searching : NormalOrderState2

    object Pending : NormalOrderState2

    object Dispatching : NormalOrderState2

    object Completed : NormalOrderState2

    object Cancelled : NormalOrderState2

    object Failed : NormalOrderState2

    object Expired : NormalOrderState2

    object Finished : NormalOrderState2
}
