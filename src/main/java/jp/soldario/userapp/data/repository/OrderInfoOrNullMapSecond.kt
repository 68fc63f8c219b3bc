/*
 * Turns each emitted option into a nullable value by calling getOrNull.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T: Any> Flow<Option<T>>.mapToOrNullSecond(): Flow<T?> = map { it.getOrNull() }
