package jk

/** What the ride share disclaimer's use case reports: the agreement as stored, or why it could not be read or stored. */
sealed class RideShareResult {
    data class Success(val value: Boolean) : RideShareResult()
    data class Failure(val error: Throwable) : RideShareResult()
}
