/*
 * Pairs a change with an option, leaving both values unchanged.
 */
package jp.soldario.userapp.data.repository

import app.rx.Change
import jp.soldario.userapp.util.Option

suspend fun <C : Change<*>, T> zipChangeWithOption(change: C, option: Option<T>): Pair<C, Option<T>> =
    change to option
