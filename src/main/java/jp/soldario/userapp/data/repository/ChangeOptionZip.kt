package jp.soldario.userapp.data.repository

import app.rx.Change
import jp.soldario.userapp.util.Option

/**
 * Pairs the change with the option as given; the option's contents are not inspected.
 */
suspend fun zipChangeWithOption(change: Change<*>, option: Option<*>): Pair<Change<*>, Option<*>> =
    change to option
