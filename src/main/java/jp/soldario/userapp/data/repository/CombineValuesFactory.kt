/*
 * Supplies a null-filled array with one slot per combined flow.
 */
package jp.soldario.userapp.data.repository

import kotlinx.coroutines.flow.Flow

class CombineValuesFactory(private val flows: Array<Flow<Any?>>) : Function0<Array<Any?>> {
  override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
