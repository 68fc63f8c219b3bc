package jp.soldario.userapp.domain.service.impl

import kotlinx.coroutines.flow.Flow

/**
 * Creates the value array used when combining the given flows.
 */
class NormalBeforeStreamInternalCombineArray(private val flows: Array<Flow<*>>) {
    /**
     * Each call returns a fresh null-filled array with one slot per flow, so combine slots are
     * never shared.
     */
    fun newArray(): Array<Any?> {
        return arrayOfNulls<Any?>(flows.size)
    }
}
