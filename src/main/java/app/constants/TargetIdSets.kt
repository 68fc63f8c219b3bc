/*
 * Exposes two fixed target IDs and a version constant through its companion object.
 */
package app.constants

abstract class TargetIdSets {
    companion object {
        val targetIds: Set<Int> = setOf(7, 20)

        const val VERSION = 1
    }
}
