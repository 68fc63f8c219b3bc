package stateupdate

/**
 * The holder of a use case's effects for its screen: the same holder as [UiStateHolder].
 */
typealias EffectStore<T> = UiStateHolder<T>
