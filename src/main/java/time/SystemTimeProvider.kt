package time

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

/**
 * The system's clock, given to the classes that read the time so that they all read it one way.
 */
class SystemTimeProvider {

    fun nanoTime(): Long = System.nanoTime()

    fun now(): ZonedDateTime = ZonedDateTime.now()

    fun now(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)
}
