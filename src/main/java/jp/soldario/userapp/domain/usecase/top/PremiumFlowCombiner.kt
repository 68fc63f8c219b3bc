/*
 * Combines two boolean flags into a pair whose first value is true only when both flags are true
 * and whose second value is the first flag unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

internal class PremiumFlowCombiner {
    suspend operator fun invoke(
        first: Boolean,
        second: Boolean,
    ): Pair<Boolean, Boolean> =
        invokeTyped(first, second)

    private suspend fun invokeTyped(
        first: Boolean,
        second: Boolean,
    ): Pair<Boolean, Boolean> {
        // For example, first true and second false gives Pair(false, true).
        val has = first && second
        val firstValue = first
        return Pair(has, firstValue)
    }
}
