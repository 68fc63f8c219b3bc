package jp.soldario.userapp.domain.usecase.message

/**
 * A step that turns the screen's cancel state into the next one, handed to effectStore.update.
 */
internal typealias Mapper = (CancelState) -> CancelState

/**
 * A step run with each value it is given.
 */
internal typealias Updater<T> = suspend (T) -> Unit
