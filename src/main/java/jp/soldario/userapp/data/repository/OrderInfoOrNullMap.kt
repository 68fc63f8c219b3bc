/*
 * Maps each emitted option through getOrNull, giving a flow of nullable values.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T: Any> Flow<Option<T>>.mapToOrNullFirst(): Flow<T?> = map { it.getOrNull() }
